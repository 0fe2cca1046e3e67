package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type Label list type token.
 */
class LabelListTypeToken extends TypeToken<ArrayList<String>> {

	/**
	 * The subclass carries ArrayList<String> at runtime for Gson, since erasure drops a plain
	 * generic.
	 */
	private final LabelListCallback parent;

	/**
	 * Instantiates a new Label list type token.
	 *
	 * @param parent the parent
	 */
	LabelListTypeToken(LabelListCallback parent) {
		this.parent = parent;
	}
}
