/*
 * Gson type token capturing MembersEntityWap, used by MemberNewAdminMoreCallback to parse each
 * appended page of members.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class MemberNewAdminMoreTypeToken extends TypeToken<MembersEntityWap> {

    final MemberNewAdminMoreCallback callback;

    MemberNewAdminMoreTypeToken(MemberNewAdminMoreCallback callback) {
        this.callback = callback;
    }
}
