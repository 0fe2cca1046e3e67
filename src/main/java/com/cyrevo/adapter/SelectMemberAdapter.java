/*
 * Backs a member picker list sorted by letter. Each row shows the avatar, user name, gender icon,
 * college text and a checkbox that mirrors the item's checked flag. A letter header appears only
 * on the first row of each section, worked out through the SectionIndexer methods. Taps go to
 * SelectMemberClickListener, which reads the position from the catalog view's tag and returns the
 * choice to the activity in single-select mode.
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
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.sortbar.SortModel;
import com.cyrevo.utils.CommonUtils2;

import java.util.List;

public class SelectMemberAdapter extends BaseAdapter implements
        SectionIndexer {
    private Context context;
    Activity activity;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Package-visible so the click listener can read and toggle items; setItems and refreshItems
     * replace it by reference.
     */
    List<SortModel> items;
    boolean singleSelect;//是否是单选模式（true:单选，false:多选）
    private String clubId;

    public SelectMemberAdapter(Context mcontext, String mClubId, List<SortModel> items, boolean singleSelect) {
        this.context = mcontext;
        // Requires an Activity; the click listener calls setResult and finish on it.
        activity = (Activity) mcontext;
        this.items = items;
        this.singleSelect = singleSelect;
        this.clubId = mClubId;

        this.imageLoader = CommonUtils2.getImageLoader();
        this.displayOptions = CommonUtils2.getLoadingImageOptions();
    }

    public void setItems(List<SortModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectMemberViewHolder holder = null;
        if (null == view) {
            holder = new SelectMemberViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.list_members_select_items, null);
            holder.catalogTv = (TextView) view.findViewById(R.id.catalog);
            holder.iconImage = (ImageView) view.findViewById(R.id.user_icon_im);
            holder.nameTv = (TextView) view.findViewById(R.id.user_name_tv);
            holder.collageTv = (TextView) view.findViewById(R.id.collage_tv);

            holder.checkBox = (CheckBox) view.findViewById(R.id.media_cbx);
            // The checkbox is not clickable, so taps reach the row listener, which updates both
            // the model flag and the box.
            holder.checkBox.setClickable(false);

            view.setTag(holder);
        } else {
            holder = (SelectMemberViewHolder) view.getTag();
        }
        SortModel thisItem = items.get(position);

        int section = getSectionForPosition(position);
        // With sort keys A, A, B: row 0 has section 65 and the first match is 0, so a header
        // shows; row 1 also maps to 0, so it is hidden; row 2 is the first B, so it shows. A
        // lowercase first letter gives a code that no uppercased key matches, so the scan returns
        // -1 and no header shows.
        if (position == getPositionForSection(section)) {
            holder.catalogTv.setVisibility(View.VISIBLE);
            // The header text is the whole sort key string.
            holder.catalogTv.setText(thisItem.getSortLetters());
        } else {
            holder.catalogTv.setVisibility(View.GONE);
        }

        PersonEntity member = thisItem.getPerson();
        //头像
        imageLoader.displayImage(member.getAvatar(), holder.iconImage,
                displayOptions);
        //姓名 + 性别
        holder.nameTv.setText(member.getUname());
        CommonUtils2.setGenderIcon((Activity) context, holder.nameTv, member.getGender());
        holder.collageTv.setText(thisItem.getCollage());
        // Set on each bind, so the listener on a recycled row reads the current position.
        holder.catalogTv.setTag(position);
        // Both branches set the state, so a recycled checkbox never keeps an earlier row's tick.
        if (thisItem.isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        view.setOnClickListener(new SelectMemberClickListener(this, holder));
        return view;
    }

    // /////////////// sectionindexer //////////
    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the key's first character, so B gives 66; an empty key
        // throws StringIndexOutOfBoundsException.
        return items.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose uppercased first character equals the
        // section, or -1 if none does; getView runs it once per bound row.
        for (int i = 0; i < getCount(); i++) {
            String sortKey = items.get(i).getSortLetters();
            char firstChar = sortKey.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    private String toSectionKey(String item) {
        String key = item.trim().substring(0, 1).toUpperCase();
        if (key.matches("[A-Z]")) {
            return key;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // No section array is given; callers get null.
        return null;
    }

    public List<SortModel> getItems() {
        return items;
    }

    /**
     * Same as setItems: replaces the list by reference and redraws.
     */
    public void refreshItems(List<SortModel> showItems) {
        this.items = showItems;
        this.notifyDataSetChanged();
    }

    class SelectMemberViewHolder {
        TextView catalogTv;
        ImageView iconImage;
        TextView nameTv;
        public TextView collageTv;
        public TextView subtitleTv;
        public TextView detailTv;
        public CheckBox checkBox;
    }
}
