package com.cyrevo.ui;

import com.google.gson.Gson;
import com.cyrevo.adapter.SchoolAdapter;
import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 搜索学校数据回调。
 *
 */
class SchoolSearchCallback implements ICallback {
	
	final SelectSchoolActivity activity;
	
	SchoolSearchCallback(SelectSchoolActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(Object object) {
		Gson gson = CommonUtils2.createGson();
		Type schoolSearchType = new SchoolSearchTypeToken().getType();
		// Search results are parsed as a JSON array of SchoolInfoEntity. The cast relies on Gson
		// building an ArrayList for a List type.
		ArrayList<SchoolInfoEntity> schools = (ArrayList<SchoolInfoEntity>) gson.fromJson(object.toString(), schoolSearchType);
		// An empty search result is shown too, so the rows are the list a tap reads.
		if (null != schools) {
			activity.schools = schools;
			// The adapter is created on the first result. Later results are pushed into
			// it.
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
