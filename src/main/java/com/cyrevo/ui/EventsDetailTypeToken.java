/*
 * Gives Gson the EventsEntity target type for event detail responses. The stored owner is not read
 * here.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.EventsEntity;

class EventsDetailTypeToken extends TypeToken<EventsEntity> {

	final EventsDetailCallback owner;

	EventsDetailTypeToken(EventsDetailCallback owner){
		this.owner = owner;
	}

}
