/*
 * Grid adapter for picking up to maxCount images. Each cell has a thumbnail, a check box and an
 * overlay view, and LocalAlbumPresActivity is told the count after each change. Checking marks the
 * ImageEntity selected and raises selectedCount; reaching maxCount sets limitReached, which blocks
 * further new selections until one is removed. Rows are rebound with setChecked while the listener
 * is attached, so onCheckedChanged acts only when the state differs from the entity's flag.
 * onClick finds the clicked row's overlay through a keyed tag on its box.
 */
package com.cyrevo.ablum;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.Collection;

/**
 * 集合视图适配器.
 * 
 */
public class LocalAlbumPresAdapter extends ArrayViewAdapter<ImageEntity> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private CenterCropLoadingListener listenerConfig = new CenterCropLoadingListener();
    private LocalAlbumPresActivity activity;
    private int maxCount;
    /**
     * True while selectedCount equals maxCount; it blocks checks on unselected images.
     */
    private boolean limitReached;
    /**
     * Starts at zero whatever the items' flags are; setSelectedCount seeds it.
     */
    private int selectedCount;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * These refer only to the last row bound, since every bindData call overwrites them.
     */
    ImageView thumbView;
    CheckBox selectBox;

    /**
     * Instantiates a new local album adapter.
     * 
     * @param activity
     *            the activity
     * @param items
     *            the items
     * @param maxCount
     *            the max count
     */
    public LocalAlbumPresAdapter(LocalAlbumPresActivity activity, Collection<ImageEntity> items, int maxCount) {
        super(activity, R.layout.grid_album_pre_item);
        this.activity = activity;
        this.maxCount = maxCount;
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = CommonUtils2.getDefaultImageOptions();
        setItems(items);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cyrevo.ablum.ArrayViewAdapter#getViewIds()
     */
    @Override
    protected int[] getViewIds() {
        return new int[] { R.id.media_thumb, R.id.media_cbx, R.id.img_bg };
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cyrevo.ablum.ArrayViewAdapter#bindData(int, java.lang.Object)
     */
    @Override
    protected void bindData(int position, ImageEntity item) {
        loadThumb(item.getPath(), imageAt(0));
        selectBox = viewAt(1);
        // The plain tag holds the adapter position that onCheckedChanged uses to look up the
        // entity.
        selectBox.setTag(position);
        selectBox.setOnCheckedChangeListener(this);
        selectBox.setOnClickListener(this);
        thumbView = viewAt(2);
        // The keyed tag carries this row's overlay with its box, so onClick reaches the clicked
        // row rather than the thumbView field. The plain position tag stays intact alongside it.
        selectBox.setTag(R.id.img_bg, thumbView);
        if (item.isSelected()) {
            selectBox.setChecked(true);
            thumbView.setVisibility(View.GONE);
        } else {
            selectBox.setChecked(false);
            thumbView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load thumb.
     * 
     * @param uriThumb
     *            the uri thumb
     * @param view
     *            the view
     */
    protected void loadThumb(String uriThumb, ImageView view) {
        if (imageLoader != null) {
            imageLoader.displayImage(uriThumb, view, displayOptions, listenerConfig);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unboxes the position stored in bindData.
        int pos = (int) buttonView.getTag();
        ImageEntity image = getItem(pos);
        if (isChecked) {
            // Rejects the check. Unchecking the box re-enters this method with false and changes
            // nothing, and the activity is sent the fixed value 10 instead of the count.
            if (limitReached && !image.isSelected()) {
                buttonView.setChecked(false);
                activity.updateSelectedCount(10);
                return;
            }
            // Already-selected images are skipped, so rebinding does not count them twice.
            if (!image.isSelected()) {
                buttonView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.photo_checked));
                image.setSelected(true);
                selectedCount = selectedCount + 1;
                // Equality test: with maxCount 9, the ninth selection sets the flag.
                if (selectedCount == maxCount) {
                    limitReached = true;
                }
            }
        } else {
            if (image.isSelected()) {
                image.setSelected(false);
                // Any deselection leaves the count below maxCount, so the block is lifted.
                selectedCount = selectedCount - 1;
                if (limitReached) {
                    limitReached = false;
                }
            }
        }
        // Called after every change that is not rejected, including those from rebinds.
        activity.updateSelectedCount(selectedCount);
    }

    /**
     * Sets the selected count.
     * 
     * @param count
     *            the new selected count
     */
    public void setSelectedCount(int count) {
        // The limit flag follows the given count, so a count below maxCount lifts the block.
        this.selectedCount = count;
        // The activity is updated before limitReached is recomputed.
        activity.updateSelectedCount(selectedCount);
        limitReached = count == maxCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.media_cbx:
            // The box has already toggled when onClick runs, so a checked box hides its overlay
            // and an unchecked one shows it.
            if (((CheckBox) v).isChecked()) {
                ((View) v.getTag(R.id.img_bg)).setVisibility(View.GONE);
            } else {
                ((View) v.getTag(R.id.img_bg)).setVisibility(View.VISIBLE);
            }
            break;
        default:
            break;
        }
    }
}
