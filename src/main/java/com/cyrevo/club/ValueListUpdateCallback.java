/*
 * Applies a department change to ClubFrameworkSetActivity once the server accepts it, then redraws
 * the tags. Type 0 adds an entry whose id is the response body, type 1 renames the entry at
 * departmentIndex, and type 2 removes it. Any other type changes nothing, and failure toasts the
 * message.
 */
package com.cyrevo.club;

import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

/**
 * The type Value list update callback.
 */
class ValueListUpdateCallback implements ICallback {
	private final ClubFrameworkSetActivity activity;
	private final int type;
	private final String value;

	/**
	 * Instantiates a new Value list update callback.
	 *
	 * @param activity the activity
	 * @param type     the type
	 * @param value    the value
	 */
	ValueListUpdateCallback(ClubFrameworkSetActivity activity, int type,
			String value) {
		this.activity = activity;
		this.type = type;
		this.value = value;
	}

	@Override
	public void success(Object object) {

		switch (type) {
		case 0:
			ValueEntity department = new ValueEntity();
			department.setId(object.toString());
			department.setValue(value);
			activity.departments.add(department);
			activity.departmentNames.add(value);
			activity.refreshTags(activity.departmentNames);
			break;
		case 1:
			activity.departments.get(activity.departmentIndex).setValue(value);
			activity.departmentNames.set(activity.departmentIndex, value);
			activity.refreshTags(activity.departmentNames);
			break;
		case 2:
			// Both lists are removed at the same index so names stay paired with their entities.
			// For example, removing index 1 from three entries leaves entries 0 and 2 still
			// aligned.
			activity.departmentNames.remove(activity.departmentIndex);
			activity.departments.remove(activity.departmentIndex);
			activity.refreshTags(activity.departmentNames);
			break;
		}
	}

	@Override
	public void fail(String object) {
		CommonUtils2.showToast(activity.context5, object);
	}
}
