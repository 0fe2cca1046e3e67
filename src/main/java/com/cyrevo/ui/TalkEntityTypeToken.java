/*
 * Gives Gson the TalkEntity type that TalkLoadCallback uses to parse the talk detail.
 */
package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TalkEntity;

class TalkEntityTypeToken extends TypeToken<TalkEntity> {
	final TalkLoadCallback callback;
	
	TalkEntityTypeToken(TalkLoadCallback callback){
		this.callback = callback;
	}

}
