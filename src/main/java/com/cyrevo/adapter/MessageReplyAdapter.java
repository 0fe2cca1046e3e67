/*
 * Binds replies into the same list_message_item rows as the group list, showing avatar, title,
 * reply content and feed time, with the unread badge always hidden. Each bind tags the time view
 * with the row position and attaches two listeners: a click listener that marks the reply read and
 * opens its post, and a long-click listener that builds a delete dialog. The list, context and
 * current dialog are package-visible so those listeners and the delete callback can read and
 * change them.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.costom.view.PopupInquiryDialog;
import com.cyrevo.entity.MessageReplyEntity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class MessageReplyAdapter extends BaseAdapter{
	/**
	 * Package-visible: the click, delete and callback classes index and remove items here
	 * directly.
	 */
	ArrayList<MessageReplyEntity> mReplies;
	Context mContext;
	
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayOptions;
	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	public MessageReplyAdapter(Activity context,ArrayList<MessageReplyEntity> list ){
		mContext = context;
		mReplies = list;
		mImageLoader = CommonUtils2.getImageLoader();
		// Uses the loading-image options, where the group adapter uses the default options.
		mDisplayOptions = CommonUtils2.getLoadingImageOptions();
	}
	
	
	@Override
	public int getCount() {
		return mReplies==null?0:mReplies.size();
	}

	public MessageReplyEntity getEntity(int position){
		return mReplies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder holder;
		if(convertView==null){
			holder = new ReplyViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_message_item,null);
			holder.avatarImage = (ImageView)convertView.findViewById(R.id.user_im);
			holder.unreadText = (TextView)convertView.findViewById(R.id.header_unread_tv);
			holder.titleText = (TextView)convertView.findViewById(R.id.name_tv);
			holder.contentText = (TextView)convertView.findViewById(R.id.message_tv);
			holder.timeText = (TextView)convertView.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		}else{
			holder = (ReplyViewHolder)convertView.getTag();
		}
		
		MessageReplyEntity entity = mReplies.get(position);
		
		mImageLoader.displayImage(entity.getAvatar(), holder.avatarImage, mDisplayOptions);

		// Replies never show an unread count, so the badge is hidden on every bind, including
		// recycled rows.
		holder.unreadText.setVisibility(View.INVISIBLE);
		
		holder.titleText.setText(entity.getTitle());
		holder.contentText.setText(entity.getReplycon());
		// Concatenating with "" turns the feed time into its string form for formatListTime.
		holder.timeText.setText(TimeUtils.formatListTime(entity.getFeedtime()+""));
		// Listeners read this position back to index mReplies, so it must be rewritten on each
		// bind because holders move between rows.
		holder.timeText.setTag(position);
		convertView.setOnClickListener(new ReplyItemClickListener(this,holder));
		
		//长按对消息删除
		convertView.setOnLongClickListener(new MessageReplyLongClickListener(this,holder));
		return convertView;
	}
	public void setReplies(ArrayList<MessageReplyEntity> list){
		mReplies = list;
		notifyDataSetChanged();
	}
	public ArrayList<MessageReplyEntity> getReplies(){
		return mReplies;
	}
	/**
	 * Appends into the existing list object, so mReplies must be non-null here, unlike getCount.
	 * Anyone holding the list given to the constructor sees the new items too.
	 */
	public void addReplies(ArrayList<MessageReplyEntity> list){
		mReplies.addAll(list);
		notifyDataSetChanged();
	}
	class ReplyViewHolder{
		public ImageView avatarImage;
		public TextView titleText;
		public TextView contentText;
		public TextView timeText;
		public TextView unreadText;
	}
	
	/**
	 * 消息回复弹出框
	 */
	PopupInquiryDialog dialog;
}
