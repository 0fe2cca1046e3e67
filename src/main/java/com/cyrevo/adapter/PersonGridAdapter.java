/*
 * Binds people into grid_person_item cells showing each person's avatar and uname. Each bind tags
 * the name view with the cell position and attaches a PersonGridClickListener, which reads that
 * tag to find the person in mPersons and open that person's notify list. The list and context are
 * package-visible for that listener, and a null list shows as an empty grid.
 */
package com.cyrevo.adapter;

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
import com.cyrevo.costom.view.PopupInquiryDialog;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class PersonGridAdapter extends BaseAdapter{
	ArrayList<PersonEntity> mPersons;
	Context mContext;
	
	public PersonGridAdapter(ArrayList<PersonEntity> list, Context context){
		mPersons = list;
		mContext = context;
		mImageLoader = CommonUtils2.getImageLoader();
		// The loader and loading options come from CommonUtils2 and are reused for every cell's
		// avatar.
		mDisplayOptions = CommonUtils2.getLoadingImageOptions();
	}
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayOptions;
	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}
	
	@Override
	public int getCount() {
		return mPersons==null?0:mPersons.size();
	}
	public PersonEntity getEntity(int position){
		return mPersons.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonViewHolder holder;
		// A null convertView means a new cell is inflated and its two child views are cached in a
		// holder on its tag; otherwise that holder is reused.
		if(convertView==null){
			holder = new PersonViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_person_item,null);
			holder.iconImage = (ImageView)convertView.findViewById(R.id.icon_im);
			holder.nameText = (TextView)convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		}else{
			holder = (PersonViewHolder)convertView.getTag();
		}
		PersonEntity entity = mPersons.get(position);
		holder.nameText.setText(entity.getUname());
		mImageLoader.displayImage(entity.getAvatar(), holder.iconImage,mDisplayOptions);
		// Stored as a boxed Integer that the listener unboxes. It must be set on every bind
		// because holders are recycled between cells.
		holder.nameText.setTag(position);
		// A new listener per bind, tied to the holder, so a tap resolves the person from the
		// holder's latest tag.
		convertView.setOnClickListener(new PersonGridClickListener(this,holder));
		return convertView;
	}
	private PopupInquiryDialog dialog;
	class PersonViewHolder{
		public ImageView iconImage;
		public TextView nameText;
	}
}
