/*
 * Unchecked wrapper for a request failure. Only the cause is kept, and the message is taken from
 * the cause's toString().
 */
package com.cyrevo.http;

public class NetWorkRequestException extends RuntimeException {

    public NetWorkRequestException(Throwable cause) {
        super(cause);
    }
}
