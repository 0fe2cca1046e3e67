/*
 * Gson type token capturing MembersEntityWap, whose getType() tells MemberAdminCallback which
 * wrapper to build from the JSON.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class MemberAdminTypeToken extends TypeToken<MembersEntityWap> {

    final MemberAdminCallback callback;

    MemberAdminTypeToken(MemberAdminCallback callback) {
        this.callback = callback;
    }
}
