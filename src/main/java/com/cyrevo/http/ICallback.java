package com.cyrevo.http;

/**
 * What a request hands back once its reply is unwrapped: the payload, or the message of a failure.
 */
public interface ICallback {

    void success(Object o);

    void fail(String msg);
}
