/*
 * Binds a letter-sorted list of members awaiting review. Each row has a section header on the
 * first row of each letter, plus avatar, name, tips, and agree and refuse buttons. Each bind
 * stores the row position as the catalog view's tag. The agree and refuse listeners and their
 * callbacks read it to find the member and then record status 10 or -1 in its SortModel. A status
 * of 10 shows as already approved on the next bind.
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
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

import java.util.List;

public class SortMemberAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * The same object as context, cast once, so the constructor needs an Activity.
	 */
	Activity activity;
	private Context context;// 上下文
	List<SortModel> items = null;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	String groupId;

	@Override
	public Object getItem(int position) {
		return getSortMember(position);
	}
	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public SortMemberAdapter(Context context, List<SortModel> items,String groupId) {
		this.context = context;
		activity=(Activity)context;
		this.items = items;
		this.groupId = groupId;
		imageLoader = CommonUtils2.getImageLoader();
		displayOptions=CommonUtils2.getLoadingImageOptions();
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
		// items must be non-null before the list view asks for a count.
		return this.items.size();
	}

	public SortModel getSortMember(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when setItems replaces the list.
		return position;
	}

	@Override
	public View getView(final int i, View view, ViewGroup arg2) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();

			view = LayoutInflater.from(context).inflate(R.layout.list_member_sort_item,
					null);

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
		// The admin toggle is always hidden in this list.
		holder.adminTv.setVisibility(View.GONE);

		SortModel sortModel = items.get(i);

		// 根据位置获取分类的首字母char ascii值
		int section = getSectionForPosition(i);

		// 如果i位置等于该分类首字母的Char的位置，则认为是第一次出现
		if (i == getPositionForSection(section)) {
			// Example: sort letters "A", "A", "C" at rows 0 to 2. Rows 0 and 2 show headers, while
			// row 1's section 65 maps back to row 0 and so hides.
			holder.catalogTv.setVisibility(View.VISIBLE);
			holder.catalogTv.setText(sortModel.getSortLetters());
		} else {
			holder.catalogTv.setVisibility(View.GONE);
		}

		SortModel info = items.get(i);

		PersonEntity member = info.getPerson();

		holder.schoolTv.setText(info.getSchool());

		imageLoader.displayImage( member.getAvatar(), holder.avatarIv,displayOptions);

		holder.nameTv.setText(member.getUname());
		CommonUtils2.setGenderIcon((Activity)context, holder.nameTv, member.getGender());

		holder.schoolTv.setText(member.getTips());

		// Both labels are reset on every bind because the row may be recycled from one whose text
		// a callback changed, such as "已拒绝".
		holder.agreeTv.setText(R.string.agree);

		holder.refuseTv.setText(R.string.refuse);
		holder.catalogTv.setTag(i);
		// An approved member keeps the approved text and gets no agree listener, so it cannot be
		// approved twice. Any other status, including -1, can still be approved.
		if(info.getStatus() == 10){
			holder.agreeTv.setText("已通过");
			holder.agreeTv.setOnClickListener(null);
		}
		else{
			holder.agreeTv.setOnClickListener(new AgreeClickListener(this, holder));
		}
		// Refuse stays tappable for every status, including approved members.
		holder.refuseTv.setOnClickListener(new RefuseClickListener(this, holder));
		return view;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section is the char code of the first sort letter, for example 67 for "C". An empty
		// sort string throws here.
		return items.get(position).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// Scans from the top and returns the first row whose upper-cased first sort letter equals
		// the code, or -1 if none does.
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
		String letter = str.trim().substring(0, 1).toUpperCase();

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
}
