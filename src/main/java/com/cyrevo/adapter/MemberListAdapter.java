/*
 * Backs a list of club members. getView inflates a row or reuses one, fills in the tips text,
 * avatar, name and gender icon, and stores the row position in the hidden catalog view's tag. Each
 * bind attaches new click and long-click listeners that read that tag when they fire, so they act
 * on the position the reused view was last bound to. Those listener classes and
 * MemberDeleteCallback read and change the package-visible persons list, club id, activity and
 * dialog directly.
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
import com.cyrevo.costom.view.PopupInquiryDialog;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends BaseAdapter {
    Context context;
    String clubId;//班级id
    Activity activity;
    /**
     * Shared with the listeners; MemberDeleteCallback removes entries from it directly and then
     * calls notifyDataSetChanged.
     */
    List<PersonEntity> persons;
    /**
     * Holds the delete dialog shown most recently; the long-click listener sets it and the cancel
     * and confirm handlers dismiss it.
     */
    PopupInquiryDialog dialog;
    private boolean editable;
    private int mode;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    class MemberViewHolder {
        TextView catalogTv;
        ImageView iconImage;
        TextView nameTv;
        ImageView sexImage;
        TextView schoolTv;
        TextView refusesTv;
        TextView agreesTv;
        public TextView adminTv;
    }

    @Override
    public Object getItem(int i) {
        return getPerson(i);
    }

    public MemberListAdapter(Context context, String mclubId, ArrayList<PersonEntity> aList, boolean editableTmp, int mmode) {
        super();

        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        activity=(Activity)context;
        // The caller's list is kept by reference, so changes made outside show up after the next
        // notifyDataSetChanged.
        this.persons = aList;
        this.clubId=mclubId;
        this.editable=editableTmp;
        this.mode=mmode;

        this.imageLoader = CommonUtils2.getImageLoader();
        this.displayOptions = CommonUtils2.getLoadingImageOptions();
    }

    public void setPersons(List<PersonEntity> personLists) {
        this.persons = personLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Requires persons to be non-null, because there is no null check here.
        return this.persons.size();
    }

    public PersonEntity getPerson(int index) {
        return this.persons.get(index);
    }

    @Override
    public long getItemId(int aIndex) {
        return aIndex;
    }

    @Override
    public View getView(int index, View aView, ViewGroup aViewGroup) {
        MemberViewHolder holder = null;
        if (aView == null) {
            holder = new MemberViewHolder();
            aView = LayoutInflater.from(this.context).inflate(
                    R.layout.list_member_sort_item, null);
            holder.catalogTv = (TextView) aView.findViewById(R.id.catalog);
            holder.iconImage = (ImageView) aView.findViewById(R.id.user_icon_im);
            holder.nameTv = (TextView) aView.findViewById(R.id.name_tv);
            holder.sexImage = (ImageView) aView.findViewById(R.id.sex_im);
            holder.schoolTv = (TextView) aView.findViewById(R.id.shcool_tv);
            holder.refusesTv = (TextView) aView.findViewById(R.id.refuses_tv);
            holder.agreesTv = (TextView) aView.findViewById(R.id.agrees_tv);
            /** 添加班级管理员部分 */
            holder.adminTv = (TextView) aView.findViewById(R.id.admin_tv);

            aView.setTag(holder);
        } else {
            holder = (MemberViewHolder) aView.getTag();
        }
        // The catalog header is hidden on every row; here it only carries the position tag.
        holder.catalogTv.setVisibility(View.GONE);

        PersonEntity membersEntity =this.persons.get(index);

        holder.schoolTv.setText(membersEntity.getTips());
        this.imageLoader.displayImage(membersEntity.getAvatar(), holder.iconImage,
                this.displayOptions);

        holder.nameTv.setText(membersEntity.getTruename());

        //获取性别图片
        CommonUtils2.setGenderIcon((Activity)context,holder.nameTv,membersEntity.getGender());

        // The approve, reject and admin views in the shared layout are hidden for every row of
        // this list.
        holder.agreesTv.setVisibility(View.GONE);
        holder.refusesTv.setVisibility(View.GONE);

        holder.adminTv.setVisibility(View.GONE);

        // Set again on each bind, so a recycled view's tag always matches its current position.
        holder.catalogTv.setTag(index);

        aView.setOnClickListener(new MemberItemClickListener(this, holder));
        aView.setOnLongClickListener(new MemberItemLongClickListener(this, holder));
        return aView;
    }

    public List<PersonEntity> getPersons(){
        return this.persons;
    }

    /**
     * A null argument empties the current list in place; any other list replaces it by reference.
     */
    public void updatePersons(List<PersonEntity> personLists) {
        if (null == personLists) {
            persons.clear();
        } else {
            persons = personLists;
        }
        notifyDataSetChanged();// 重新刷新界面
    }

    /**
     * Appends to the current list in place, so that list must be mutable and the argument non-null
     * for addAll.
     */
    public void addPersons(List<PersonEntity> personLists) {
        persons.addAll(personLists);
        notifyDataSetChanged();// 重新刷新界面
    }
}
