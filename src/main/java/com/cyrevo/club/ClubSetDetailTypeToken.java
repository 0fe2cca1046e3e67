package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubDetailEntity;

/**
 * The type Club set detail type token.
 */
class ClubSetDetailTypeToken extends TypeToken<ClubDetailEntity> {
    /**
     * Subclassing keeps ClubDetailEntity visible to Gson for the club settings response.
     */
    private final ClubSetDetailCallback parent;

    /**
     * Instantiates a new Club set detail type token.
     *
     * @param parent the parent
     */
    ClubSetDetailTypeToken(ClubSetDetailCallback parent) {
        this.parent = parent;
    }
}
