/*
 * Captures NotifyEntity as the Gson target type for parsing NotifyDetailCallback's response.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.NotifyEntity;

class NotifyEntityTypeToken extends TypeToken<NotifyEntity> {
    final NotifyDetailCallback parent;

    NotifyEntityTypeToken(NotifyDetailCallback callback) {
        parent = callback;
    }
}
