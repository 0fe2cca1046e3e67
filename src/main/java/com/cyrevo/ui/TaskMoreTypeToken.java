package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.TaskEntityWap;

/**
 * 任务列表更多TypeToken。
 *
 */
@SuppressWarnings("all")
class TaskMoreTypeToken extends TypeToken<TaskEntityWap> {

}
