/*
 * Backs the club notification list. getView binds the message text, the formatted send time and an
 * unread badge, tags the time view with the row position, and attaches new click and long-click
 * listeners on every bind. Those listener classes read the package-visible messages list, context
 * and dialog directly, and MessageDeleteCallback removes entries from messages.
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
import com.cyrevo.entity.MessageEntity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {
    PopupInquiryDialog dialog = null;
    Context context;
    /**
     * May be null: getCount then reports 0, but getMessage, getView and addMessages need a
     * non-null list.
     */
    ArrayList<MessageEntity> messages;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    class MessageViewHolder {
        public ImageView userImage;
        public TextView messageTv;
        public TextView timeTv;
        public TextView hasReadTv;
    }

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }

    public MessageListAdapter(Activity activityTmp, ArrayList<MessageEntity> aList) {
        super();

        this.context = activityTmp;
        this.messages = aList;

        this.imageLoader = CommonUtils2.getImageLoader();
        this.displayOptions = CommonUtils2.getDefaultImageOptions();
    }

    @Override
    public int getCount() {
        return this.messages == null ? 0 : this.messages.size();
    }

    public MessageEntity getMessage(int paramInt) {
        return this.messages.get(paramInt);
    }

    @Override
    public long getItemId(int aIndex) {
        return aIndex;
    }

    //加载数据展示
    @Override
    public View getView(int index, View aView, ViewGroup aViewGroup) {
        MessageViewHolder holder = null;
        if (aView == null) {
            holder = new MessageViewHolder();
            aView = LayoutInflater.from(this.context).inflate(R.layout.list_message_club_item, null);
            holder.userImage = (ImageView) aView.findViewById(R.id.user_im);
            holder.messageTv = (TextView) aView.findViewById(R.id.message_tv);
            holder.timeTv = (TextView) aView.findViewById(R.id.time_tv);
            holder.hasReadTv = (TextView) aView.findViewById(R.id.has_read_tv);
            aView.setTag(holder);
        } else {
            holder = (MessageViewHolder) aView.getTag();
        }
        MessageEntity thisMessageItem = this.messages.get(index);

        //消息内容/通知内容
        holder.messageTv.setText(thisMessageItem.getCon());
        holder.timeTv.setText(TimeUtils.formatTime(thisMessageItem.getSendtime()));
        // Set again on every bind, so listeners on a recycled view resolve the current position.
        holder.timeTv.setTag(index);

        //未读状况
        if(thisMessageItem.getHasread()==0){
            // The badge shows only when hasread is 0, and any other value hides it; both branches
            // set visibility, so a recycled view never keeps a badge from an earlier row.
            holder.hasReadTv.setVisibility(View.VISIBLE);
        }else {
            holder.hasReadTv.setVisibility(View.GONE);
        }

        // New listener objects are made on each bind, and each one holds this row's holder.
        aView.setOnLongClickListener(new MessageItemLongClickListener(this,holder));
        aView.setOnClickListener(new MessageItemClickListener(this, holder));

        return aView;
    }

    public void setMessages(ArrayList<MessageEntity> messageLists) {
        // Replaces the list by reference; null is accepted, and getCount then returns 0.
        this.messages = messageLists;
        notifyDataSetChanged();// 重新刷新界面
    }

    public ArrayList<MessageEntity> getMessages(){
        return this.messages;
    }

    /**
     * Appends in place, so both the current list and the argument must be non-null.
     */
    public void addMessages(ArrayList<MessageEntity> messageLists) {
        messages.addAll(messageLists);
        notifyDataSetChanged();// 重新刷新界面
    }
}
