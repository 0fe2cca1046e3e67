package com.cyrevo.club;

import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * The type Second value list update callback.
 */
class SecondValueListUpdateCallback implements ICallback {
	private final ClubFrameworkSetActivity activity;
	private final int type;
	private final String value;

	/**
	 * Instantiates a new Second value list update callback.
	 *
	 * @param activity the activity
	 * @param type     the type
	 * @param value    the value
	 */
	SecondValueListUpdateCallback(ClubFrameworkSetActivity activity, int type,
			String value) {
		this.activity = activity;
		this.type = type;
		this.value = value;
	}

	@Override
	public void success(Object object) {
		// type 0 appends a job whose id is the response text; 1 renames the entry at jobIndex; 2
		// removes it; other types are ignored.
		switch (type) {
		case 0:
			ValueEntity job = new ValueEntity();
			job.setId(object.toString());
			job.setValue(value);
			activity.jobs.add(job);
			activity.jobNames.add(value);
			activity.refreshTags(activity.jobNames);
			break;
		case 1:
			activity.jobs.get(activity.jobIndex).setValue(value);
			activity.jobNames.set(activity.jobIndex, value);
			activity.refreshTags(activity.jobNames);
			break;
		case 2:
			// jobs and jobNames share jobIndex, so each change is applied to both lists to keep
			// them parallel.
			activity.jobs.remove(activity.jobIndex);
			activity.jobNames.remove(activity.jobIndex);
			activity.refreshTags(activity.jobNames);
			break;
		}
	}

	@Override
	public void fail(String object) {
		CommonUtils2.showToast(activity.context5, object);
	}
}
