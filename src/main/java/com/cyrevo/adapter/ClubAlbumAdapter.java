/*
 * Binds club album entities to grid cells and tracks which albums the user checks. bindData sizes
 * each cell by position, loads its cover and wires its check box to onCheckedChanged, which
 * updates the entity's selected flag, selectedCount and the selectFull flag that blocks new picks
 * at maxSelect. ClubAlbumActivity hears about counts through onIndexChanged. setCheckable and
 * setAllSelected act on the last bound cell's check box and do nothing before any cell is bound.
 */
package com.cyrevo.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.ablum.ArrayViewAdapter;
import com.cyrevo.ablum.CenterCropLoadingListener;
import com.cyrevo.club.ClubAlbumActivity;
import com.cyrevo.entity.ClubAlbumEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 社团相册列表适配器
 * 
 */
public class ClubAlbumAdapter extends ArrayViewAdapter<ClubAlbumEntity>
		implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * Hold the most recently bound cell's views; each bindData call overwrites them.
	 */
	ImageView backgroundIv;
    private TextView nameTv,numTv;
    CheckBox checkBox;
	/**
	 * When true, cells get check boxes and a fixed 300x300 size with side margins, giving two
	 * columns.
	 */
	private boolean selectable;
	private int selectedCount;
	/**
	 * Set when selectedCount reaches maxSelect; while set, checking an unselected album is undone.
	 */
	private boolean selectFull;
	private int maxSelect;
    private ClubAlbumActivity activity;

	public ClubAlbumAdapter(ClubAlbumActivity album,
			Collection<ClubAlbumEntity> list, boolean selectable) {
		super(album, R.layout.grid_organiza_album_item);
        activity=album;
		imageLoader = ImageLoader.getInstance();
		displayOptions = CommonUtils2
				.getDefaultImageOptions();
		this.selectable=selectable;
		setItems(list);
	}

	@Override
	protected int[] getViewIds() {
		// The order matters: viewAt indexes this array as 0 thumb, 1 check box, 2 background, 3
		// name, 4 count, 5 cell layout.
		return new int[] {R.id.media_thumb, R.id.media_cbx,R.id.img_bg,R.id.thumbname_tv,R.id.thumbnum_tv,R.id.layout_ss,
				};
	}
	private CenterCropLoadingListener loadingListener = new CenterCropLoadingListener();
	private boolean showDetails=true;
	
	
	@Override
	@SuppressLint("NewApi")
	protected void bindData(final int position,  ClubAlbumEntity item ) {
	
		if(selectable){
			// Positions 0 and 1 form the first row and get a 40 px top margin; even positions take
			// a 28 px left margin, odd ones a 28 px right margin. Example: position 4 gets (28, 0,
			// 0, 0) and position 1 gets (0, 40, 28, 0).
			if(position==0){
				android.widget.RelativeLayout.LayoutParams params=new android.widget.RelativeLayout.LayoutParams(300,300);
		        params.setMargins(28, 40, 0, 0);
		        viewAt(5).setLayoutParams(params);
			}else if(position==1){
				android.widget.RelativeLayout.LayoutParams params=new android.widget.RelativeLayout.LayoutParams(300,300);
		        params.setMargins(0, 40, 28, 0);
		        viewAt(5).setLayoutParams(params);
			}else if(position%2==0){
				android.widget.RelativeLayout.LayoutParams params=new android.widget.RelativeLayout.LayoutParams(300,300);
		        params.setMargins(28, 0, 0, 0);
		        viewAt(5).setLayoutParams(params);
			}else{
				android.widget.RelativeLayout.LayoutParams params=new android.widget.RelativeLayout.LayoutParams(300,300);
		        params.setMargins(0, 0, 28, 0);
		        viewAt(5).setLayoutParams(params);
			}
		}else{
			// Unselectable cells keep their natural size; only the first two get the top margin.
			if(position==0){
				RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		        params.setMargins(0, 40, 0, 0);
		        viewAt(5).setLayoutParams(params);
			}else if(position==1){
				android.widget.RelativeLayout.LayoutParams params=new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		        params.setMargins(0, 40, 0, 0);
		        viewAt(5).setLayoutParams(params);
			}else {
				android.widget.RelativeLayout.LayoutParams params=new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		        params.setMargins(0, 0, 0, 0);
		        viewAt(5).setLayoutParams(params);
			}
		}
		
		loadImage(item.getAvatar(), imageAt(0));
		checkBox = (CheckBox) viewAt(1);
		if(selectable)
			checkBox.setVisibility(View.VISIBLE);
		else
			checkBox.setVisibility(View.GONE);
		// The tag is set before setChecked below, because that call can fire onCheckedChanged,
		// which reads the position back from this tag.
		checkBox.setTag(position);
		checkBox.setOnCheckedChangeListener(this);
		checkBox.setOnClickListener(this);
		backgroundIv=(ImageView) viewAt(2);
		// Setting the box from item's own flag leaves the count alone: the callback this fires
		// finds the entity already in the matching state, even when the box was recycled from
		// another cell.
		if(item.isSelected())
			checkBox.setChecked(true);
		else
			checkBox.setChecked(false);
		
		numTv=(TextView) viewAt(4);
		numTv.setText(item.getNum());
		nameTv=(TextView) viewAt(3);
		nameTv.setText(item.getAlbumname());
	
	}

	/**
	 * Does nothing when no ImageLoader is held.
	 */
	protected void loadImage(String url, ImageView iv) {
		if (imageLoader != null) {
			
			
			imageLoader.displayImage(url,
					iv, displayOptions,loadingListener);
		}
	}

	
	@Override
	public void onCheckedChanged(CompoundButton view, boolean isChecked) {
		int position = (Integer) view.getTag();
		ClubAlbumEntity entity = getItem(position);

		if (isChecked) {
			// At the limit a new pick is reverted: setChecked(false) calls back into this method
			// with isChecked false, and since the entity is still unselected that nested call
			// changes nothing.
			if (selectFull && !entity.isSelected()) {
				view.setChecked(false);
				activity.onIndexChanged(10);
			} else if (!entity.isSelected()) {
				Animation animation = AnimationUtils.loadAnimation(activity,
						R.anim.photo_checked);
				view.startAnimation(animation);

				entity.setSelected(true);
		
				// Example: with maxSelect 3 and two albums picked, this pick makes the count 3 and
				// sets selectFull.
				selectedCount++;
				
				if (selectedCount == maxSelect) {
					selectFull = true;
				}
			}
		} else {
			// Only a selected entity lowers the count, and any unselect frees a slot by clearing
			// selectFull.
			if (entity.isSelected()) {
				entity.setSelected(false);
				selectedCount--;
				if (selectFull) {
					selectFull = false;
				}
			}
		}
	}
	
	/**
	 * Sets the count from outside and reports it. This can set selectFull but never clears it, and
	 * with no maxSelect (0) there is no limit to reach.
	 */
	public void setSelectedCount(int selectedNum) {
		selectedCount = selectedNum;
		activity.onIndexChanged(selectedCount);
		if (maxSelect > 0 && selectedCount == maxSelect) {
			selectFull = true;
		}
	}
	
	@Override
	@SuppressLint("NewApi")
	public void onClick(View view) {
		view.getId();
		
	}
	
	
	/**
	 * Hiding check boxes also clears every entity's selected flag and passes the items back to
	 * setItems; showing them changes no flags.
	 */
	public void setCheckable(boolean checkable) {
		if (checkBox != null) {
			if (!checkable) {
				checkBox.setVisibility(View.GONE);
				List<ClubAlbumEntity> list = getItemList();
				Collection<ClubAlbumEntity> collection = new ArrayList<ClubAlbumEntity>();
				for (ClubAlbumEntity item : list) {
					if (item.isSelected()) {
						item.setSelected(false);
						collection.add(item);
					} else {
						collection.add(item);
					}
				}
				setItems(collection);
			} else {
				checkBox.setVisibility(View.VISIBLE);
			}
		}
	}
	

	/**
	 * Sets every item's selected flag to b and passes the items back to setItems, showing or
	 * hiding the last bound check box to match.
	 */
	public void setAllSelected(boolean b) {
		if (checkBox != null) {
			if (b) {
				checkBox.setVisibility(View.VISIBLE);
				List<ClubAlbumEntity> list = getItemList();
				Collection<ClubAlbumEntity> collection = new ArrayList<ClubAlbumEntity>();
				for (ClubAlbumEntity item : list) {
					if (item.isSelected()) {
						item.setSelected(true);
						collection.add(item);
					} else {
						collection.add(item);
						item.setSelected(true);
					}
				}
				setItems(collection);
			} else {
				checkBox.setVisibility(View.GONE);
				List<ClubAlbumEntity> list = getItemList();
				Collection<ClubAlbumEntity> collection = new ArrayList<ClubAlbumEntity>();
				for (ClubAlbumEntity item : list) {
					if (item.isSelected()) {
						item.setSelected(false);
						collection.add(item);
					} else {
						collection.add(item);
					}
				}
				setItems(collection);

			}
		}
	}
	
	/**
	 * Only stores the flags; bindData reads selectable when a cell is next bound.
	 */
	public void setModes(boolean selectable,boolean showDetails) {
		this.selectable=selectable;
		this.showDetails=showDetails;
	}
}
