/*
 * Captures LoginInfoEntity as the Gson target type for PerfectDataCallback's response.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.LoginInfoEntity;

class PerfectDataTypeToken extends TypeToken<LoginInfoEntity> {
    final PerfectDataCallback parent;

    PerfectDataTypeToken(PerfectDataCallback callback) {
        parent = callback;
    }
}
