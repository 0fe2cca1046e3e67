/*
 * Binds posts into list_dyamic_item rows showing the author's avatar, uname, gender icon and tips,
 * a level badge, the content, like and reply counts, add time, and an attachment grid. getView
 * tags the time view with the row position, and the head-image listener reads it back to index
 * mTalks. The like and row listeners are also given the adapter and holder. The source string from
 * the constructor is passed on by UserHeadClickListener. setTalks replaces the list, addTalks
 * appends, and removeTalk drops one row only when its id matches.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 帖子Adapter
 */
public class TalkListAdapter extends BaseAdapter {
	/**
	 * Package-visible so the listeners built in getView can reach the list, activity and source
	 * strings.
	 */
	ArrayList<TalkEntity> mTalks;
	Activity activity;
	String fromPage;
	String fromSource;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayOptions;

	private Drawable maleIcon;
	private Drawable femaleIcon;

	public TalkListAdapter(Activity context, ArrayList<TalkEntity> list,
			String page, String source) {
		activity = context;
		mTalks = list;
		fromPage = page;
		fromSource = source;
		// The library's singleton loader; the same loader and options are also handed to each
		// row's AttachmentGridAdapter.
		mImageLoader = ImageLoader.getInstance();
		mDisplayOptions = CommonUtils2.getLoadingImageOptions();
		maleIcon = activity.getResources().getDrawable(R.drawable.boy_32px);
		femaleIcon = activity.getResources().getDrawable(R.drawable.girl_32px);

		// setCompoundDrawables draws nothing for a drawable without bounds. So both icons get
		// their intrinsic size once here and are shared by every row.
		maleIcon.setBounds(0, 0, maleIcon.getIntrinsicWidth(),
				maleIcon.getIntrinsicHeight());
		femaleIcon.setBounds(0, 0, femaleIcon.getIntrinsicWidth(),
				femaleIcon.getIntrinsicHeight());
	}

	@Override
	public int getCount() {
		return mTalks == null ? 0 : mTalks.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Always null, and every row reports id 0; rows are reached through mTalks or getTalks
		// instead.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		TalkViewHolder holder;
		if (convertView == null) {
			holder = new TalkViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_dyamic_item, null);
			holder.headImage = (ImageView) convertView
					.findViewById(R.id.im_user_head);
			holder.nicknameText = (TextView) convertView
					.findViewById(R.id.nickname_tv);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.level_tv);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.create_time_tv);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.content_tv);
			holder.fromText = (TextView) convertView.findViewById(R.id.from_tv);
			holder.supportCountText = (TextView) convertView
					.findViewById(R.id.support_num_tv);
			holder.commentCountText = (TextView) convertView
					.findViewById(R.id.comment_num_tv);
			holder.imagesGrid = (NoScrollGridView) convertView
					.findViewById(R.id.gv_images);
			convertView.setTag(holder);
		} else {
			holder = (TalkViewHolder) convertView.getTag();
		}
		// Made visible on each bind, including posts without attachments, which get an empty grid.
		holder.imagesGrid.setVisibility(View.VISIBLE);
		TalkEntity entity = mTalks.get(position);
		// uinfo is used without a null check, so each post must carry user info.
		PersonEntity uinfo = entity.getUinfo();
		// 头像
		mImageLoader.displayImage(uinfo.getAvatar(), holder.headImage, mDisplayOptions);
		// 名字
		holder.nicknameText.setText(uinfo.getUname());
		holder.fromText.setText(uinfo.getTips());
		// A real value of 0 hides the level badge with INVISIBLE, keeping its space; any other
		// value shows it.
		if (uinfo.getReal() == 0) {
			holder.levelText.setVisibility(View.INVISIBLE);
		} else {
			holder.levelText.setVisibility(View.VISIBLE);
		}
		// 性别图标
		if (("male").equals(uinfo.getGender())) {
			holder.nicknameText.setCompoundDrawables(null, null, maleIcon,
					null);
		} else {
			holder.nicknameText.setCompoundDrawables(null, null, femaleIcon,
					null);
		}
		// 内容
		if (entity.getCon() != null && StringUtils.isNotBlank(entity.getCon().trim())) {
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(entity.getCon());
		} else {
			holder.contentText.setVisibility(View.GONE);
		}
		CommonUtils2.setGoodIcon(activity, entity.isHas_like(),
				holder.supportCountText, entity.getLike(), true);
		// 评论数
		holder.commentCountText.setText(entity.getReplynum() + "");
		// 时间
		holder.timeText.setText(TimeUtils.formatListTime(entity.getAddtime()));
		// UserHeadClickListener reads this position back, so it is set on every bind as holders
		// move between rows.
		holder.timeText.setTag(position);

		// Exactly one attachment uses a one-column grid. None, a null list, or two or more
		// attachments use three columns. Either branch builds a new grid adapter on every bind.
		if (entity.getAttachment() != null
				&& entity.getAttachment().size() == 1) {
			holder.imagesGrid.setNumColumns(1);
			AttachmentGridAdapter gridAdapter = new AttachmentGridAdapter(
					activity, entity.getAttachment(), mImageLoader,
					mDisplayOptions);
			holder.imagesGrid.setAdapter(gridAdapter);
		} else {
			holder.imagesGrid.setNumColumns(3);
			AttachmentGridAdapter gridAdapter = new AttachmentGridAdapter(
					activity, entity.getAttachment(), mImageLoader,
					mDisplayOptions);
			holder.imagesGrid.setAdapter(gridAdapter);
		}

		holder.supportCountText.setOnClickListener(new EmptyClickListener(this));

		holder.headImage.setOnClickListener(new UserHeadClickListener(this,
				holder));
		// Giving the like count its own listener makes that view consume its taps, so they do not
		// reach the row's listener.
		holder.supportCountText
				.setOnClickListener(new LikeClickListener(this, holder));
		// A tap anywhere else on the row goes to CommentClickListener with the same holder.
		convertView.setOnClickListener(new CommentClickListener(this, holder));
		return convertView;
	}

	public ArrayList<TalkEntity> getTalks() {
		return mTalks;
	}

	/**
	 * Appends in place, so mTalks must be non-null; getTalks returns this same object.
	 */
	public void addTalks(ArrayList<TalkEntity> list) {
		mTalks.addAll(list);
		notifyDataSetChanged();
	}

	public void setTalks(ArrayList<TalkEntity> list) {
		mTalks = list;
		notifyDataSetChanged();
	}

	/** A deleted talk's row goes only when it is at that position: the position may be another list's. */
	public void removeTalk(int position, String id) {
		// e.g. removeTalk(2, "a") on a 3-row list whose row 2 has id "a" removes it. A negative or
		// out-of-range position, a null list, or a different id leaves the list unchanged. The
		// checked row's id must be non-null.
		if (position >= 0 && mTalks != null && position < mTalks.size() && mTalks.get(position).getId().equals(id)) {
			mTalks.remove(position);
			notifyDataSetChanged();
		}
	}

	/**
	 * Kept on the inflated row's tag and handed to that bind's listeners, so they see the holder's
	 * latest tag.
	 */
	class TalkViewHolder {
		public ImageView headImage;
		public TextView nicknameText;
		public TextView levelText;
		public TextView timeText;
		public TextView contentText;
		public TextView fromText;
		public TextView supportCountText;
		public TextView commentCountText;
		public NoScrollGridView imagesGrid;
	}
}
