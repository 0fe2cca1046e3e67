/*
 * Concrete TypeToken subclass that fixes ClubDetailEntity as its generic type, so Gson can
 * deserialize the club-detail JSON into it.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubDetailEntity;

class ClubDetailTypeToken extends TypeToken<ClubDetailEntity> {
    final ClubDetailCallback callback;

    ClubDetailTypeToken(ClubDetailCallback getCallback) {
        callback = getCallback;
    }
}
