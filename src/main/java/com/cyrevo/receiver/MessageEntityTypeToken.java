/*
 * A named TypeToken subclass that captures MessageEntity, so getType() gives Gson the target type
 * for push payloads.
 */
package com.cyrevo.receiver;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.MessageEntity;

class MessageEntityTypeToken extends TypeToken<MessageEntity> {
    final MyPushMessageReceiver receiver;

    MessageEntityTypeToken(MyPushMessageReceiver receiver) {
        this.receiver = receiver;
    }
}
