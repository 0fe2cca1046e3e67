/*
 * Sends a like request for the talk in the tapped row, with a LikeCallback to apply the result.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestClub;

class LikeClickListener implements
		View.OnClickListener {
	private final TalkListAdapter.TalkViewHolder holder;

	LikeClickListener(TalkListAdapter talkListAdapter, TalkListAdapter.TalkViewHolder holder) {
this.adapter=talkListAdapter;
	this.holder = holder;

    }
	final TalkListAdapter adapter;

	@Override
	public void onClick(View paramView)
{
// The count view stays unclickable until LikeCallback re-enables it on success or failure, so one
// tap sends one request at a time.
holder.supportCountText.setClickable(false);
int i = ((Integer)this.holder.timeText.getTag()).intValue();
TalkEntity localTalkEntity = this.adapter.mTalks.get(i);
Activity localActivity = this.adapter.activity;
String str1 = this.adapter.fromPage;
String str2 = this.adapter.fromSource;
String str3 = localTalkEntity.getId();
HttpGetRequestClub.talkUaction(localActivity, str1, str2, str3, "", 1, new LikeCallback(this,holder));
}
									     }
