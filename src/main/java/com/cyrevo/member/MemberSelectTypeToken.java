/*
 * Gson type token capturing MembersEntityWap, letting MemberSelectCallback parse the member
 * response into that wrapper.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class MemberSelectTypeToken extends TypeToken<MembersEntityWap> {

    final MemberSelectCallback callback;

    MemberSelectTypeToken(MemberSelectCallback callback) {
        this.callback = callback;
    }
}
