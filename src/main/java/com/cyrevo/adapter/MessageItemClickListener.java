/*
 * Handles a tap on a notification row. It marks the message read locally and on the server,
 * rebuilds the message screen's header, and then opens a screen chosen by the message type. Seven
 * known types each start a specific activity and pass the message's type id under a key set by
 * that route. Any other type opens the generic detail screen and waits for a result. The server
 * reply is ignored, so the local read state changes even when the request fails.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrevo.club.ClubDetailActivity;
import com.cyrevo.entity.MessageEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.member.MemberApplyListActivity;
import com.cyrevo.message.MessageClubListActivity;
import com.cyrevo.message.MessageNotifyDetailActivity;
import com.cyrevo.ui.CommentDetailActivity;
import com.cyrevo.ui.EventsDetailActivity;
import com.cyrevo.ui.NotifyDetailActivity;
import com.cyrevo.ui.TaskListActivity;
import com.cyrevo.ui.TaskMyListActivity;

class MessageItemClickListener implements View.OnClickListener{
    final MessageListAdapter adapter;
    private final MessageListAdapter.MessageViewHolder holder;

    MessageItemClickListener(MessageListAdapter adapter, MessageListAdapter.MessageViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the time view's tag, which MessageListAdapter sets on each bind.
        int index = (Integer) holder.timeTv.getTag();
        MessageEntity message = adapter.messages.get(index);
        // The flag is set on the entity as well as on the view, so later binds of this row also
        // keep the unread badge hidden without calling notifyDataSetChanged.
        message.setHasread(1);
        holder.hasReadTv.setVisibility(View.GONE);

        // Called after the read flag changes; it is static and needs no screen instance.
        MessageClubListActivity.bindHeaderViews();

        //已读标示设置参数
        HttpGetRequestClub.noticeSets((Activity) adapter.context, message.getId(), 1, "", new EmptyCallback(this));
        //先进行跳转(满足不同的跳转)
        if ("club_verify".equals(message.getType())) {
            Intent intent = new Intent();
            intent.setClass((Activity) adapter.context,
                    ClubDetailActivity.class);
            // For club_verify the type id is passed as the club id.
            intent.putExtra("clubid", message.getTypeid());
            // FLAG_ACTIVITY_NEW_TASK is added on every route except the one that uses
            // startActivityForResult, whose result it would cancel.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } else if ("club_join".equals(message.getType())) {
            //进入展示申请班级申请列表
            Intent intent = new Intent((Activity)adapter.context, MemberApplyListActivity.class);
            // club_join and club_act_join both open the apply list keyed by clubid, and only
            // club_act_join also sends type club.
            intent.putExtra("clubid", message.getTypeid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } else if ("talk_reply".equals(message.getType())) {
            //说说回复
            Intent intent = new Intent();
            intent.setClass((Activity) adapter.context,
                    CommentDetailActivity.class);
            intent.putExtra("type", "club");
            intent.putExtra("type_id", message.getTypeid());
            // The type id fills both type_id and id, and position is fixed at -1.
            intent.putExtra("id", message.getTypeid());
            intent.putExtra("position", -1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } else if ("club_act_join".equals(message.getType())) {
            //活动加入申请提醒
            //进入展示申请班级申请列表
            Intent intent = new Intent();
            intent.setClass((Activity) adapter.context,
                    MemberApplyListActivity.class);
            intent.putExtra("type", "club");
            intent.putExtra("clubid", message.getTypeid());//clubid
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } else if ("club_act_verify".equals(message.getType())) {
            //活动分配提醒
            Intent intent = new Intent();
            intent.setClass((Activity) adapter.context,
                    EventsDetailActivity.class);
            intent.putExtra("act_id", message.getTypeid());
            // The type id is sent under both act_id and type_id.
            intent.putExtra("type_id", message.getTypeid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } else if ("club_task".equals(message.getType())) {
            //班级任务提醒——班级我的任务列表
            Intent intent = new Intent();
            intent.setClass((Activity) adapter.context,
                    TaskMyListActivity.class);
            intent.putExtra("type", "club");//表示判断班级
            intent.putExtra("clubid", message.getTypeid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }else if ("club_task_report".equals(message.getType())) {
            //班级任务填报提醒
            Intent intent = new Intent();
            intent.setClass((Activity) adapter.context,
                    TaskListActivity.class);
            intent.putExtra("type", "club");//表示判断班级
            // Task report reminders pass the type id under id, while club_task passes it under
            // clubid.
            intent.putExtra("id", message.getTypeid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }else if ("club_notyreply".equals(message.getType())) {
            //班级班级评论通知
            Intent intent = new Intent();
            intent.setClass((Activity) adapter.context,NotifyDetailActivity.class);
            // The type id is sent as noticesid.
            intent.putExtra("noticesid", message.getTypeid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
        else{
            //其他通知统一进入详情
            Intent intent = new Intent();
            intent.setClass((Activity) adapter.context,
                    MessageNotifyDetailActivity.class);
            // The fallback sends the list position and the whole entity. It compiles only if
            // MessageEntity is Serializable or Parcelable, and it uses request code 60001 on the
            // adapter's activity.
            intent.putExtra("position", index);
            intent.putExtra("data", message);
            ((Activity)adapter.context).startActivityForResult(intent, 60001);
        }
    }
}
