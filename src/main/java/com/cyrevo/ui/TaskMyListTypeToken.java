package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TaskMyEntity;

/**
 * 社团任务我的任务列表TypeToken。
 *
 */
@SuppressWarnings("all")
class TaskMyListTypeToken extends TypeToken<TaskMyEntity> {

}
