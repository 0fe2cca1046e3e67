/*
 * Opens the member info screen for a post's author when the head image is tapped. It finds the
 * post by the position that TalkListAdapter tags on the time view, then passes the adapter's
 * fromSource, the author's uid and STATE_SELF.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.member.MemberInfoActivity;

class UserHeadClickListener implements View.OnClickListener {
	final TalkListAdapter adapter;

	UserHeadClickListener(TalkListAdapter adapter, TalkListAdapter.TalkViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	private final TalkListAdapter.TalkViewHolder holder;
	@Override
	public void onClick(View v) {
		int index = (Integer)holder.timeText.getTag();
		TalkEntity entity = adapter.mTalks.get(index);
		PersonEntity uinfo = entity.getUinfo();
		MemberInfoActivity.startWithState(adapter.activity,adapter.fromSource, uinfo.getUid(),MemberInfoActivity.STATE_SELF);
	}
}
