/*
 * Gson type token capturing MembersEntityWap, letting MemberNewListCallback parse the list
 * response into that wrapper.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class MemberNewListTypeToken extends TypeToken<MembersEntityWap> {

    final MemberNewListCallback callback;

    MemberNewListTypeToken(MemberNewListCallback callback) {
        this.callback = callback;
    }
}
