/*
 * Captures TalkEntity as the Gson target type for TalkAddCallback's response.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TalkEntity;

class TalkAddTypeToken extends TypeToken<TalkEntity> {
    final TalkAddCallback parent;

    TalkAddTypeToken(TalkAddCallback callback) {
        parent = callback;
    }
}
