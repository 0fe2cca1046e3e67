/*
 * Lets Gson parse the photo save reply into an ArrayList of PhotoEntity; the parent callback is
 * only stored.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.PhotoEntity;

import java.util.ArrayList;

class PhotoListTypeToken extends TypeToken< ArrayList<PhotoEntity> > {
	final ClubPhotoUploadResultCallback parent;

	PhotoListTypeToken(
			ClubPhotoUploadResultCallback clubphotouploadresultcallback) {

		parent = clubphotouploadresultcallback;
	}
}
