/*
 * Gives Gson the ClubSwitchEntityWap type that ClubSwitchCallback parses the response into.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ClubSwitchEntityWap;

class ClubSwitchTypeToken extends TypeToken<ClubSwitchEntityWap> {
    private final ClubSwitchCallback parent;

    ClubSwitchTypeToken(ClubSwitchCallback parent) {
        this.parent = parent;
    }
}
