/*
 * Binds members to rows with avatar, name, gender icon, tips and a checkbox that reflects each
 * member's selected flag. Each bind stores the row position in schoolTv's tag and attaches a
 * MemberSelectClickListener to the whole row. That listener flips the flag and, when singleSelect
 * is true, returns the chosen member and finishes the activity. Selection lives in the entities,
 * so it survives scrolling and view recycling.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class MembersSelectAdapter extends BaseAdapter {

	List<MembersEntity> members = null;
	private Context context;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * When true, a single tap ends the screen with a result; when false, taps only toggle
	 * selection.
	 */
	boolean singleSelect;
	Activity activity;

	public MembersSelectAdapter(Context context, String clubId,
			ArrayList<MembersEntity> members,boolean singleSelect) {
		this.context = context;
		// Cast from the constructor's context, so that context must be an Activity or construction
		// throws ClassCastException.
		activity = (Activity)context;
		this.members = members;
		this.singleSelect=singleSelect;
		imageLoader = CommonUtils2.getImageLoader();
		displayOptions = CommonUtils2.getLoadingImageOptions();
	}

	public void setMembers(List<MembersEntity> members) {
		this.members = members;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return members.size();
	}

	public Object getItem(int position) {
		return (Object) getMember(position);
	}

	public MembersEntity getMember(int position) {
		return members.get(position);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SelectViewHolder holder;
		if (convertView == null) {
			holder = new SelectViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_members_new_select_items,
					null);

			holder.avatarIv = (ImageView) convertView.findViewById(R.id.user_icon_im);
			holder.nameTv = (TextView) convertView.findViewById(R.id.user_name_tv);
			holder.schoolTv = (TextView) convertView.findViewById(R.id.collage_tv);
			holder.checkBox= (CheckBox) convertView.findViewById(R.id.media_cbx);
			// The checkbox ignores its own taps, so only the row listener changes selection and
			// the entity flag and the box stay in step.
			holder.checkBox.setClickable(false);
			convertView.setTag(holder);
		} else {
			holder = (SelectViewHolder) convertView.getTag();
		}

		MembersEntity member = members.get(position);
		PersonEntity user = member.getUinfo();
		imageLoader.displayImage(user.getAvatar(), holder.avatarIv,
				displayOptions);
		holder.nameTv.setText(user.getTruename());
		CommonUtils2.setGenderIcon((Activity) context, holder.nameTv,
				user.getGender());
		holder.schoolTv.setText(user.getTips());
		// Position tag read by MemberSelectClickListener. It is rewritten on each bind so a
		// recycled row points at its current member.
		holder.schoolTv.setTag(position);
		
		// Restores the box from the entity on every bind; otherwise a recycled row would show the
		// previous member's check state.
		if(member.isSelected()){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}

		convertView.setOnClickListener(new MemberSelectClickListener(this, holder));

		return convertView;
	}

	class SelectViewHolder {
		public ImageView avatarIv;
		public TextView schoolTv;
		public TextView nameTv;
		public CheckBox checkBox;
		public TextView extraTv;
	}

	public List<MembersEntity> getMembers() {
		return members;
	}

	/**
	 * Null clears the current list in place; a non-null list replaces the reference.
	 */
	public void replaceMembers(List<MembersEntity> newMembers) {
		if (newMembers == null) {
			members.clear();
		} else {
			this.members = newMembers;
		}
		notifyDataSetChanged();
	}

	public void addMembers(List<MembersEntity> Members) {
		members.addAll(Members);
		notifyDataSetChanged();
	}
	
}
