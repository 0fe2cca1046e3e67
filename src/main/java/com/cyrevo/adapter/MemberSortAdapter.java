/*
 * Binds a letter-sorted member list into rows. Each row has a section header on the first row of
 * each letter, plus avatar, name, tips and department, job and admin controls. The manager flag
 * and the view mode decide which controls are visible. Tapping a control starts the department,
 * job or admin listener, which sends a request and writes the result back into the SortModel
 * items. Every listener finds its member through the row position that getView stores as the
 * catalog view's tag. Job and department names are copied into arrays once, in the constructor,
 * for the pickers.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.DepartmentEntity;
import com.cyrevo.entity.JobEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录适配器
 *
 */
public class MemberSortAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * The same object as context, cast once, so the constructor needs an Activity.
	 */
	Activity activity;
	Context context;// 上下文
	List<SortModel> items = null;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	String groupId;
	ArrayList<JobEntity> jobs;
	ArrayList<DepartmentEntity> departments;
	String[] jobNames;
	String[] departmentNames;

	/**
	 * Only in mode 100 do the department and job pickers open when tapped.
	 */
	int viewMode;
	
	private boolean manageMode;

	@Override
	public Object getItem(int position) {
		return getSortMember(position);
	}
	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public MemberSortAdapter(Context context, String groupId,List<SortModel> items, ArrayList<JobEntity> jobs,
			ArrayList<DepartmentEntity> departments,boolean isManager,int viewMode) {
		this.context = context;
		activity=(Activity)context;
		this.items = items;
		this.jobs = jobs;
		this.groupId = groupId;
		this.departments = departments;
		this.manageMode = isManager;
		this.viewMode = viewMode;
		imageLoader = CommonUtils2.getImageLoader();
		displayOptions = CommonUtils2.getLoadingImageOptions();
		// A name array stays null when its list is null or empty, and outside manager mode getView
		// then hides the matching label.
		if (jobs != null && jobs.size() > 0) {
			jobNames = new String[jobs.size()];
			for (int i = 0; i < jobs.size(); i++) {
				jobNames[i] = jobs.get(i).getJob();
			}
		}
		
		if (departments != null && departments.size() > 0) {
			departmentNames = new String[departments.size()];
			for (int i = 0; i < departments.size(); i++) {
				departmentNames[i] = departments.get(i).getDepartment();
			}
		}
	}

	/**
	 * 替换元素，并且更新适配器
	 * 
	 * @param items
	 */
	public void setItems(List<SortModel> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// There is no null check, so items must be set before the list view asks for a count.
		return items.size();
	}

	public SortModel getSortMember(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int i, View view, ViewGroup arg2) {
		final ViewHolder holder;
		// Inflation and lookups happen only for a new row. Recycled rows reuse the holder stored
		// in their tag.
		if (view == null) {
			holder = new ViewHolder();

			view = LayoutInflater.from(context).inflate(
					R.layout.list_member_sort_item, null);

			holder.catalogTv = (TextView) view.findViewById(R.id.catalog);
			holder.avatarIv = (ImageView) view.findViewById(R.id.user_icon_im);
			holder.nameTv = (TextView) view.findViewById(R.id.name_tv);
			holder.sexIv = (ImageView) view.findViewById(R.id.sex_im);
			holder.schoolTv = (TextView) view.findViewById(R.id.shcool_tv);
			holder.refuseTv = (TextView) view.findViewById(R.id.refuses_tv);
			holder.agreeTv = (TextView) view.findViewById(R.id.agrees_tv);
			holder.adminTv = (TextView) view.findViewById(R.id.admin_tv);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		SortModel sortModel = items.get(i);

		// 根据位置获取分类的首字母char ascii值
		int section = getSectionForPosition(i);

		// 如果i位置等于该分类首字母的Char的位置，则认为是第一次出现
		if (i == getPositionForSection(section)) {
			// Example: sort letters "B" at rows 3 and 4 give section 66, and
			// getPositionForSection(66) returns 3. Row 3 shows the header and row 4 hides it.
			holder.catalogTv.setVisibility(View.VISIBLE);
			holder.catalogTv.setText(sortModel.getSortLetters());
		} else {
			holder.catalogTv.setVisibility(View.GONE);
		}

		SortModel info = items.get(i);
		PersonEntity member = info.getPerson();

		holder.schoolTv.setText(member.getTips());
		imageLoader.displayImage(member.getAvatar(),
				holder.avatarIv,displayOptions);

		holder.nameTv.setText(member.getTruename());
		CommonUtils2.setGenderIcon((Activity)context, holder.nameTv, member.getGender());

		if(StringUtils.isBlank(info.getDepartment())){
			holder.agreeTv.setText(info.getDepartment());
		} else {
			holder.agreeTv.setText(info.getDepartment());
		}

		// A blank job falls back to the default member label.
		if(StringUtils.isBlank(info.getJob())){
			holder.refuseTv.setText("成员");
		} else {
			holder.refuseTv.setText(info.getJob());
		}

		// In manager mode only the admin toggle matters and both labels are hidden. A gray
		// background marks a non-admin and a blue one marks an admin.
		if(manageMode ){
			if(sortModel.getAdmin() == 0){
				holder.adminTv.setVisibility(View.VISIBLE);
				holder.adminTv.setBackgroundResource(R.drawable.radius_gray);
			} else {
				holder.adminTv.setBackgroundResource(R.drawable.radius_blue);
			}
			holder.agreeTv.setVisibility(View.GONE);
			holder.refuseTv.setVisibility(View.GONE);
		} else {
			// Outside manager mode the admin toggle is hidden. The label visibility set for mode
			// 100 is then overridden: each label shows only if there are names to choose from.
			if(viewMode == 100){
				holder.agreeTv.setVisibility(View.VISIBLE);
				holder.refuseTv.setVisibility(View.VISIBLE);
				holder.adminTv.setVisibility(View.GONE);
			} else {
				holder.adminTv.setVisibility(View.GONE);
			}
			
			if (departmentNames != null && departmentNames.length > 0) {
				holder.agreeTv.setVisibility(View.VISIBLE);
			}else {
				holder.agreeTv.setVisibility(View.GONE);				
			}
			if (jobNames != null && jobNames.length > 0) {
				holder.refuseTv.setVisibility(View.VISIBLE);
			} else {
				holder.refuseTv.setVisibility(View.GONE);		
			}
		}

		// This must be written on every bind because the row may be recycled. Every listener and
		// callback reads it to find its member.
		holder.catalogTv.setTag(i);

		// New listener objects are made on each bind, so a picker popup belongs to one bind of the
		// row.
		holder.agreeTv.setOnClickListener(new DepartmentPopupListener(this, holder));
		holder.refuseTv.setText(StringUtils.isBlank(info.getJob()) ? "成员" : info.getJob());
		holder.refuseTv.setOnClickListener(new JobPopupListener(this, holder));
		holder.adminTv.setOnClickListener(new AdminClickListener(this, holder));
		return view;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section is the char code of the first sort letter, for example 65 for "A". An empty
		// sort string throws here.
		return items.get(position).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		// Returns null, so this adapter supplies no section objects.
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// Scans from the top and returns the first row whose upper-cased first sort letter equals
		// the code, or -1 if none does. getView calls this for every row.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = items.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 *
	 * @param str
	 * @return
	 */
	private String toSectionLetter(String str) {
		// Examples: " bob" gives "B" and "3d" gives "#". An empty or all-space string throws.
		String letter = null;
		letter = str.trim().substring(0, 1).toUpperCase();
		if (letter.matches("[A-Z]")) {

		} else {
			letter = "#";
		}
		return letter;
	}

	class ViewHolder {
		TextView catalogTv;
		ImageView avatarIv;
		TextView nameTv;
		ImageView sexIv;
		TextView schoolTv;
		TextView refuseTv;
		TextView agreeTv;
		public TextView adminTv;
	}

	/**
	 * Returns the live list, so outside changes show up after the next notify.
	 */
	public List<SortModel> getItems() {
		return items;
	}

	/**
	 * Same effect as setItems: swaps the list and rebinds.
	 */
	public void replaceItems(List<SortModel> items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
