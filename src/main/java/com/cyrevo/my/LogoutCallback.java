package com.cyrevo.my;

import com.cyrevo.http.ICallback;

/**
 * Result of the log-out call: the server has ended the session, or could not; the screen has
 * already signed out either way.
 */
class LogoutCallback implements ICallback
{
	@Override
	public void success(Object response)
	{
	}

	@Override
	public void fail(String error)
	{
	}
}
