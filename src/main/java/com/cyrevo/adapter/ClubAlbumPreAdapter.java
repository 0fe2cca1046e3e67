/*
 * Shows club photos in a grid with a checkbox per cell and tracks which photos are ticked.
 * bindData loads each thumbnail through the shared image loader and wires the cell's checkbox to
 * this adapter, with the cell position stored in its tag. onCheckedChanged uses that tag to find
 * the photo, then updates the entity's selected flag, the running selectedCount and a limitReached
 * flag compared against maxCount. setSelectedCount seeds the count from outside. setCheckBoxMode
 * and setAllSelected rewrite the selected flag on every item and pass the list back through
 * setItems.
 */
package com.cyrevo.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.ablum.ArrayViewAdapter;
import com.cyrevo.ablum.CenterCropLoadingListener;
import com.cyrevo.club.ClubAlbumPreActivity;
import com.cyrevo.entity.ClubPhotoEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClubAlbumPreAdapter extends ArrayViewAdapter<ClubPhotoEntity> implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Owner activity: it receives the onPageChanged callbacks and is the context for the check
	 * animation.
	 */
	private ClubAlbumPreActivity activity;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Count of items treated as selected: incremented on a new tick, decremented on an untick, and
	 * overwritten by setSelectedCount.
	 */
	private int selectedCount;

	private boolean showCheckBox;

	/**
	 * Selection cap: limitReached becomes true once selectedCount equals maxCount, and the next
	 * untick of a selected item clears it.
	 */
	private int maxCount;
	private boolean limitReached;

	/**
	 * Checkbox of the most recently bound cell, replaced on every bindData; setCheckBoxMode and
	 * setAllSelected act on this one view and do nothing while it is null, that is, before any
	 * cell has been bound.
	 */
	CheckBox checkBox;

	ImageView backgroundView;

	/**
	 * One listener instance shared by every image load in this adapter.
	 */
	private CenterCropLoadingListener loadListener = new CenterCropLoadingListener();
	

	/**
	 * Uses grid_organiza_album_pre_item as the cell layout through the base class and loads the
	 * given photos; showCheckBox decides whether each bound cell's checkbox is visible.
	 */
	public ClubAlbumPreAdapter(ClubAlbumPreActivity act,
		Collection<ClubPhotoEntity> list, boolean showCheckBox) {
		super(act, R.layout.grid_organiza_album_pre_item);
		activity = act;
		imageLoader = ImageLoader.getInstance();
		displayOptions = CommonUtils2.getDefaultImageOptions();
		this.showCheckBox = showCheckBox;

		setItems(list);
	}

	@Override
	protected int[] getViewIds() {
		// The order is fixed: bindData looks children up by index into this array (0 thumbnail, 1
		// checkbox, 2 background, 5 the layout that gets the margin).
		return new int[] { R.id.media_thumb, R.id.media_cbx,

		R.id.img_bg, R.id.thumbname_tv, R.id.thumbnum_tv,R.id.layout_ss
		};
	}

	@SuppressLint("NewApi")
	@Override
	protected void bindData(int position, ClubPhotoEntity item) {
		
		// the first row gets a top margin
		if(position==0||position==1||position==2||position==3){
			// Positions 0 through 3, the first four cells, get fresh WRAP_CONTENT params with a
			// 40-pixel top margin on view index 5.
			android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 40, 0, 0);
			viewAt(5).setLayoutParams(params);
			
		}else{
			// Every other position also gets fresh params with all margins set to 0, so each bind
			// replaces whatever params the view held before.
			android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);
			viewAt(5).setLayoutParams(params);
		}
		
		String uriString = item.getPhotourl();

		loadImage(uriString, imageAt(0));

		checkBox = (CheckBox) viewAt(1);

		if (showCheckBox) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
		}

		// A single listener serves all cells, so the position travels in the tag; for example, the
		// cell at position 7 reports 7 when it is toggled.
		checkBox.setTag(Integer.valueOf(position));
		checkBox.setOnCheckedChangeListener(this);
		checkBox.setOnClickListener(this);

		backgroundView = (ImageView) viewAt(2);

		// The listener is already attached, so syncing the box to item.isSelected() can fire
		// onCheckedChanged; that call changes nothing, because the handler only acts when the box
		// state differs from the item's flag.
		if (item.isSelected()) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}
	}

	
	/**
	 * Shows the image at the URI with the default options and the shared center-crop listener;
	 * nothing is loaded when imageLoader is null.
	 */
	protected void loadImage(String uriString, ImageView imageView) {

		if (imageLoader != null) {

			imageLoader.displayImage(uriString, imageView, displayOptions, loadListener);

		}

	}

	@Override
	public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

		// Reads the position that bindData stored in the tag.
		int position = (Integer) checkBox.getTag();

		ClubPhotoEntity item = getItem(position);

		if (isChecked) {

			// At the limit, a tick on an unselected photo is undone; setChecked(false) re-enters
			// this method with isChecked false, where the item is still unselected so nothing
			// changes, and the activity then receives onPageChanged(10).
			if (limitReached)

			{
				if (!item.isSelected()) {

					checkBox.setChecked(false);
					activity.onPageChanged(10);

				}

			}

			else {
				// Below the limit, a new tick plays the check animation, marks the item and counts
				// it; for example, with maxCount 3 and 2 already selected, this tick makes 3 and
				// sets limitReached.
				if (!item.isSelected()) {
					checkBox.startAnimation(AnimationUtils.loadAnimation(
							activity, R.anim.photo_checked));
					item.setSelected(true);
					selectedCount++;

					if (selectedCount == maxCount)
						limitReached = true;

				}

			}

		}

		else {
			// Unticking a selected photo lowers the count by one and clears limitReached, so the
			// next tick is accepted again.
			if (item.isSelected()) {
				item.setSelected(false);
				selectedCount--;
				if (limitReached)
					limitReached = false;
			}

		}

	}

	/**
	 * Replaces the count, reports it to the activity, and sets limitReached only when maxCount is
	 * positive and equal to the new count; an existing limitReached is never cleared here.
	 */
	public void setSelectedCount(int selectedCount) {

		this.selectedCount = selectedCount;
		activity.onPageChanged(selectedCount);
		if (maxCount > 0 && selectedCount == maxCount) {

			limitReached = true;
		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		v.getId();

	}

	/**
	 * With mode false it hides the last bound checkbox, clears the selected flag on every item and
	 * hands all items back to setItems in their original order; with mode true it only shows that
	 * checkbox. selectedCount and limitReached are not touched.
	 */
	public void setCheckBoxMode(boolean mode) {		
		if (checkBox != null) {
			if (mode == false) {
				checkBox.setVisibility(View.GONE);
				List<ClubPhotoEntity> mList = getItemList();
				Collection<ClubPhotoEntity> mRemoveList = new ArrayList<ClubPhotoEntity>();
				for (int i = 0; i < mList.size(); ++i) {
					ClubPhotoEntity item = mList.get(i);
					if(item.isSelected()){
						item.setSelected(false);
						mRemoveList.add(item);	
					} else {
						mRemoveList.add(item);	
					}
				}				
				setItems(mRemoveList);
			} else {
				checkBox.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * With true it shows the last bound checkbox and marks every item selected; with false it
	 * hides the checkbox and clears every flag. In both branches all items are copied in order
	 * into a new list for setItems, and selectedCount and limitReached stay unchanged.
	 */
	public void setAllSelected(boolean mode) {		
		if (checkBox != null) {
			if (mode == true) {
				checkBox.setVisibility(View.VISIBLE);		
				List<ClubPhotoEntity> mList = getItemList();
				Collection<ClubPhotoEntity> mRemoveList = new ArrayList<ClubPhotoEntity>();
				for (int i = 0; i < mList.size(); ++i) {
					ClubPhotoEntity item = mList.get(i);
					if(item.isSelected()){
						item.setSelected(true);
						mRemoveList.add(item);	
					} else {
						mRemoveList.add(item);	
						item.setSelected(true);
					}
				}				
				setItems(mRemoveList);
			} else {
				checkBox.setVisibility(View.GONE);	
				List<ClubPhotoEntity> mList = getItemList();
				Collection<ClubPhotoEntity> mRemoveList = new ArrayList<ClubPhotoEntity>();
				for (int i = 0; i < mList.size(); ++i) {
					ClubPhotoEntity item = mList.get(i);
					if(item.isSelected()){
						item.setSelected(false);
						mRemoveList.add(item);	
					} else {
						mRemoveList.add(item);	
					}
				}				
				setItems(mRemoveList);
			}
		}
	}

}
