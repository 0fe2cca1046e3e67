package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubListEntityWap;

/**
 * The type Club list type token.
 */
class ClubListTypeToken extends TypeToken<ClubListEntityWap> {
    /**
     * Subclassing keeps ClubListEntityWap as the target type Gson parses the club list response
     * into.
     */
    private final ClubListCallback parent;

    /**
     * Instantiates a new Club list type token.
     *
     * @param parent the parent
     */
    ClubListTypeToken(ClubListCallback parent) {
        this.parent = parent;
    }
}
