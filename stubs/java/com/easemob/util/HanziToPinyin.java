// Stand-in for the Easemob chat SDK's HanziToPinyin: splits a name into tokens, each Chinese character
// becoming its pinyin in upper case (through ICU's Han-Latin transliterator), other runs kept as they are.
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

public class HanziToPinyin {
	private static HanziToPinyin instance;

	private Transliterator transliterator;

	public static synchronized HanziToPinyin getInstance() {
		if (instance == null) {
			instance = new HanziToPinyin();
		}
		return instance;
	}

	/** One token per Chinese character (its pinyin) and one per run of other characters (kept as they are). */
	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		if (input == null) {
			return tokens;
		}
		StringBuilder other = new StringBuilder();
		for (int i = 0; i < input.length(); ) {
			int cp = input.codePointAt(i);
			String ch = new String(Character.toChars(cp));
			i += Character.charCount(cp);
			if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
				if (other.length() > 0) {
					tokens.add(new Token(other.toString()));
					other.setLength(0);
				}
				tokens.add(new Token(pinyin(ch)));
			} else {
				other.append(ch);
			}
		}
		if (other.length() > 0) {
			tokens.add(new Token(other.toString()));
		}
		return tokens;
	}

	private synchronized String pinyin(String han) {
		if (transliterator == null) {
			transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
		}
		return transliterator.transliterate(han).replace(" ", "").toUpperCase(Locale.ROOT);
	}

	public static class Token {
		public String target;

		public Token(String target) {
			this.target = target;
		}
	}
}
