/*
 * Callback with no arguments or result, signalling only that something happened.
 */
package com.cyrevo.ablum;

/**
 * 无参回调接口
 */
public interface SimpleCallback
{
	void onAction();
}
