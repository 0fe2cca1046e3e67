package com.cyrevo.sortbar;

import android.icu.text.Transliterator;

/**
 * Spells Chinese characters in pinyin without tones or spaces, lower case ("张三" gives "zhangsan");
 * other characters pass through.
 */
public class PinyinHelper {

	private static PinyinHelper instance;
	private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static synchronized PinyinHelper getInstance() {
		if (instance == null) {
			instance = new PinyinHelper();
		}
		return instance;
	}

	public String toPinyin(String text) {
		return transliterator.transliterate(text).replaceAll("\\s+", "").toLowerCase();
	}
}
