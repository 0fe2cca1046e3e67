/*
 * Turns a server response into the college list on SelectCollegeActivity: the JSON text is parsed
 * with a Gson list type, stored on the activity, and shown through one CollegeAdapter that is
 * built on the first data and refilled afterwards.
 */
package com.cyrevo.ui;

import com.google.gson.Gson;
import com.cyrevo.adapter.CollegeAdapter;
import com.cyrevo.entity.CollegeInfoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取学校数据Callback。
 *
 */
class CollegeListCallback implements ICallback {

	final SelectCollegeActivity activity;
	
	CollegeListCallback(SelectCollegeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object object) {
		Gson gson = CommonUtils2.createGson();
		Type collegeListType = new CollegeListTypeToken().getType();
		ArrayList<CollegeInfoEntity> colleges = (ArrayList<CollegeInfoEntity>) gson.fromJson(object.toString(), collegeListType);
		// A null or empty result leaves the previous list and adapter as they were, so the rows
		// and the positions a tap reads stay in step.
		if (null != colleges && colleges.size() > 0) {
			activity.colleges = colleges;
			if (null == activity.collegeAdapter) {
				activity.collegeAdapter = new CollegeAdapter(activity.activity, activity.colleges);
				activity.listView.setAdapter(activity.collegeAdapter);
			} else {
				activity.collegeAdapter.setColleges(activity.colleges);
			}
		}
	}

	@Override
	public void fail(String message) {
		
	}

}
