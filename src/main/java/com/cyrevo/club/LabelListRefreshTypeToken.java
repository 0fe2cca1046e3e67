package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type Label list refresh type token.
 */
class LabelListRefreshTypeToken extends TypeToken<ArrayList<String>> {
	/**
	 * Subclassing keeps ArrayList<String> visible at runtime so Gson can parse the list.
	 */
	private final LabelListRefreshCallback parent;

	/**
	 * Instantiates a new Label list refresh type token.
	 *
	 * @param parent the parent
	 */
	LabelListRefreshTypeToken(LabelListRefreshCallback parent) {
		this.parent = parent;
	}
}
