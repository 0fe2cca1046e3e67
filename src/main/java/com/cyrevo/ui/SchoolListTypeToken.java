package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.SchoolInfoEntity;

import java.util.List;

/**
 * 获取学校数据TypeToken。
 *
 */
@SuppressWarnings("all")
class SchoolListTypeToken extends TypeToken<List<SchoolInfoEntity>> {

}
