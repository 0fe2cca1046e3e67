/*
 * Handles the result of a like request for one talk and updates the talk and, if it is still
 * showing it, the row.
 */
package com.cyrevo.adapter;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.ICallback;
import com.cyrevo.utils.CommonUtils2;

class LikeCallback implements ICallback
{

    LikeCallback(LikeClickListener likeClickListener,TalkListAdapter.TalkViewHolder holder)
	{
		this.listener=likeClickListener;
		this.holder=holder;
		// The position is captured when the request starts, so the result goes to that talk even
		// if the row is rebound meanwhile.
		this.j=((Integer)holder.timeText.getTag()).intValue();
	}
	private final TalkListAdapter.TalkViewHolder holder;
	private final int j;
	final LikeClickListener listener;

@Override
public void success(Object result)
{
holder.supportCountText.setClickable(true);
// The result is taken as the new like count, while the liked flag is flipped locally rather than
// read from the result.
int i = ((Integer)result).intValue();
TalkEntity localTalkEntity = this.listener.adapter.mTalks.get(j);
localTalkEntity.setLike(i);
if (localTalkEntity.isHas_like())
{
localTalkEntity.setHas_like(false);
}
else
{
localTalkEntity.setHas_like(true);
}
// The talk is the one tagged when the request was made; the row shows it only while still tagged so.
if (Integer.valueOf(j).equals(this.holder.timeText.getTag()))
{
CommonUtils2.setGoodIcon(this.listener.adapter.activity,localTalkEntity.isHas_like(), this.holder.supportCountText, i, false);
}
}

@Override
public void fail(String msg)
{
// Re-enabling the count view on failure lets the user try again.
holder.supportCountText.setClickable(true);
CommonUtils2.showToast(this.listener.adapter.activity, msg);
}
}
