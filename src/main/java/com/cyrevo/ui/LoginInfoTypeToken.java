/*
 * Captures LoginInfoEntity as a Gson target type; parent records the LoginCallback that created
 * it.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.LoginInfoEntity;

class LoginInfoTypeToken extends TypeToken<LoginInfoEntity> {
    final LoginCallback parent;

    LoginInfoTypeToken(LoginCallback callback) {
        parent = callback;
    }
}
