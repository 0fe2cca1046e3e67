/*
 * Routes each broadcast by its "index" extra to static methods of the tab fragments, so the sender
 * needs no reference to them. Indexes not listed are ignored, and so is a broadcast without the
 * extra, which is read as 0.
 */
package com.cyrevo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrevo.entity.SchoolInfoEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.fragment.HomeFragment;
import com.cyrevo.fragment.MessageFragment;
import com.cyrevo.fragment.MyFragment;
import com.cyrevo.fragment.OriganizaFragment;

/**
 * Hands each "change_main_state" broadcast (extra "index") to the tab it concerns.
 */
class MainStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		switch (intent.getIntExtra("index", 0)) {
		// Cases 5, 6 and 12 fall through to the same refresh of the my tab.
		case 5: // 登录、完善资料
		case 6: // 退出登录
		case 12: // 修改个人资料
			MyFragment.refresh();
			break;
		case 7: // 社团资料已保存
			OriganizaFragment.updateHeader(intent.getStringExtra("logo"), intent.getStringExtra("clubname"));
			break;
		case 8: // 发表了话题
			OriganizaFragment.addTalk((TalkEntity) intent.getSerializableExtra("data"));
			break;
		case 9: // 删除了话题
			// Both the home and club tabs may show the talk, so both drop it; a missing position
			// arrives as -1.
			OriganizaFragment.removeTalk(intent.getIntExtra("position", -1), intent.getStringExtra("id"));
			HomeFragment.removeTalk(intent.getIntExtra("position", -1), intent.getStringExtra("id"));
			break;
		case 10: // 切换社团
			OriganizaFragment.onClubChanged(intent.getStringExtra("data"));
			break;
		case 11: // 切换学校
			HomeFragment.onSchoolChanged((SchoolInfoEntity) intent.getSerializableExtra("data"));
			break;
		case 13: // 社团消息已读
		case 14: // 回复已读
			MessageFragment.refresh();
			break;
		default:
			break;
		}
	}
}
