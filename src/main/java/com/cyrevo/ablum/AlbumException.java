/*
 * Checked exception, so callers must catch or declare it; it optionally carries a detail message.
 */
package com.cyrevo.ablum;

/** 
 * 图片操作的异常消息.
 */
public class AlbumException extends Exception {

    private static final long serialVersionUID = 7059228005548508455L;

    public AlbumException() {

    }

    public AlbumException(String detailMessage) {
        super(detailMessage);
    }
}
