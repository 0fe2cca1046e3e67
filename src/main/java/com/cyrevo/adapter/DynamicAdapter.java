/*
 * Shows a list of person entries as feed rows: avatar, nickname with a gender icon, a level
 * marker, time, optional text, a tips line and a grid of attachments. getView reuses rows through
 * a view holder, stores the row position in the time view's tag and creates fresh click listeners
 * that read persons, activity and fromTag back from this adapter when tapped. addPersons appends
 * and setPersons replaces the list, both refreshing the view.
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
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 动态Adapter
 * 
 */
public class DynamicAdapter extends BaseAdapter {

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	Activity activity;
	ArrayList<PersonEntity> persons;

	private Drawable maleIcon;
	private Drawable femaleIcon;
	/**
	 * Passed on by the avatar listener when it opens a member page.
	 */
	String fromTag;

	public DynamicAdapter(Activity activity, ArrayList<PersonEntity> personList,
			String fromTag) {
		this.activity = activity;
		this.persons = personList;
		this.fromTag = fromTag;
		imageLoader = ImageLoader.getInstance();
		
		displayOptions = CommonUtils2.getLoadingImageOptions();

		// Bounds are set once here because setCompoundDrawables draws each drawable at its own
		// bounds; without them the gender icon would not show.
		maleIcon = activity.getResources().getDrawable(R.drawable.boy_32px);
		femaleIcon = activity.getResources().getDrawable(R.drawable.girl_32px);
		maleIcon
				.setBounds(0, 0, maleIcon.getIntrinsicWidth(), maleIcon
						.getIntrinsicHeight());
		femaleIcon.setBounds(0, 0, femaleIcon.getIntrinsicWidth(), femaleIcon
				.getIntrinsicHeight());
	}

	public int getCount() {
		return persons == null ? 0 : persons.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		DynamicViewHolder holder;
		if (convertView == null) {
			holder = new DynamicViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_dyamic_item, null);
			holder.avatarIv = (ImageView) convertView
					.findViewById(R.id.im_user_head);
			holder.nicknameTv = (TextView) convertView
					.findViewById(R.id.nickname_tv);
			holder.levelTv = (TextView) convertView.findViewById(R.id.level_tv);
			holder.createTimeTv = (TextView) convertView
					.findViewById(R.id.create_time_tv);
			holder.contentTv = (TextView) convertView
					.findViewById(R.id.content_tv);
			holder.fromTv = (TextView) convertView.findViewById(R.id.from_tv);
			holder.supportNumTv = (TextView) convertView
					.findViewById(R.id.support_num_tv);
			holder.commentNumTv = (TextView) convertView
					.findViewById(R.id.comment_num_tv);
			holder.imagesGrid = (NoScrollGridView) convertView
					.findViewById(R.id.gv_images);

			// The bottom bar and support divider are hidden only when the row is first inflated,
			// and nothing in getView shows them again.
			holder.bottomLayout = convertView.findViewById(R.id.bottom_layout);
			holder.bottomLayout.setVisibility(View.GONE);
			holder.supportLine = convertView.findViewById(R.id.v_support_line3);
			holder.supportLine.setVisibility(View.GONE);

			convertView.setTag(holder);
		} else {
			holder = (DynamicViewHolder) convertView.getTag();
		}
		// The attachment grid is made visible on every bind, whatever state the recycled row left
		// it in.
		holder.imagesGrid.setVisibility(View.VISIBLE);

		PersonEntity personEntity = persons.get(position);
		imageLoader.displayImage(personEntity.getAvatar(),
				holder.avatarIv, displayOptions);
		holder.nicknameTv.setText(personEntity.getUname());
		holder.fromTv.setText(personEntity.getTips());
		// INVISIBLE rather than GONE keeps the level marker's space, so nicknames line up whether
		// or not getReal is 0.
		if (personEntity.getReal() == 0) {
			holder.levelTv.setVisibility(View.INVISIBLE);
		} else {
			holder.levelTv.setVisibility(View.VISIBLE);
		}
		// Any gender other than exactly "male", including null, gets the female icon.
		if ("male".equals(personEntity.getGender())) {
			holder.nicknameTv.setCompoundDrawables(null, null, maleIcon, null);
		} else {
			holder.nicknameTv.setCompoundDrawables(null, null, femaleIcon, null);
		}

		// Blank text hides the content view entirely instead of showing an empty line.
		if (StringUtils.isBlank(personEntity.getDesc())) {
			holder.contentTv.setVisibility(View.GONE);
		} else {
			holder.contentTv.setVisibility(View.VISIBLE);
			holder.contentTv.setText(personEntity.getDesc());
		}
		holder.createTimeTv.setText(TimeUtils.formatDateTime(personEntity
				.getAddtime()));
		// 头像点击时通过该标记取回位置
		holder.createTimeTv.setTag(position);
		// A new attachment adapter is built on each bind, sharing this adapter's image loader and
		// options.
		AttachmentGridAdapter aadapter = new AttachmentGridAdapter(activity, personEntity
				.getAttachment(), imageLoader, displayOptions);

		holder.imagesGrid.setAdapter(aadapter);

		// Listeners are recreated per bind; they look up the row by tag at click time rather than
		// holding the entity.
		holder.supportNumTv.setOnClickListener(new DynamicSupportClickListener(
				this));
		holder.avatarIv.setOnClickListener(new DynamicAvatarClickListener(
				this, holder));

		return convertView;
	}

	class DynamicViewHolder {
		public ImageView avatarIv;
		public TextView nicknameTv;
		public TextView levelTv;
		public TextView createTimeTv;
		public TextView contentTv;
		public TextView fromTv;
		public TextView supportNumTv;
		public TextView commentNumTv;
		public NoScrollGridView imagesGrid;
		public View bottomLayout;
		public View supportLine;
	}

	public ArrayList<PersonEntity> getPersons() {
		return persons;
	}

	/**
	 * Appends to the current list in place, so persons must not be null here, unlike in getCount.
	 */
	public void addPersons(ArrayList<PersonEntity> addPersons) {
		persons.addAll(addPersons);
		notifyDataSetChanged();
	}

	public void setPersons(ArrayList<PersonEntity> persons) {
		this.persons = persons;
		notifyDataSetChanged();
	}

}
