package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ReplyEntity;

/**
 * 提交文字回复后回调TypeToken。
 *
 */
@SuppressWarnings("all")
class ReplyTypeToken extends TypeToken<ReplyEntity> {

}
