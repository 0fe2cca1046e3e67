package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TaskEntityWap;

/**
 * 任务列表TypeToken。
 *
 */
@SuppressWarnings("all")
class TaskListTypeToken extends TypeToken<TaskEntityWap> {

}
