/*
 * Captures NotifyEntity as the Gson target type for NotifyEditCallback's parsing.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.NotifyEntity;

class NotifyEditTypeToken extends TypeToken<NotifyEntity> {
    final NotifyEditCallback parent;

    NotifyEditTypeToken(NotifyEditCallback callback) {
        parent = callback;
    }
}
