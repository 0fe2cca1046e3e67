/*
 * Opens the club list screen for a tapped group row, passing the type and id of the entity that
 * MessageGroupAdapter tags on the time view. The adapter's context must be an Activity for the
 * cast.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.MessageEntity;
import com.cyrevo.message.MessageClubListActivity;

class MessageGroupClickListener implements View.OnClickListener {
	final MessageGroupAdapter adapter;

	MessageGroupClickListener(MessageGroupAdapter adapter, MessageGroupAdapter.MessageViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	private final MessageGroupAdapter.MessageViewHolder holder;
	@Override
	public void onClick(View v) {
		MessageEntity entity = (MessageEntity)holder.timeText.getTag();
		MessageClubListActivity.start((Activity)adapter.mContext, entity.getType(),entity.getId());
	}

}
