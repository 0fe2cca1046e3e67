/*
 * Previews a set of ImageEntity items in a pager and lets the user mark or unmark each one, up to
 * a maximum count. initData copies the serialized array from the intent, counts the items already
 * selected, sets reachedMax and installs AlbumPagerAdapter. onPageSelected keeps currentPosition
 * and the select icon matched to the visible page. The select toggle, updateSelectedCount and
 * reachedMax change together, so the counter, the send button and the limit stay in agreement. The
 * send button and back both return the whole list with RESULT_OK. Send also sets "isSended", and
 * back adds "selectCount".
 */
package com.cyrevo.ablum;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class AlbumPreGalleryActivity extends FragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	MyViewPager viewPager;
	ArrayList<ImageEntity> images;
	TextView backButton;
	ImageView selectIcon;
	int currentPosition;
	boolean canSelect = true;
	Button sendButton;
	int maxImageCount;
	View selectedCountBg;
	TextView selectedCountView;
	int selectedCount;
	View titleBar, footerBar;
	/**
	 * This becomes true once selectedCount reaches maxImageCount, and it blocks further selection
	 * until an item is unselected.
	 */
	boolean reachedMax;
	String maxHint;
	Resources resources;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums);
		initViews();
		initData();
	}

	@SuppressWarnings("deprecation")
	void initViews() {
		resources = getResources();
		titleBar = findViewById(R.id.photo_preview_title);
		footerBar = findViewById(R.id.album_footer_bar);
		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		backButton = (TextView) findViewById(R.id.albums_gallery_back);
		selectIcon = (ImageView) findViewById(R.id.albums_gallery_isselect);
		backButton.setOnClickListener(this);
		selectIcon.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.media_send);
		selectedCountBg = findViewById(R.id.media_selected_count_bg);
		selectedCountView = (TextView) findViewById(R.id.media_selected_count);

		maxHint = resources.getString(R.string.select_photo_at_most);

		sendButton.setOnClickListener(this);
	}

	void initData() {
		// The "datas" extra must be present and must be an array whose elements are all
		// ImageEntity, because each element is cast in the loop.
		Object[] datas = (Object[]) getIntent().getSerializableExtra(
				"datas");
		// -1 means no starting page was given. The selection limit defaults to 9.
		currentPosition = getIntent().getIntExtra("position", -1);
		maxImageCount = getIntent().getIntExtra("maxImageCount", 9);
		images = new ArrayList<ImageEntity>();
		for (Object item : datas) {
			ImageEntity data = (ImageEntity) item;
			images.add(data);
			if (data.isSelected()) {
				selectedCount++;
			}
		}

		// reachedMax is set only on an exact match. With the default limit of 9, nine items that
		// arrive already selected start the screen at the limit.
		if (selectedCount == maxImageCount) {
			reachedMax = true;
		}
		// The counter and send button are set from the initial count. A count of zero hides the
		// counter and disables send.
		updateSelectedCount(selectedCount);
		AlbumPagerAdapter adapter = new AlbumPagerAdapter(this, images, null);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// The icon is set only for an explicit start position. Otherwise it keeps its layout
		// default until the first page change.
		if (currentPosition != -1) {
			updateSelectIcon(images.get(currentPosition).isSelected());
			viewPager.setCurrentItem(currentPosition);
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The page is recorded so that the select toggle acts on the item currently visible.
		currentPosition = position;
		updateSelectIcon(images.get(position).isSelected());
	}

	@SuppressWarnings("deprecation")
	void updateSelectIcon(boolean selected) {
		if (selected) {
			selectIcon
					.setImageResource(R.drawable.sends_pictures_select_big_icon_selected_blue);

		} else {
			selectIcon
					.setImageResource(R.drawable.sends_pictures_select_big_icon_unselected);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.albums_gallery_back:
			onBackPressed();
			break;
		case R.id.albums_gallery_isselect:
			// If no start position was given and no page change has happened yet, currentPosition
			// is still -1, so the pager's current item is used instead.
			ImageEntity image = images.get(currentPosition == -1 ? viewPager.getCurrentItem() : currentPosition);
			if (image.isSelected()) {// 选中
				image.setSelected(false);
				updateSelectIcon(image.isSelected());
				// Unselecting lowers the count, and any count below the limit clears reachedMax.
				// For example, with a limit of 9, a count of 9 drops to 8 and selection is allowed
				// again.
				selectedCount--;
				updateSelectedCount(selectedCount);
				if (selectedCount < maxImageCount) {
					reachedMax = false;
				}
			} else {// 未选中
				// Selection is allowed only below the limit. For example, with a limit of 9 and a
				// count of 8, selecting raises the count to 9 and sets reachedMax.
				if (!reachedMax) {
					image.setSelected(true);
					selectedCount++;
					if (selectedCount >= maxImageCount) {
						reachedMax = true;
					}
					updateSelectedCount(selectedCount);
					updateSelectIcon(image.isSelected());
					Animation anim = AnimationUtils.loadAnimation(this,
							R.anim.photo_checked_big);
					selectIcon.startAnimation(anim);
				} else {
					// At the limit, passing maxImageCount + 1 makes updateSelectedCount show the
					// "at most" toast and leaves the counter views unchanged.
					updateSelectedCount(maxImageCount + 1);
				}

			}
			break;
		case R.id.media_send:
			Intent intent = new Intent();
			// The whole list is returned, unselected items included, each carrying its current
			// selected flag.
			intent.putExtra("datas", images);
			intent.putExtra("isSended", true);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Back also returns RESULT_OK with the list, so changes made here still reach the caller.
		Intent data = new Intent();
		data.putExtra("datas", images);
		data.putExtra("selectCount", selectedCount);
		setResult(RESULT_OK, data);
		super.onBackPressed();
	}

	public void updateSelectedCount(int selectedCount) {
		// The branches are checked in order. A count above the limit only shows a toast formatted
		// with the limit. A count from 1 up to the limit enables send and shows "n/max", such as
		// "3/9". Zero hides the counter and disables send. A negative count matches no branch.
		if (selectedCount > maxImageCount) {
			CommonUtils2.showToast(this,
					String.format(maxHint, maxImageCount));
		} else if (selectedCount > 0) {
			sendButton.setEnabled(true);
			selectedCountBg.setVisibility(View.VISIBLE);
			selectedCountView.setVisibility(View.VISIBLE);
			selectedCountView.setText(selectedCount + "/" + maxImageCount);
		} else if (selectedCount == 0) {
			sendButton.setEnabled(false);
			selectedCountBg.setVisibility(View.GONE);
			selectedCountView.setVisibility(View.GONE);
		}
	}

}
