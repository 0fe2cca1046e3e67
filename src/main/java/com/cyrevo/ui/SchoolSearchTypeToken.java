package com.cyrevo.ui;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.SchoolInfoEntity;

import java.util.List;

/**
 * 搜索学校数据TypeToken。
 *
 */
@SuppressWarnings("all")
class SchoolSearchTypeToken extends TypeToken<List<SchoolInfoEntity>> {

}
