/*
 * Supplies list rows for applicants, each showing the applicant's avatar, a name with a gender
 * icon, tips text, and agree and refuse buttons. Rows are recycled through a ViewHolder kept in
 * the view's tag. Every bind tags the agree view with the row position and attaches fresh
 * listeners for both buttons.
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
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class ApplyMemberAdapter extends BaseAdapter {

	Context context;// 上下文
	ArrayList<MembersEntity> items;
	String groupId;

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;

	@Override
	public Object getItem(int position) {
		return getMember(position);
	}

	public ApplyMemberAdapter(ArrayList<MembersEntity> items,
							  Context context, String groupId) {
		super();
		this.items = items;
		this.context = context;
		this.groupId = groupId;

		imageLoader = CommonUtils2.getImageLoader();

		displayOptions = CommonUtils2.getLoadingImageOptions();

	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the list draws nothing until setItems supplies data.
		return items == null ? 0 : items.size();
	}

	public MembersEntity getMember(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when setItems replaces the list.
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup vg) {

		final ViewHolder holder;
		// Inflation and view lookups happen only for a new row. Recycled rows reuse the holder
		// stored in their tag.
		if (view == null) {
			holder = new ViewHolder();

			view = LayoutInflater.from(context).inflate(
					R.layout.list_member_apply_items, null);

			holder.avatarIv = (ImageView) view.findViewById(R.id.user_icon_im);
			holder.nameTv = (TextView) view.findViewById(R.id.name_tv);
			holder.sexIv = (ImageView) view.findViewById(R.id.sex_im);
			holder.schoolTv = (TextView) view.findViewById(R.id.shcool_tv);
			holder.refuseTv = (TextView) view.findViewById(R.id.refuses_tv);
			holder.agreeTv = (TextView) view.findViewById(R.id.agrees_tv);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Every text and image on the row comes from the entry's uinfo person.
		PersonEntity info = items.get(i).getUinfo();

		imageLoader.displayImage(info.getAvatar(),
				holder.avatarIv,displayOptions);

		holder.nameTv.setText(info.getUname());
		CommonUtils2.setGenderIcon((Activity)context, holder.nameTv, info.getGender());
		holder.schoolTv.setText(info.getTips());

		// The position is stored as an Integer so that code handling a tap can tell which entry
		// this recycled row shows now.
		holder.agreeTv.setTag(i);

		holder.agreeTv.setOnClickListener(new ApplicantAgreeClickListener(this, holder));
		holder.refuseTv.setOnClickListener(new RejectClickListener(this, holder));

		return view;
	}


	class ViewHolder {
		public ImageView avatarIv;
		public TextView nameTv;
		public ImageView sexIv;
		public TextView schoolTv;
		public TextView agreeTv;
		public TextView refuseTv;
	}

	/**
	 * Replaces the list reference and makes the list view rebind every visible row.
	 */
	public void setItems(ArrayList<MembersEntity> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

}
