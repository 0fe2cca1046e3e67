/*
 * Binds members to the same row layout as MembersAdapter but shows only avatar, name, gender icon,
 * tips and the admin label. adminTv's background reflects whether the member's admin value is 0,
 * and each bind attaches an AdminToggleClickListener built from this adapter and the row holder.
 * The row position goes into the hidden catalogTv's tag so that listener can reach the member in
 * members.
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
import java.util.List;

public class MembersSortAdapter extends BaseAdapter {

	List<MembersEntity> members = null;
	Context context;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	Activity activity;
	String label;

	
	public MembersSortAdapter(Context context, String  label, ArrayList<MembersEntity> members) {
		this.context = context;
		// Cast from the constructor's context, so that context has to be an Activity.
		activity = (Activity)context;
		this.members = members;
		this.label=label;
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
		SortViewHolder holder;
		if (convertView == null) {
			holder = new SortViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_member_sort_item,
					null);
			holder.catalogTv = (TextView) convertView.findViewById(R.id.catalog);		
			holder.avatarIv = (ImageView) convertView.findViewById(R.id.user_icon_im);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.sexIv = (ImageView) convertView.findViewById(R.id.sex_im);
			holder.schoolTv = (TextView) convertView.findViewById(R.id.shcool_tv);
			holder.refuseTv = (TextView)convertView.findViewById(R.id.refuses_tv);
			holder.agreeTv = (TextView)convertView.findViewById(R.id.agrees_tv);
			holder.adminTv = (TextView)convertView.findViewById(R.id.admin_tv);
			// These views are hidden once, when the row is inflated. Nothing in this adapter makes
			// them visible again, so recycled rows stay hidden without repeating these calls.
			holder.catalogTv.setVisibility(View.GONE);
			holder.refuseTv.setVisibility(View.GONE);
			holder.agreeTv.setVisibility(View.GONE);
			
			convertView.setTag(holder);
		} else {
			holder = (SortViewHolder) convertView.getTag();
		}

		MembersEntity member = members.get(position);
		PersonEntity user = member.getUinfo();
		holder.schoolTv.setText(user.getTips());
		imageLoader.displayImage(user.getAvatar(), holder.avatarIv,
				displayOptions);
		holder.nameTv.setText(user.getTruename());
		CommonUtils2.setGenderIcon((Activity) context, holder.nameTv,
				user.getGender());
		
		// 0 gives the gray background and any other value the blue one. It is set on every bind so
		// a recycled row does not keep the previous member's colour.
		if(member.getAdmin()==0){
			holder.adminTv.setBackgroundResource(R.drawable.radius_gray);;
		}else{
			holder.adminTv.setBackgroundResource(R.drawable.radius_blue);
		}

		// catalogTv stays hidden and only carries the position tag, which is rewritten on each
		// bind so the listener sees the current row.
		holder.catalogTv.setTag(position);
		holder.adminTv.setOnClickListener(new AdminToggleClickListener(this, holder));
		
		return convertView;
	}

	

	public List<MembersEntity> getMembers() {
		return members;
	}

	/**
	 * Null empties the current list in place; otherwise the given list is adopted by reference.
	 */
	public void replaceMembers(List<MembersEntity> newMembers) {
		if (newMembers == null) {
			members.clear();
		} else {
			this.members = newMembers;
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends to the current list object and refreshes the rows.
	 */
	public void addMembers(List<MembersEntity> Members) {
		members.addAll(Members);
		notifyDataSetChanged();
	}
	
/**
 * Holds the row's views; agreeTv and refuseTv are kept even though this adapter only hides them.
 */
class SortViewHolder{
	TextView catalogTv;
	ImageView sexIv;
	ImageView avatarIv;
	TextView nameTv;
	TextView schoolTv;
	TextView agreeTv;
	TextView refuseTv;
	public TextView adminTv;
}

}
