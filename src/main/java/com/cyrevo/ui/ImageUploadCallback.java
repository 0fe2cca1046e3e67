/*
 * Collects the results of image uploads for a PublishActivity post. Once imageCount results have
 * arrived, it joins them into one attachment string and submits the post through talkAdd with a
 * TalkAddCallback. Each failure dismisses the progress dialog and shows the error.
 */
package com.cyrevo.ui;

import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

class ImageUploadCallback implements ICallback {
    final PublishActivity activity;
    private final ArrayList arrayList;
    private final int imageCount;
    private final StringBuffer sb;
    private final String content;

    ImageUploadCallback(PublishActivity activity, ArrayList arrayList, int imageCount, StringBuffer sb, String content) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.imageCount = imageCount;
        this.sb = sb;
        this.content = content;
    }

    public void success(Object res) {
        arrayList.add(res.toString());

        if (arrayList == null || arrayList.size() != imageCount) {
            return;
        }

        // Example: results 'a' and 'b' with imageCount 2 give 'a:img|b:img'; no '|' follows the
        // last item.
        for (int i = 0; i < imageCount; i++) {
            sb.append((String) arrayList.get(i)).append(
                    ":img");
            if (i != imageCount - 1) {
                sb.append("|");
            }
        }

        HttpGetRequestClub
                .talkAdd(activity.context,
                        activity.type,
                        activity.typeId, content,
                        sb.toString(),
                        new TalkAddCallback(this));
    }

    public void fail(String error) {
        activity.progressDialog.dismiss();
        CommonUtils2.showToast(activity.activity, error);
    }
}
