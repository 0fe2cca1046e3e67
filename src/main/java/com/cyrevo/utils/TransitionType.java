package com.cyrevo.utils;

/** The screen transitions CommonUtils2.playTransition knows. */
public enum TransitionType {
	PUSH_RIGHT, PUSH_LEFT, PUSH_TOP, PUSH_LEFT_ENTER, PUSH_LEFT_EXIT, PUSH_TOP_ENTER, PUSH_TOP_EXIT,
	PUSH_BOTTOM_ENTER, PUSH_BOTTOM_EXIT, FADE
}
