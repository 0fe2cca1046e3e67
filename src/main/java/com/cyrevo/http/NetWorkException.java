/*
 * Unchecked wrapper that carries a network failure's cause without declaring it. Its message is
 * the cause's toString().
 */
package com.cyrevo.http;

public class NetWorkException extends RuntimeException {

    public NetWorkException(Throwable cause) {
        super(cause);
    }
}
