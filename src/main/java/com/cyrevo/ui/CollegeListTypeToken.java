package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.CollegeInfoEntity;

import java.util.List;

/**
 * 获取学校数据TypeToken。
 *
 */
@SuppressWarnings("all")
class CollegeListTypeToken extends TypeToken<List<CollegeInfoEntity>> {

}
