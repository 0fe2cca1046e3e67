/*
 * Gson type token capturing MembersEntityWap, letting MemberNewAdminCallback parse a full reload
 * into that wrapper.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class MemberNewAdminTypeToken extends TypeToken<MembersEntityWap> {

    final MemberNewAdminCallback callback;

    MemberNewAdminTypeToken(MemberNewAdminCallback callback) {
        this.callback = callback;
    }
}
