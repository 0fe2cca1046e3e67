/*
 * Opens the notify list screen for the tapped cell's person, found by the position that
 * PersonGridAdapter stores on the name view's tag. The adapter's context must be an Activity for
 * the cast.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.PersonEntity;
import com.cyrevo.message.MessageNotifyListActivity;

class PersonGridClickListener implements View.OnClickListener {
	final PersonGridAdapter adapter;

	PersonGridClickListener(PersonGridAdapter adapter, PersonGridAdapter.PersonViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	private final PersonGridAdapter.PersonViewHolder holder;
	@Override
	public void onClick(View v) {
		int index = (Integer)holder.nameText.getTag();
		PersonEntity entity = adapter.mPersons.get(index);
		MessageNotifyListActivity.start((Activity)adapter.mContext, entity);
	}

}
