/*
 * Collects the keys of finished poster uploads for one event submit. All instances for one submit
 * are handed the same lists and buffers, so each success adds one key. Only the success that
 * brings urlList up to imgList's size builds the "|"-joined logo string and sends the add or edit
 * request, whose reply EventSaveResultCallback handles. A failed upload closes the progress dialog
 * and shows the message, and no save request follows.
 */
package com.cyrevo.ui;

import com.cyrevo.entity.ImageEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.ICallback;

import android.widget.Toast;

import java.util.ArrayList;

/**
 * One poster upload of EventsEditorActivity.submitEvent. Every upload shares urlList and
 * logoUrls; once all imgList uploads have answered their keys, the event is saved with the keys
 * joined by "|" (in edit mode after the keys of the posters it already had).
 */
class EventSubmitCallback implements ICallback {

	final EventsEditorActivity activity;
	private final ArrayList<String> urlList;
	private final ArrayList<ImageEntity> imgList;
	private final StringBuffer logoUrls;
	private final String actName, location, actDesc, actTask;
	private final long eventBeginTime, eventEndTime, tdBeginTime, tdEndTime;
	private final StringBuffer tagSb, stagSb;

	EventSubmitCallback(EventsEditorActivity activity, ArrayList<String> urlList,
			ArrayList<ImageEntity> imgList, StringBuffer logoUrls, String actName,
			long eventBeginTime, long eventEndTime, long tdBeginTime, long tdEndTime,
			String location, StringBuffer tagSb, StringBuffer stagSb, String actDesc,
			String actTask) {
		this.activity = activity;
		this.urlList = urlList;
		this.imgList = imgList;
		this.logoUrls = logoUrls;
		this.actName = actName;
		this.eventBeginTime = eventBeginTime;
		this.eventEndTime = eventEndTime;
		this.tdBeginTime = tdBeginTime;
		this.tdEndTime = tdEndTime;
		this.location = location;
		this.tagSb = tagSb;
		this.stagSb = stagSb;
		this.actDesc = actDesc;
		this.actTask = actTask;
	}

	@Override
	public void success(Object key) {
		urlList.add(key.toString());
		// With 3 images, the third success makes both sizes 3 and triggers the save; earlier
		// successes only record their key.
		if (urlList.size() == imgList.size()) {
			ArrayList<String> keys = new ArrayList<String>();
			// Edit mode puts the keys of the posters the event already had first, so old a and b
			// with new c give "a|b|c".
			if (activity.isEdit) {
				keys.addAll(activity.logoKeys);
			}
			keys.addAll(urlList);
			for (int i = 0; i < keys.size(); i++) {
				logoUrls.append(keys.get(i));
				// No separator goes after the last key, so a single key is sent as it is.
				if (i != keys.size() - 1) {
					logoUrls.append("|");
				}
			}
			HttpGetRequestClub.eventAddactOrEdit(activity.activity, "club", activity.clubId,
					activity.eventId, actName, logoUrls.toString(), eventBeginTime, eventEndTime,
					tdBeginTime, tdEndTime, location, tagSb.toString(), stagSb.toString(), actDesc,
					actTask, 0, 0, activity.isEdit, new EventSaveResultCallback(activity));
		}
	}

	@Override
	public void fail(String msg) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
	}
}
