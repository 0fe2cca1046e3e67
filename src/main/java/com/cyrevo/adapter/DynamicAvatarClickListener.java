/*
 * Click listener for a dynamic row's avatar that works out which person was tapped from the row's
 * holder.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.View;

import com.cyrevo.entity.PersonEntity;
import com.cyrevo.member.MemberInfoActivity;

/**
 * Opens the member page for the tapped row's user, passing the adapter's fromTag and
 * STATE_SELF.
 */
class DynamicAvatarClickListener
  implements View.OnClickListener
{
	private final DynamicAdapter.DynamicViewHolder holder;
  DynamicAvatarClickListener(DynamicAdapter dynamicAdapter, DynamicAdapter.DynamicViewHolder holder)
{
this.adapter= dynamicAdapter;
this.holder = holder;
}
final DynamicAdapter adapter;

@Override
public void onClick(View paramView)
{
// The position comes from the time view's tag at click time, so a recycled row leads to the person
// it currently shows.
int i = ((Integer)holder.createTimeTv.getTag()).intValue();
PersonEntity localPersonEntity = adapter.persons.get(i);
Activity localActivity = adapter.activity;
String str = adapter.fromTag;
String j = localPersonEntity.getUid();
MemberInfoActivity.startWithState(localActivity, str, j, MemberInfoActivity.STATE_SELF);
}
								     }
