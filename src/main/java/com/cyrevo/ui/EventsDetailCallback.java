/*
 * Fills the event detail screen from the server's event JSON. On success it parses the payload
 * into activity.event with Gson. It then builds the "more" menu labels from the event's end state
 * and edit privilege, and writes the time, place, organizer, vote icons, task lead, album
 * thumbnails, sponsor images, logo pager and talk list into the activity's views. On failure it
 * shows the load-failure state and a toast. Both paths end the pull-to-refresh header.
 */
package com.cyrevo.ui;

import android.view.View;

import com.cyrevo.adapter.EventsPageAdapter;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.costom.view.StringListPopup;
import com.cyrevo.entity.ClubAlbumEntity;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

class EventsDetailCallback implements ICallback {

	final EventsDetailActivity activity;

	EventsDetailCallback(EventsDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void success(final Object obj) {
		activity.hideLoading();
		activity.headerRight.setVisibility(View.VISIBLE);
		activity.pullRefreshView.onHeaderRefreshComplete();
		// EventsDetailTypeToken gives Gson the EventsEntity type. A null result skips every update
		// below, but the loading state and the refresh header are already cleared by then.
		activity.event = (EventsEntity) CommonUtils2.createGson().fromJson(obj.toString(), new EventsDetailTypeToken(this).getType());
		if(activity.event != null){
			activity.typeId = activity.event.getType_id();
			// pendingImages holds menu labels, not images. EventsMenuItemClickListener reads a
			// clicked position back as one of these strings, so the labels must match its
			// comparisons exactly.
			activity.pendingImages = new ArrayList<String>();
			activity.pendingImages.add("二维码");
			// An act_hasend of 0 adds the sign-up entry; any other value leaves it out.
			if(0 == activity.event.getAct_hasend()){
				//未结束
				activity.pendingImages.add("报名");
			}
			activity.moreMenu = new StringListPopup(activity.activity,
					activity.itemClickListener, activity.pendingImages);
			// A privilege array containing "edit" hides meddleLayout and adds the edit, members
			// and delete labels. A null array also hides it. A non-null array without "edit" keeps
			// it visible. A duplicated "edit" would add the three labels twice.
			String[] modifyArr = activity.event.getPrivates();
			if (modifyArr != null) {
				for (String modify : modifyArr) {
					if ("edit".equals(modify)) {
						//有修改权限
						activity.meddleLayout.setVisibility(View.GONE);
						activity.pendingImages.add("修改");
						activity.pendingImages.add("报名人员");
						activity.pendingImages.add("删除");
					}
				}
			} else {
				activity.meddleLayout.setVisibility(View.GONE);
			}
			// Shows the formatted start time and the formatted end time joined by a hyphen.
			activity.timeTv.setText(TimeUtils.formatTime(activity.event.getAct_time_start()) + "-" + TimeUtils.formatTime(activity.event.getAct_time_end()));
			activity.addressTv.setText(activity.event.getPlace());
			activity.nameTv.setText(activity.event.getAct_name());
			activity.displayOptions.displayImage(activity.event.getOp_avatar(), activity.userIconIm, activity.roundOptions);
			activity.organizaNameTv.setText(activity.event.getOp_name());
			// The last argument is true for this first display; EventsActionCallback passes false
			// after a user action.
			CommonUtils2.setGoodAltIcon(activity.activity, activity.event.isHas_like(), activity.goodNumTv, activity.event.getLike(), true);;
			CommonUtils2.setBadIcon(activity.activity, activity.event.isHas_dis_like(), activity.badNumTv, activity.event.getDis_like(), true);
			CommonUtils2.setAttentionIcon(activity.activity, activity.event.isHas_collect(), activity.attentionTv, true);
			CommonUtils2.setShareIcon(activity.activity, activity.event.isHas_share(), activity.shareTv, true);

			//活动负责人
			activity.persons = activity.event.getAct_task();
			// Only the first task person is shown. A null or empty list hides the whole
			// hdfzrLayout section.
			if(activity.persons != null && activity.persons.size() > 0){
				activity.headNameTv.setText(activity.persons.get(0).getUname());
				activity.displayOptions.displayImage(activity.persons.get(0).getAvatar(), activity.headIconIm, activity.roundOptions);
			}else{
				activity.hdfzrLayout.setVisibility(View.GONE);
			}
			activity.eventsContentTv.setText(activity.event.getAct_desc());
			activity.albums = activity.event.getAlbum();
			if(activity.albums != null && activity.albums.size() > 0){
				// fcImages needs at least three views. Slots 1 and 2 start INVISIBLE, keeping
				// their space, and the first three albums then fill them. For example, two albums
				// show slots 0 and 1 and leave slot 2 invisible. eventImages holds every album
				// path.
				activity.fcImages.get(0).setVisibility(View.VISIBLE);
				activity.fcImages.get(1).setVisibility(View.INVISIBLE);
				activity.fcImages.get(2).setVisibility(View.INVISIBLE);
				activity.eventImages = new ArrayList<ImageEntity>();
				for(ClubAlbumEntity entity : activity.albums){
					ImageEntity enti = new ImageEntity();
					enti.setPath(entity.getAvatar());
					activity.eventImages.add(enti);
				}
				for(int i = 0; i < activity.albums.size(); i++){
					if(i < 3){
						activity.displayOptions.displayImage(activity.albums.get(i).getAvatar(), activity.fcImages.get(i), CommonUtils2.getImageOptions(10));
						activity.fcImages.get(i).setVisibility(View.VISIBLE);
					}
				}
			}else{
				// With no albums the whole thumbnail row is hidden, and eventImages is not
				// rebuilt.
				activity.fcLayout.setVisibility(View.GONE);
			}
			// Both sponsor arrays must be non-null, because the for-each loops below read them
			// directly. Their entries are copied into new lists before showImages gets them.
			ArrayList<String> zsSponserImages = activity.event
					.getSponsor_arr();
			ArrayList<String> fzsSponserImages = activity.event
					.getS_sponsor_arr();
			ArrayList<String> zsSponserImages1 = new ArrayList<String>();
			ArrayList<String> fzsSponserImages1 = new ArrayList<String>();
			for (String senSponserImage : zsSponserImages) {
				zsSponserImages1.add(senSponserImage);
			}
			for (String senSponserImage : fzsSponserImages) {
				fzsSponserImages1.add(senSponserImage);
			}
			activity.showImages(zsSponserImages1, true);
			activity.showImages(fzsSponserImages1, false);

			// The header pager shows the event's logo URLs. The indicator is bound to it, snaps
			// between pages and reports selections to EventsPageChangeListener.
			activity.imagePaths = activity.event.getLogo_url();
			activity.pageAdapter = new EventsPageAdapter(activity.imagePaths,
					activity.activity);
			activity.headerPager.setAdapter(activity.pageAdapter);
			activity.faceIndicator.setViewPager(activity.headerPager);
			activity.faceIndicator.setSnap(true);
			activity.faceIndicator
					.setOnPageChangeCallBack(new EventsPageChangeListener(this));
			// getTalk() must not be null. The adapter is created only once. Later loads pass just
			// the new talks, so the actType and typeId given at creation stay in use.
			activity.talks = activity.event.getTalk().getData();
			if(activity.talkListAdapter == null){
				activity.talkListAdapter = new TalkListAdapter(activity.activity, activity.talks, activity.actType, activity.typeId);
				activity.listView.setAdapter(activity.talkListAdapter);
			}else{
				activity.talkListAdapter.setTalks(activity.talks);
			}
		}
	}

	@Override
	public void fail(String msg) {
		// Failure does not touch activity.event, so the previously shown data stays on screen.
		activity.showLoadFail();
		activity.pullRefreshView.onHeaderRefreshComplete();
		CommonUtils2.showToast(activity.activity, msg);
	}
}
