/*
 * Captures TalkEntity as the Gson target type for TalkCallback.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TalkEntity;

class TalkTypeToken extends TypeToken<TalkEntity> {
    final TalkCallback parent;

    TalkTypeToken(TalkCallback callback) {
        parent = callback;
    }
}
