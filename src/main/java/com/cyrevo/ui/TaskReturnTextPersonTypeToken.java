package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.PersonEntity;

/**
 * 回复任务信息回调TypeToken。
 *
 */
@SuppressWarnings("all")
class TaskReturnTextPersonTypeToken extends TypeToken<PersonEntity> {

}
