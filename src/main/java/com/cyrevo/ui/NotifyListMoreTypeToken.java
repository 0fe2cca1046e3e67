/*
 * Captures List<NotifyEntity> as a Gson target type, which a plain class literal cannot express
 * because of type erasure.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.NotifyEntity;

import java.util.List;

class NotifyListMoreTypeToken extends TypeToken<List<NotifyEntity>> {
    final NotifyListLoadMoreCallback parent;

    NotifyListMoreTypeToken(NotifyListLoadMoreCallback callback) {
        parent = callback;
    }
}
