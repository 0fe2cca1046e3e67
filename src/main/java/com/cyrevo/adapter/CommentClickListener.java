/*
 * Opens the comment detail screen for the talk in the row whose holder it was given.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.entity.TalkEntity;
import com.cyrevo.ui.CommentDetailActivity;

class CommentClickListener implements
		View.OnClickListener {
	private final TalkListAdapter.TalkViewHolder holder;

	CommentClickListener(TalkListAdapter talkListAdapter, TalkListAdapter.TalkViewHolder holder) {

		this.adapter=talkListAdapter;
		this.holder = holder;
}
	  
final TalkListAdapter adapter;

																		  @Override
																		  public void onClick(View paramView)
																		  {
																		  // The position is read from the time view's tag when
																		  // clicked, not when the listener was made, so a
																		  // recycled row resolves to the talk it currently
																		  // shows; that position is also passed on to
																		  // CommentDetailActivity.
																		  int i = ((Integer)holder.timeText.getTag()).intValue();
																		  TalkEntity localTalkEntity = adapter.mTalks.get(i);
																		  localTalkEntity.getId();
																		  CommentDetailActivity.start(adapter.activity, localTalkEntity.getType(), localTalkEntity.getType_id(), localTalkEntity.getId(), i);
																		  }
																		  
																		 
																		  }
