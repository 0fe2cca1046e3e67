/*
 * Binds replies to rows of a comment-detail list: avatar, name, gender icon, verification badge,
 * time, like count, text, an image grid and a nested list of sub-replies. getView stores each
 * row's position as the tag of fromTv, and the click, long-press, avatar and like listeners it
 * builds read that tag back to fetch the reply from the package-visible replies list. Long-press
 * deletion is wired only for replies whose privates include "delete". The mutators replace, append
 * or prepend data and then call notifyDataSetChanged.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.entity.ReplyEntityWap;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BaseAdapter {

	/**
	 * Null until a non-null wrapper or setReplies supplies it; listeners and DeleteCallback read
	 * and change it directly.
	 */
	List<ReplyEntity> replies;// 存放回复的数据
	/**
	 * Cast to Activity for attachments, gender icons and like icons, so it must be an Activity.
	 */
	Context context;
	String authToken;// 用户令牌
	String userId;// 用户Id
	private String hxId;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	private ReplyEntityWap replyWap;
	
	public ReplyListAdapter(ReplyEntityWap replyWap, Context context, String authToken, String userId) {
		super();
		if (replyWap != null) {
			this.replies = replyWap.getData();
			this.replyWap = replyWap;
		}
		this.context = context;
		this.authToken = authToken;
		this.userId = userId;

		// The image loader singleton is set up in the application's onCreate; displayOptions is
		// reused for avatars and attachment grids.
		imageLoader = ImageLoader.getInstance();
		displayOptions = CommonUtils2.getLoadingImageOptions();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so an adapter built from a null wrapper shows no rows.
		return replies == null ? 0 : replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 回复列表项的控件持有类
	 */
	class ViewHolder {
		public ImageView avatarImage;// 头像
		public TextView nicknameTv;// 昵称
		public TextView levelTv;// 等级
		public TextView contentTv;// 回复内容
		/**
		 * Shows the reply time and also carries the row position tag that every row listener
		 * reads.
		 */
		public TextView fromTv;
		public TextView footerTv;
		public TextView timeTv;// 时间
		public TextView supportNumTv;// 赞数
		public NoScrollGridView imagesGrid;
		public ListView subReplyList;

		public TextView subUserTv;// 子回复的标题，
		public TextView subContentTv;// 子回复的内容

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its views looked up once; a recycled row gets its holder back
		// from the view tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_comment_detail_item, null);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.im_user_head);
			holder.nicknameTv = (TextView) convertView.findViewById(R.id.nickname_tv);
			holder.levelTv = (TextView) convertView.findViewById(R.id.level_tv);
			holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
			holder.fromTv = (TextView) convertView.findViewById(R.id.from_tv);
			holder.supportNumTv = (TextView) convertView.findViewById(R.id.support_num_tv);
			holder.imagesGrid = (NoScrollGridView) convertView.findViewById(R.id.gv_images);
			holder.subReplyList = (ListView) convertView.findViewById(R.id.expandedListView1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ReplyEntity replyEntity = replies.get(position);

		// A fresh grid adapter is made on each bind; 0 and 8 are View.VISIBLE and View.GONE.
		if (replyEntity.getAttachment() != null && replyEntity.getAttachment().size() > 0) {
			AttachmentGridAdapter adapter = new AttachmentGridAdapter((Activity)context, replyEntity.getAttachment(), imageLoader, displayOptions);
			holder.imagesGrid.setAdapter(adapter);
			holder.imagesGrid.setVisibility(0);
		} else {
			holder.imagesGrid.setVisibility(8);
		}

		PersonEntity uinfo = replyEntity.getUinfo();
		imageLoader.displayImage(uinfo.getAvatar(), holder.avatarImage, displayOptions);
		holder.nicknameTv.setText(uinfo.getUname());
		CommonUtils2.setGenderIcon((Activity)context, holder.nicknameTv, uinfo.getGender());
		// INVISIBLE rather than GONE keeps the badge's space, so the layout does not move.
		if (uinfo.getReal() == 0) { // 未经过现实认证
			holder.levelTv.setVisibility(View.INVISIBLE);
		} else {
			holder.levelTv.setVisibility(View.VISIBLE);
		}

		holder.fromTv.setText(TimeUtils.formatTime(replyEntity.getReply_time()));

		CommonUtils2.setGoodXiaoIcon((Activity)context, replyEntity.isHas_like(), holder.supportNumTv, replyEntity.getLike(), true);

		if (StringUtils.isNotBlank(replyEntity.getCon())) {
			holder.contentTv.setText(replyEntity.getCon());
			holder.contentTv.setVisibility(View.VISIBLE);
		} else {
			holder.contentTv.setVisibility(View.GONE);
		}

		// 记录位置，供各点击监听取回当前回复
		holder.fromTv.setTag(position);

		/* 子回复列表 */
		ArrayList<ReplyEntity> subReplies = replyEntity.getReply_list();
		if (subReplies != null && subReplies.size() > 0) {
			SubReplyAdapter subReplyAdapter = new SubReplyAdapter(subReplies, replyEntity, position, context);
			holder.subReplyList.setAdapter(subReplyAdapter);
			holder.subReplyList.setVisibility(View.VISIBLE);
		} else {
			holder.subReplyList.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on every bind, so a recycled row never keeps the handlers of the
		// reply it showed before.
		convertView.setOnClickListener(new ItemClickListener(this,holder));

		// Cleared first because a recycled row may carry the long-press of a deletable reply; only
		// a privates entry of "delete" sets it again.
		convertView.setOnLongClickListener(null);
		if (replyEntity.getPrivates() != null) {
			for (String pri : replyEntity.getPrivates()) {
				if ("delete".equals(pri)) {
					convertView.setOnLongClickListener(new ItemLongClickListener(this,holder));
				}
			}
		}

		holder.avatarImage.setOnClickListener(new AvatarClickListener(this,holder));

		// The like listener gets both the holder, for the tap-time lookup, and the reply bound
		// now.
		holder.supportNumTv.setOnClickListener(new ReplyLikeClickListener(this,holder, replyEntity));

		return convertView;

	}

	/**
	 * 设置子回复的显示样式
	 * 
	 */
	class SubReplyAdapter extends BaseAdapter {

		ArrayList<ReplyEntity> subReplies;
		ReplyEntity parentReply; // 评论的父节点
		String conid;// 评论的id
		Context context;
		/**
		 * Taken from the parent reply, so a sub-row's long-press delete follows the parent's
		 * privates.
		 */
		private String[] privates;
		int position;
		/** The enclosing adapter, whose authToken/userId (talk type and type id) the delete request reads. */
		final ReplyListAdapter outer = ReplyListAdapter.this;

		public SubReplyAdapter(ArrayList<ReplyEntity> subReplies, ReplyEntity parentreply, int position, Context context) {
			super();
			this.context = context;
			this.parentReply = parentreply;
			this.subReplies = subReplies;
			this.position = position;
			this.conid = parentreply.getConid();
			privates = parentreply.getPrivates();

		}

		@Override
		public int getCount() {
			return subReplies == null ? 0 : subReplies.size();
		}

		@Override
		public Object getItem(int paramInt) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.list_comment_detail_sub_item, null);

				holder.subUserTv = (TextView) convertView.findViewById(R.id.user_tv);
				holder.subContentTv = (TextView) convertView.findViewById(R.id.content_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final ReplyEntity subReply = subReplies.get(position);
			holder.subUserTv.setText(subReply.getUinfo().getUname() + ":");
			holder.subContentTv.setText(subReply.getCon());

			// The sub-reply index rides on the user label's tag, as the main row's index rides on
			// fromTv.
			holder.subUserTv.setTag(position);

			// A parent without a privates array adds no long-press listener here.
			if (privates != null) {
				for (String pri : privates) {
					if ("delete".equals(pri)) {
						convertView.setOnLongClickListener(new ReplyLongClickListener(this,holder));
					}
				}
			}

			convertView.setOnClickListener(new ReplyClickListener(this,holder));


			return convertView;
		}

	}

	/**
	 * 获取数据列表
	 */
	public List<ReplyEntity> getReplies() {
		return replies;
	}

	public void setReplies(ReplyEntityWap replyWap) {
		// replyWap must be non-null; the list reference is swapped, not copied.
		this.replies = replyWap.getData();
		notifyDataSetChanged();
	}

	public void appendReplies(ReplyEntityWap replyWap) {
		// Needs replies to be non-null, from the constructor or setReplies, or addAll fails.
		this.replies.addAll(replyWap.getData());
		notifyDataSetChanged();
	}

	public void addReply(ReplyEntity reply) {
		// Inserting at index 0 puts the new reply on top and shifts every other row down by one;
		// the redraw retags rows with their new positions.
		this.replies.add(0, reply);
		notifyDataSetChanged();
	}

	public void setHxId(String hxId) {
		this.hxId = hxId;
	}

}
