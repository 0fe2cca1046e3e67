package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TaskEntity;

/**
 * 任务保存TypeToken。
 *
 */
@SuppressWarnings("all")
class TaskSaveTypeToken extends TypeToken<TaskEntity> {

}
