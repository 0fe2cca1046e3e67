/*
 * Binds message groups into list_message_item rows showing avatar, unread badge, name, content
 * text and formatted send time. getView reuses a recycled row's holder from the row tag and stores
 * the bound entity on the time view's tag. It also attaches a fresh MessageGroupClickListener,
 * which reads that tag back to open the group's club list. setMessages swaps the whole list and
 * refreshes, and a null list shows as an empty list.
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
import com.cyrevo.entity.MessageEntity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class MessageGroupAdapter extends BaseAdapter{
	private ArrayList<MessageEntity> mMessages;
 
	Context mContext;



	@Override
	public Object getItem(int arg0) {
		return getEntity(arg0);
	}

	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayOptions;

	
	public MessageGroupAdapter(Activity context,ArrayList<MessageEntity> list){
		mContext=context;
		mMessages=list;
		mImageLoader = CommonUtils2.getImageLoader();
		mDisplayOptions = CommonUtils2.getDefaultImageOptions();
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list can be shown before any data is set.
		return mMessages==null?0:mMessages.size();
	}


	public MessageEntity getEntity(int position){
		// Position must lie in 0 to getCount()-1; ArrayList.get throws otherwise.
		return mMessages.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		// With no view to recycle, a row is inflated and its children are cached once in a holder
		// kept on the row's tag. Otherwise that cached holder is reused.
		if(convertView==null){
			holder = new MessageViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_message_item,null);
			holder.avatarImage = (ImageView)convertView.findViewById(R.id.user_im);
			holder.unreadText = (TextView)convertView.findViewById(R.id.header_unread_tv);
			holder.nameText = (TextView)convertView.findViewById(R.id.name_tv);
			holder.messageText = (TextView)convertView.findViewById(R.id.message_tv);
			holder.timeText = (TextView)convertView.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		}else{
			holder = (MessageViewHolder)convertView.getTag();
		}
		
		MessageEntity entity = mMessages.get(position);
		mImageLoader.displayImage(entity.getAvatar(), holder.avatarImage, mDisplayOptions);
		
		// The badge shows only a positive count, e.g. 3 shows "3". Zero or below hides it with
		// INVISIBLE, which keeps its space in the row.
		if(entity.getNum()>0){
			holder.unreadText.setText(entity.getNum()+"");
			holder.unreadText.setVisibility(View.VISIBLE);
		}else{
			holder.unreadText.setVisibility(View.INVISIBLE);
		}
		
		holder.nameText.setText(entity.getName());
		holder.messageText.setText(entity.getCon());
		holder.timeText.setText(TimeUtils.formatListTime(entity.getSendtime()));
		// MessageGroupClickListener reads the entity back from this tag, so every bind must set
		// it.
		holder.timeText.setTag(entity);
		
		// A new listener is set on every bind. It holds the holder, not the entity, so a tap opens
		// whatever entity that holder was last bound to.
		convertView.setOnClickListener(new MessageGroupClickListener(this,holder));
		return convertView;
	}
	/**
	 * Replaces the list reference rather than copying into it, then redraws.
	 */
	public void setMessages(ArrayList<MessageEntity> list){
		mMessages=list;
		notifyDataSetChanged();
	}
	class MessageViewHolder{
		public ImageView avatarImage;
		public TextView nameText;
		public TextView messageText;
		public TextView timeText;
		public TextView unreadText;
	}
	
}
