package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.EventsEntity;

class EventsRefreshTypeToken extends TypeToken<EventsEntity> {

	final EventsRefreshCallback owner;

	EventsRefreshTypeToken(EventsRefreshCallback owner){
		this.owner = owner;
	}

}
