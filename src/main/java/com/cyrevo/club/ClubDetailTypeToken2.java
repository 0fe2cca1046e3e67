package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubDetailEntity;

/**
 * The type Club detail type token 2.
 */
class ClubDetailTypeToken2 extends TypeToken<ClubDetailEntity> {
    /**
     * Subclassing keeps ClubDetailEntity visible to Gson for the club settings response.
     */
    private final ClubDetailCallback2 parent;

    /**
     * Instantiates a new Club detail type token 2.
     *
     * @param parent the parent
     */
    ClubDetailTypeToken2(ClubDetailCallback2 parent) {
        this.parent = parent;
    }
}
