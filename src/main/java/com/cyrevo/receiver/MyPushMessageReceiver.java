/*
 * Receives the Baidu push client's callbacks; most of them log a summary string with Log.d and
 * pass it to logMessage. On a successful bind, it packs the registration identifiers into JSON and
 * posts them through HttpGetRequestUser with a BaiduPushCallback. On a notification click, it
 * deserializes the custom content into a MessageEntity through MessageEntityTypeToken. It then
 * picks a screen by the entity's type and starts it from the application context in a new task.
 * Pass-through messages and notification arrivals only read an optional mykey field from the
 * custom content, and the tag and unbind callbacks only log.
 */
package com.cyrevo.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.cyrevo.club.ClubDetailActivity;
import com.cyrevo.entity.MessageEntity;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.member.MemberApplyListActivity;
import com.cyrevo.message.MessageNotifyDetailActivity;
import com.cyrevo.ui.CommentDetailActivity;
import com.cyrevo.ui.EventsDetailActivity;
import com.cyrevo.ui.NotifyDetailActivity;
import com.cyrevo.ui.TaskListActivity;
import com.cyrevo.ui.TaskMyListActivity;
import com.cyrevo.utils.CommonUtils2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。
 * onBind用来处理startWork返回值；
 * onMessage用来接收透传消息； onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调；
 * onNotificationArrived在通知到达时回调。 onUnbind是stopWork接口的返回值回调。
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
    /** TAG to Log */
    public static final String TAG = MyPushMessageReceiver.class
            .getSimpleName();

    /**
     * 绑定请求的结果通过onBind返回。绑定成功时把appid、userId、channelId、requestId上传到应用server。
     * 
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值，0 - 成功
     * @param appid
     *            应用id
     * @param userId
     *            应用user id
     * @param channelId
     *            应用channel id
     * @param requestId
     *            向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        // The summary is built for every result code, so failed binds are logged as well as
        // successful ones.
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        // Only errorCode 0, a successful bind, uploads the identifiers; any other code just logs.
        if (errorCode == 0) {
    		String methodParams0 = "";
    		JSONObject jsonObject = new JSONObject();
    		// JSONException is checked, so put needs this catch; if one were thrown, whatever keys
    		// were already added would still be serialized and sent.
    		try {
				jsonObject.put("appid", appid);
				jsonObject.put("userId", userId);
				jsonObject.put("channelId", channelId);
				jsonObject.put("requestId", requestId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		// The server receives the four values as one JSON object string, with the platform
    		// label "android" passed as a separate argument.
    		methodParams0 = jsonObject.toString();
    		// BaiduPushCallback ignores both success and failure, so the outcome of the upload
    		// does not affect this method.
    		HttpGetRequestUser.postBaiDuPush(context, methodParams0, "android", new BaiduPushCallback(this));
    	}// end if
        // Runs after the upload request is issued and also on the failure path.
        logMessage(context, responseString);
    }

    /**
     * 接收透传消息的函数。
     * 
     * @param context
     *            上下文
     * @param message
     *            推送的消息
     * @param customContentString
     *            自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,
            String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);
        // 自定义内容获取方式，mykey对应透传消息推送时自定义内容中设置的键
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                // Content that is not a JSON object throws JSONException here, which the catch
                // prints before logging continues.
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                // isNull is true both for a missing key and for an explicit JSON null, so
                // getString only runs when a real value is present and cannot throw for absence.
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Logged whether or not the custom content parsed.
        logMessage(context, messageString);
    }

    /**
     * 接收通知点击的函数。
     * 
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
            String description, String customContentString) {
        // Built before parsing so it can be logged on every path and handed to the fallback
        // screen.
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        // The TypeToken subclass supplies MessageEntity as the target type, so the parse result
        // comes back already typed.
        MessageEntity pojo = CommonUtils2.createGson().fromJson(customContentString, new MessageEntityTypeToken(this).getType());
        // Without an entity there is no type to route on, so the click is only logged and no
        // screen opens.
        if (pojo == null) {
            logMessage(context, notifyString);
            return;
        }
        // Each comparison calls equals on the literal, so a null type never throws and falls
        // through to the final else.
        if("club_verify".equals(pojo.getType())){//入会审核通知
            Intent intent = new Intent();
            // The application context plus FLAG_ACTIVITY_NEW_TASK is needed because a receiver
            // context is not an Activity; every branch below repeats this pattern.
            intent.setClass(context.getApplicationContext(), ClubDetailActivity.class);
            intent.putExtra("clubid", pojo.getTypeid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        }else if("club_join".equals(pojo.getType())){//新的成员申请
        	// Opens the same screen as club_act_join below, but without the extra type=club.
        	Intent intent = new Intent(context.getApplicationContext(), MemberApplyListActivity.class);
        	intent.putExtra("clubid", pojo.getTypeid());
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.getApplicationContext().startActivity(intent);
        } else if("talk_reply".equals(pojo.getType())){//评论更新
			Intent intent = new Intent();
			intent.setClass(context.getApplicationContext(), CommentDetailActivity.class);
			intent.putExtra("type", "club");
			// The single typeid is passed under both type_id and id, alongside a fixed position of
			// -1.
			intent.putExtra("type_id", pojo.getTypeid());
			intent.putExtra("id", pojo.getTypeid());
			intent.putExtra("position", -1);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);
		} else if("club_act_join".equals(pojo.getType())){//活动报名
        	Intent intent = new Intent();
        	// Reuses MemberApplyListActivity with the same clubid key as club_join, plus a type
        	// marker of "club".
        	intent.setClass(context.getApplicationContext(), MemberApplyListActivity.class);
        	intent.putExtra("type", "club");
        	intent.putExtra("clubid", pojo.getTypeid());
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.getApplicationContext().startActivity(intent);
        } else if("club_act_verify".equals(pojo.getType())){//活动报名审核
        	Intent intent = new Intent();
        	intent.setClass(context.getApplicationContext(), EventsDetailActivity.class);
        	// The activity id and type_id both carry the same typeid value.
        	intent.putExtra("act_id", pojo.getTypeid());
        	intent.putExtra("type_id", pojo.getTypeid());
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.getApplicationContext().startActivity(intent);
        } else if("club_task".equals(pojo.getType())){ //任务安排提醒
        	Intent intent = new Intent();
        	// club_task and club_task_report open different list screens; the first passes typeid
        	// as clubid and the second as id.
        	intent.setClass(context.getApplicationContext(), TaskMyListActivity.class);
        	intent.putExtra("type", "club");
        	intent.putExtra("clubid", pojo.getTypeid());
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.getApplicationContext().startActivity(intent);
        } else if("club_task_report".equals(pojo.getType())){ //新的任务汇报提醒
        	Intent intent = new Intent();
        	intent.setClass(context.getApplicationContext(), TaskListActivity.class);
        	intent.putExtra("type", "club");
        	intent.putExtra("id", pojo.getTypeid());
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.getApplicationContext().startActivity(intent);
        } else if("club_notyreply".equals(pojo.getType())){ //会议通知状态更新
			Intent intent = new Intent();
			intent.setClass(context.getApplicationContext(),
					NotifyDetailActivity.class);
			// Here typeid is passed under the noticesid key.
			intent.putExtra("noticesid", pojo.getTypeid());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);
        } else{
        	Intent intent = new Intent();
        	// Unknown or null types open a generic detail screen carrying both the summary string
        	// and the whole entity, so MessageEntity must be storable as an Intent extra.
        	intent.setClass(context.getApplicationContext(), MessageNotifyDetailActivity.class);
        	intent.putExtra("msg", notifyString);
        	intent.putExtra("data", pojo);
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.getApplicationContext().startActivity(intent);
        }

        // Reached after any of the branches, so every parsed click is logged once, after its
        // screen has been started.
        logMessage(context, notifyString);
    }

    /**
     * 接收通知到达的函数。
     * 
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
            String description, String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.d(TAG, notifyString);
        // 自定义内容获取方式。mykey对应通知推送时自定义内容中设置的键。
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                // A malformed payload throws here and is printed; arrival handling still reaches
                // logMessage.
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        logMessage(context, notifyString);
    }

    /**
     * setTags()的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param sucessTags
     *            设置成功的tag
     * @param failTags
     *            设置失败的tag
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        // The tag lists print through their toString, e.g. a list holding news and sport appears
        // as "[news, sport]".
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        logMessage(context, responseString);
    }

    /**
     * delTags()的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param sucessTags
     *            成功删除的tag
     * @param failTags
     *            删除失败的tag
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        // Mirrors onSetTags; entries in failTags are logged but not retried.
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        logMessage(context, responseString);
    }

    /**
     * listTags()的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param tags
     *            当前应用设置的所有tag。
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
        // Only the result code and the tag list go into the summary; no state changes.
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
        logMessage(context, responseString);
    }

    /**
     * PushManager.stopWork() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        // Unbind only logs; nothing sent in onBind is withdrawn here.
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
        logMessage(context, responseString);
    }

    /**
     * Shared sink that each callback calls last with its summary string.
     */
    private void logMessage(Context context, String message) {
    }
}
