package com.cyrevo.http;

/**
 * Receives the raw body of a reply, or the text of a failure.
 */
public interface ICallbackString {

    void success(String data);

    void fail(String data);
}
