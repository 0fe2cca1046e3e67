/*
 * Binds a club member list to rows showing avatar, name, gender icon, tips, and department, job
 * and area labels. The constructor caches name arrays from the job, department and area lists.
 * getView uses these arrays to decide which labels show, and the popups opened by
 * DepartmentClickListener, JobClickListener and AreaClickListener list them. Each row's position
 * is stored in the hidden catalogTv's tag, which those listeners, their item listeners and the
 * update callbacks read to find the member in members.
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
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends BaseAdapter {

	/**
	 * Shared with the listeners and callbacks in this package, which index it by the row position
	 * tag. getCount assumes it is non-null.
	 */
	List<MembersEntity> members = null;
	Context context;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private Activity activity;
	/**
	 * Only the value 100 lets the label popups open; the adminMode branch of getView does not read
	 * it.
	 */
	int mode;
	ArrayList<JobEntity> jobs;
	String groupId;
	private boolean adminMode;
	/**
	 * Each name array runs parallel to its entity list (jobNames[i] is the name of jobs.get(i)),
	 * which lets a popup index pick the entity directly. An array stays null when its list is null
	 * or empty.
	 */
	String[] jobNames;
	String[] departmentNames;
	String[] areaNames;
	ArrayList<DepartmentEntity> departments;
	ArrayList<AreaEntity> areas;

	public MembersAdapter(Context context, String groupId,
			ArrayList<MembersEntity> members,ArrayList<JobEntity> jobs,ArrayList<DepartmentEntity> departments,ArrayList<AreaEntity> areas,boolean adminMode,int mode) {
		this.context = context;
		activity = (Activity)context;
		this.members = members;
		this.jobs=jobs;
		this.groupId=groupId;
		this.departments=departments;
		this.areas=areas;
		this.adminMode=adminMode;
		this.mode=mode;
		imageLoader = CommonUtils2.getImageLoader();
		displayOptions = CommonUtils2.getLoadingImageOptions();
		// For example, three jobs produce a three-element jobNames, while an empty jobs list
		// leaves jobNames null and getView then hides the job label.
		if(jobs!=null&&jobs.size()>0){
			jobNames=new String[jobs.size()];
			for(int i=0;i<jobs.size();i++){
				jobNames[i]=jobs.get(i).getJob();
			}
		}
		if(departments!=null&&departments.size()>0){
			departmentNames= new String[departments.size()];
			for(int i=0;i<departments.size();i++){
				departmentNames[i]=departments.get(i).getDepartment();
			}
		}
		if(areas!=null&&areas.size()>0){
			areaNames= new String[areas.size()];
			for(int i=0;i<areas.size();i++){
				areaNames[i]=areas.get(i).getValue();
			}
		}
	}

	/**
	 * Replaces the list reference and rebinds; the adapter then works on the very list the caller
	 * passed.
	 */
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

	/**
	 * The row position doubles as the item id, so ids move when the list changes.
	 */
	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MembersViewHolder holder;
		// A new row inflates the layout once and caches its views in a holder kept as the view's
		// tag; recycled rows reuse that holder.
		if (convertView == null) {
			holder = new MembersViewHolder();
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
			convertView.setTag(holder);
		} else {
			holder = (MembersViewHolder) convertView.getTag();
		}
		// catalogTv is never shown here; it serves only to carry the row position tag.
		holder.catalogTv.setVisibility(View.GONE);
		MembersEntity member = members.get(position);
		PersonEntity user = member.getUinfo();
		holder.schoolTv.setText(user.getTips());
		imageLoader.displayImage(user.getAvatar(), holder.avatarIv,
				displayOptions);
		holder.nameTv.setText(user.getTruename());
		CommonUtils2.setGenderIcon((Activity) context, holder.nameTv,
				user.getGender());

		// Blank values get fixed placeholder texts, so a recycled row never keeps another member's
		// label.
		if(StringUtils.isBlank(member.getDepartment())){
			holder.agreeTv.setText("无部门");
		}else{
			holder.agreeTv.setText(member.getDepartment());
		}
		
		if(StringUtils.isBlank(member.getJob())){
			holder.refuseTv.setText("成员");
		}else{
			holder.refuseTv.setText(member.getJob());
		}
		if(StringUtils.isBlank(member.getAreas())){
			holder.adminTv.setText("无片区");
		}else{
			holder.adminTv.setText(member.getAreas());
		}
		
		// Admin mode hides the department and job labels and colours adminTv by getAdmin(): gray
		// for 0, blue otherwise.
		if(adminMode){
			if(member.getAdmin()==0){
				holder.adminTv.setVisibility(View.VISIBLE);
				holder.adminTv.setBackgroundResource(R.drawable.radius_gray);
			}else{
				holder.adminTv.setBackgroundResource(R.drawable.radius_blue);
			}
			holder.agreeTv.setVisibility(View.GONE);
			holder.refuseTv.setVisibility(View.GONE);
		}else{
			// Outside admin mode each label ends up visible only when its name array has entries,
			// because these checks override the VISIBLE calls just above.
			if(mode==100){
				holder.agreeTv.setVisibility(View.VISIBLE);
				holder.refuseTv.setVisibility(View.VISIBLE);
				holder.adminTv.setVisibility(View.VISIBLE);
				if(departmentNames!=null&&departmentNames.length>0){
					holder.agreeTv.setVisibility(View.VISIBLE);
				}else{
					holder.agreeTv.setVisibility(View.GONE);
				}
				if(jobNames!=null&&jobNames.length>0){
					holder.refuseTv.setVisibility(View.VISIBLE);
				}else{
					holder.refuseTv.setVisibility(View.GONE);
				}
				if(areaNames!=null&&areaNames.length>0){
					holder.adminTv.setVisibility(View.VISIBLE);
				}else{
					holder.adminTv.setVisibility(View.GONE);
				}
			}else{
				if(departmentNames!=null&&departmentNames.length>0){
					holder.agreeTv.setVisibility(View.VISIBLE);
				}else{
					holder.agreeTv.setVisibility(View.GONE);
				}
				if(jobNames!=null&&jobNames.length>0){
					holder.refuseTv.setVisibility(View.VISIBLE);
				}else{
					holder.refuseTv.setVisibility(View.GONE);
				}
				if(areaNames!=null&&areaNames.length>0){
					holder.adminTv.setVisibility(View.VISIBLE);
				}else{
					holder.adminTv.setVisibility(View.GONE);
				}
			}
		}
		

		// Must be refreshed on every bind, since listeners and callbacks read it to locate the
		// member; a recycled row now showing position 8 reports 8, not its old position.
		holder.catalogTv.setTag(position);
		// New listeners are made on each bind, so popups cached in the old listeners go away with
		// them.
		holder.agreeTv.setOnClickListener(new DepartmentClickListener(this,holder));
		holder.refuseTv.setOnClickListener(new JobClickListener( this,holder));
		holder.adminTv.setOnClickListener(new AreaClickListener(this, holder));
		
		return convertView;
	}

	

	public List<MembersEntity> getMembers() {
		return members;
	}

	/**
	 * A null argument empties the current list in place, which also empties the caller's list if
	 * that list was passed in. A non-null list is adopted by reference.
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
	 * Appends to the current list object, so the list first given to the constructor or setMembers
	 * grows too.
	 */
	public void addMembers(List<MembersEntity> Members) {
		members.addAll(Members);
		notifyDataSetChanged();
	}
	
/**
 * Caches a row's views. agreeTv shows the department, refuseTv the job and adminTv the area, and
 * their tags carry the pending values used by the click flows.
 */
class MembersViewHolder{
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
