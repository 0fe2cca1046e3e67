/*
 * Adds newly saved photos to the album preview screen. The save reply is parsed as a PhotoEntity
 * list, and each entry becomes a ClubPhotoEntity with the same id, its url as photokey, and the
 * url plus a fixed image-view suffix as photourl. Failure closes the upload dialog and shows a
 * fixed toast.
 */
package com.cyrevo.club;

import com.cyrevo.entity.ClubPhotoEntity;
import com.cyrevo.entity.PhotoEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.Iterator;

class ClubPhotoUploadResultCallback implements ICallback {
	final ClubPhotoUploadCallback parent;

	ClubPhotoUploadResultCallback(ClubPhotoUploadCallback clubPhotoUploadCallback) {

		parent = clubPhotoUploadCallback;
	}

	@Override
	public void fail(String s) {
		parent.activity.uploadDialog.dismiss();
		CommonUtils2.showToast(parent.activity.activity,
				"\u4E0A\u4F20\u5931\u8D25");
	}

	@Override
	public void success(Object obj) {

		for (Iterator iterator = ((ArrayList) CommonUtils2
				.createGson().fromJson(obj.toString(),
						new PhotoListTypeToken(this).getType()))
				.iterator(); iterator.hasNext();) {
			PhotoEntity photoentity = (PhotoEntity) iterator.next();
			ClubPhotoEntity clubphotoentity = new ClubPhotoEntity();
			clubphotoentity.setId(photoentity.getId());
			clubphotoentity
					.setPhotourl(new StringBuilder(String.valueOf(photoentity
							.getUrl()))
							.append("imageView2/1/w/116/h/77").toString());
			clubphotoentity.setPhotokey(photoentity.getUrl());
			parent.activity.adapter.getItems();
			// Inserting each at index 0 puts new photos ahead of older ones but reverses the reply
			// order: replies p1, p2 end up as p2, p1.
			parent.activity.photoEntities.add(0, clubphotoentity);
		}

		parent.activity.adapter.setItems(parent.activity.photoEntities);
		parent.activity.uploadDialog.dismiss();
	}
}
