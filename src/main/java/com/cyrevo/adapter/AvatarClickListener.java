/*
 * Opens the profile of a reply's author, in view mode, when the avatar in a reply row is tapped.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.member.MemberInfoActivity;

class AvatarClickListener implements View.OnClickListener {
    final ReplyListAdapter adapter;
    private final ReplyListAdapter.ViewHolder holder;

    AvatarClickListener(ReplyListAdapter adapter, ReplyListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The row position is read from the tag getView put on fromTv, so a recycled row resolves
        // the reply it shows now.
        int position = (Integer)holder.fromTv.getTag();
        ReplyEntity reply = adapter.replies.get(position);
        PersonEntity user = reply.getUinfo();

        MemberInfoActivity.startWithState((Activity) adapter.context, adapter.userId, user.getUid(), MemberInfoActivity.STATE_VIEW);
    }

}
