/*
 * Lists person entries with avatar, nickname, formatted time and description, reusing rows through
 * a tag-held holder; getPersons exposes the backing list, addPersons appends to it and setPersons
 * replaces it, each change refreshing the list.
 */
package com.cyrevo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TimeUtils;

import java.util.ArrayList;

public class PersonListAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<PersonEntity> persons;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private String keyword;
	private String label;

	public PersonListAdapter(Activity activity,
			ArrayList<PersonEntity> personList) {
		this.activity = activity;
		this.persons = personList;
		imageLoader = ImageLoader.getInstance();
		displayOptions = CommonUtils2.getLoadingImageOptions();

	}

	public int getCount() {
		// A null list counts as empty.
		return persons == null ? 0 : persons.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PersonViewHolder holder;
		// Inflating and the four view lookups happen only for a new row; recycled rows take the
		// holder from their tag.
		if (convertView == null) {
			holder = new PersonViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_task_add_items, null);
			holder.avatarIv = (ImageView) convertView
					.findViewById(R.id.im_user_head);
			holder.nicknameTv = (TextView) convertView
					.findViewById(R.id.nickname_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.fromTv = (TextView) convertView.findViewById(R.id.from_tv);
			convertView.setTag(holder);
		} else {
			holder = (PersonViewHolder) convertView.getTag();
		}

		PersonEntity personEntity = persons.get(position);
		// Every field is set on each bind, so nothing from a recycled row's earlier person
		// remains.
		imageLoader.displayImage(personEntity.getAvatar(), holder.avatarIv,
				displayOptions);
		holder.nicknameTv.setText(personEntity.getUname());
		holder.timeTv.setText(TimeUtils.formatTime(personEntity.getAddtime()));
		// The description goes into the view named fromTv.
		holder.fromTv.setText(personEntity.getDesc());
		return convertView;
	}

	class PersonViewHolder {
		public ImageView avatarIv;
		public TextView nicknameTv;
		public TextView timeTv;
		public TextView fromTv;
	}

	/**
	 * Returns the list field itself, so changes made through it show after the next refresh.
	 */
	public ArrayList<PersonEntity> getPersons() {
		return persons;
	}

	public void addPersons(ArrayList<PersonEntity> addPersons) {
		// Appends in place, so the list must be non-null; setPersons can supply one first.
		persons.addAll(addPersons);
		notifyDataSetChanged();
	}

	public void setPersons(ArrayList<PersonEntity> persons) {
		this.persons = persons;
		notifyDataSetChanged();
	}
}
