/*
 * Gson type token capturing MembersEntityWap, used by MemberNewSelectMoreCallback to parse each
 * appended page of members.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MembersEntityWap;

class MemberNewSelectMoreTypeToken extends TypeToken<MembersEntityWap> {

    final MemberNewSelectMoreCallback callback;

    MemberNewSelectMoreTypeToken(MemberNewSelectMoreCallback callback) {
        this.callback = callback;
    }
}
