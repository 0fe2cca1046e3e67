/*
 * Gson type token capturing MembersEntityWap, letting MemberNewSelectCallback parse a full reload
 * into that wrapper.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class MemberNewSelectTypeToken extends TypeToken<MembersEntityWap> {

    final MemberNewSelectCallback callback;

    MemberNewSelectTypeToken(MemberNewSelectCallback callback) {
        this.callback = callback;
    }
}
