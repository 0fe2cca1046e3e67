/*
 * Captures List<NotifyEntity> as the Gson target type for NotifyListRefreshCallback's response.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.NotifyEntity;

import java.util.List;

class NotifyListTypeToken extends TypeToken<List<NotifyEntity>> {
    final NotifyListRefreshCallback parent;

    NotifyListTypeToken(NotifyListRefreshCallback callback) {
        parent = callback;
    }
}
