/*
 * Turns the club-detail response into screen state for ClubDetailActivity. success deserializes
 * the JSON through ClubDetailTypeToken into a ClubDetailEntity, then stores it and its person,
 * activity, department, album and talk parts in the activity's fields. It then fills the header,
 * club, organizer, event, album and description views. Both success and fail end the
 * pull-to-refresh header. fail leaves the stored detail untouched and shows the load-failure
 * state.
 */
package com.cyrevo.club;

import android.view.View;

import com.cyrevo.entity.ClubAlbumEntity;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * 社团详情
 */
class ClubDetailCallback implements ICallback {
    final ClubDetailActivity activity;

    ClubDetailCallback(ClubDetailActivity getActivity) {
        activity = getActivity;
    }

    @Override
    public void success(Object obj) {
        // Loading and refresh indicators are cleared before parsing, so they are already stopped
        // if a later step throws.
        activity.hideLoading();
        activity.refreshView.onHeaderRefreshComplete();
        activity.headerRight.setVisibility(View.VISIBLE);
        // Gson needs the TypeToken subclass to learn the target generic type, and obj's toString
        // must be the JSON body.
        activity.clubDetail = CommonUtils2.createGson().fromJson(obj.toString(), new ClubDetailTypeToken(this).getType());

        activity.personEntity = activity.clubDetail.getPerson();
        activity.activeEntity = activity.clubDetail.getActive();
        activity.imageLoader.displayImage(activity.clubDetail.getAvatar(), activity.clubIcon, CommonUtils2.getDefaultImageOptions());

        activity.headerTitle.setText(activity.clubDetail.getClubname());
        activity.clubNameView.setText(activity.clubDetail.getClubname());
        activity.clubNumberView.setText(activity.clubDetail.getClubslogan());
        activity.imageLoader.displayImage(activity.personEntity.getAvatar(), activity.headIcon, CommonUtils2.getLoadingImageOptions());
        activity.headNameView.setText(activity.personEntity.getUname());
        // An active count of 0 hides the event row and skips activeEntity entirely, so that entity
        // is read only when at least one event exists.
        if (activity.clubDetail.getActive_num() == 0) {
            activity.eventDetailLayout.setVisibility(View.GONE);//隐藏活动栏
        } else {
            activity.eventId = activity.activeEntity.getId();
            activity.eventNameView.setText(activity.activeEntity.getAct_name());
            activity.imageLoader.displayImage(activity.activeEntity.getAct_logo(), activity.eventImage, CommonUtils2.getDefaultImageOptions());
            activity.eventMoreView.setText(activity.clubDetail.getActive_num() + "");
        }
        activity.valueList = activity.clubDetail.getDepartment();
        activity.albumList = activity.clubDetail.getAlbum();
        // With no albums, or a null album list, the album section is hidden. Otherwise the cover
        // URLs are copied twice, into imageList and into albumData, in the same order.
        if (activity.albumList != null && activity.albumList.size() > 0) {
            //显示相册动态数据
            activity.imageList = new ArrayList<ImageEntity>();
            for (ClubAlbumEntity albumEntity : activity.albumList) {
                ImageEntity imageEntity = new ImageEntity();
                imageEntity.setPath(albumEntity.getAvatar());
                activity.imageList.add(imageEntity);
            }
            // albumData is sized to the album count, so index i holds the ImageEntity for album i.
            activity.albumData = new Object[activity.albumList.size()];
            for (int i = 0; i < activity.albumList.size(); i++) {
                String url = activity.albumList.get(i).getAvatar();
                ImageEntity imageEntity = new ImageEntity();
                imageEntity.setPath(url);
                activity.albumData[i]=imageEntity;
            }
            // Only the first three covers are loaded into albumImages. With 5 albums, indexes 0 to
            // 2 are shown and 3 and 4 exist only in imageList and albumData. With 2 albums, the
            // third image view keeps whatever visibility it had.
            for (int i = 0; i < activity.albumList.size(); i++) {
                if(i < 3) {
                    activity.imageLoader.displayImage(activity.albumList.get(i).getAvatar(), activity.albumImages.get(i), CommonUtils2.getImageOptions(10));
                    activity.albumImages.get(i).setVisibility(View.VISIBLE);
                }
            }
        }else{
            activity.eventLayout.setVisibility(View.GONE);
        }

        activity.contentView.setText(activity.clubDetail.getClubdesc());
        // getTalk() is dereferenced directly, so the response must contain a talk object. Only its
        // data list may be null, in which case the adapter keeps its previous talks.
        activity.talkList = activity.clubDetail.getTalk().getData();
        if (activity.talkList != null) {
            activity.talkAdapter.setTalks(activity.talkList);
        }
        activity.checkNetworkTipsBar();

    }

    @Override
    public void fail(String msg) {
        activity.refreshView.onHeaderRefreshComplete();
        activity.showLoadFail();
    }
}
