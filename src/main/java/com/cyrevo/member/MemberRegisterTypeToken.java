/*
 * Gson type token capturing List<PersonEntity>, so MemberRegisterCallback parses a JSON array of
 * people rather than a wrapper object.
 */
package com.cyrevo.member;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.PersonEntity;

import java.util.List;

class MemberRegisterTypeToken extends TypeToken<List<PersonEntity>> {

    final MemberRegisterCallback callback;

    MemberRegisterTypeToken(MemberRegisterCallback callback) {
        this.callback = callback;
    }
}
