/*
 * Parses the school list response for SelectSchoolActivity and shows it through one SchoolAdapter,
 * created on the first non-empty result and refilled with setSchools after that.
 */
package com.cyrevo.ui;

import com.google.gson.Gson;
import com.cyrevo.adapter.SchoolAdapter;
import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取学校数据Callback。
 *
 */
@SuppressWarnings("all")
class SchoolListCallback implements ICallback {

	final SelectSchoolActivity activity;
	
	SchoolListCallback(SelectSchoolActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object object) {
		Gson gson = CommonUtils2.createGson();
		Type schoolListType = new SchoolListTypeToken().getType();
		ArrayList<SchoolInfoEntity> schools = (ArrayList<SchoolInfoEntity>) gson.fromJson(object.toString(), schoolListType);
		// Null or empty results are dropped, keeping the old list that SchoolItemClickListener
		// reads by position.
		if (null != schools && schools.size() > 0) {
			activity.schools = schools;
			// Storing the list before the adapter step keeps activity.schools and the adapter's
			// rows the same list.
			if (null == activity.schoolAdapter) {
				activity.schoolAdapter = new SchoolAdapter(activity.activity, activity.schools);
				activity.listView.setAdapter(activity.schoolAdapter);
			} else {
				activity.schoolAdapter.setSchools(activity.schools);
			}
		}
	}

	@Override
	public void fail(String message) {
		
	}

}
