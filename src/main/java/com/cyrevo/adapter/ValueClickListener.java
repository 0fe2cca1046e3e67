/*
 * Opens the club detail screen for a tapped value cell. The ValueEntity is read back from the
 * holder's name view tag at click time, and its id goes to ClubDetailActivity.start together with
 * the adapter's context, which must be an Activity.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.club.ClubDetailActivity;
import com.cyrevo.entity.ValueEntity;

class ValueClickListener implements View.OnClickListener {

	private final ValueGridAdapter.ValueGridViewHolder holder;
	final ValueGridAdapter adapter;

	ValueClickListener(ValueGridAdapter paramHolder,
			ValueGridAdapter.ValueGridViewHolder holder) {
		this.adapter = paramHolder;
		this.holder = holder;

	}

	@Override
	public void onClick(View v) {
		ValueEntity value = (ValueEntity) this.holder.nameView.getTag();
		ClubDetailActivity.start((Activity) this.adapter.context, value.getId());

	}

}
