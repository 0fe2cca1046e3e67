/*
 * Shows one folder's images, passed in through the launching intent, in a grid whose adapter holds
 * each image's selected flag. Tapping an image or the preview button opens AlbumPreGalleryActivity
 * for a result: 10022 sends the whole list starting at the tapped index, 10021 sends only the
 * selected images. The returned list is merged back unless the gallery reports isSended; then this
 * screen finishes with the selection as if send were pressed. When the launching intent's flags
 * equal 10002, the selected paths are also broadcast with action wxw_action_linliquan.
 */
package com.cyrevo.ablum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

public class LocalAlbumPreActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleView;
	private TextView rightHeaderView;
	private TextView leftHeaderView;
	private TextView selectedCountView;
	private GridView gridView;
	private Button previewButton;
	private Button sendButton;

	private Resources resources;
	private Context context;
	private LocalAlbumPreAdapter adapter;

	/**
	 * Backing list handed to the adapter; onActivityResult replaces it or patches it in place.
	 */
	private ArrayList<ImageEntity> images;
	/**
	 * Rebuilt from scratch each time the screen finishes with a selection.
	 */
	private ArrayList<ImageEntity> selectedImages;

	/**
	 * Taken from the maxImageCount extra, 9 when absent.
	 */
	private int maxImageCount;
	private String selectAtMostHint;
	private View selectedCountBg;

	/**
	 * Holds getIntent().getFlags(), not an extra; only the value 10002 changes behaviour, by
	 * adding the broadcast.
	 */
	private int sourceFlags;// 来源 -- 请求码

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_local_album_pre);

		// Kept for CommonUtils2.fillImageSize when copying selected images.
		context = this;

		initViews();
		initData();
	}

	private void initViews() {
		resources = this.getResources();

		// 来源
		sourceFlags = this.getIntent().getFlags(); 

		titleView = (TextView) findViewById(R.id.header_title);
		rightHeaderView = (TextView) findViewById(R.id.header_right);
		leftHeaderView = (TextView) findViewById(R.id.header_left);

		previewButton = (Button) findViewById(R.id.media_preview);
		// Both buttons start gray; updateSelectedCount later switches their look and enabled
		// state.
		previewButton.setTextColor(getResources().getColor(R.color.gray3));
		sendButton = (Button) findViewById(R.id.media_send);
		sendButton.setTextColor(getResources().getColor(R.color.gray3));
		selectedCountBg = findViewById(R.id.media_selected_count_bg);
		selectedCountView = (TextView) findViewById(R.id.media_selected_count);

		rightHeaderView.setText(resources.getString(R.string.cancel));
		rightHeaderView.setVisibility(View.GONE);

		leftHeaderView.setOnClickListener(this);
		rightHeaderView.setOnClickListener(this);
		previewButton.setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.media_in_folder_gv);
		selectAtMostHint = resources.getString(R.string.select_photo_at_most);

		sendButton.setOnClickListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		String folderName = intent.getStringExtra("name");
		maxImageCount = intent.getIntExtra("maxImageCount", 9);
		images = (ArrayList<ImageEntity>) intent.getSerializableExtra("images");

		adapter = new LocalAlbumPreAdapter(this, images, maxImageCount);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		titleView.setText(folderName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			onBackPressed();
			break;
		case R.id.media_preview:
			// Collects only the selected items and stamps each with its index in the full list, so
			// the 10021 result can be written back at those indices. Example: with items 0, 3 and
			// 5 selected, the gallery gets three items carrying positions 0, 3 and 5.
			ArrayList<ImageEntity> selectedItems = new ArrayList<ImageEntity>();
			Object[] obj = adapter.getItems();
			for (int i = 0; i < obj.length; i++) {
				ImageEntity item = (ImageEntity) obj[i];
				if (item.isSelected()) {
					item.setPosition(i);
					selectedItems.add(item);
				}
			}
			Intent intent = new Intent(this, AlbumPreGalleryActivity.class);
			// toArray gives an Object[]; position 0 starts the gallery on the first selected item.
			intent.putExtra("datas", selectedItems.toArray());
			intent.putExtra("position", 0);
			intent.putExtra("maxImageCount", maxImageCount);
			startActivityForResult(intent, 10021); // 本地图库照片预览
			break;
		case R.id.media_send:

			// Each selected item becomes a new ImageEntity carrying its path, the selected flag
			// and whatever fillImageSize sets; the adapter's own entities are not returned.
			ArrayList<String> selectedPaths = new ArrayList<String>();
			selectedImages = new ArrayList<ImageEntity>();
			Object[] items = adapter.getItems();

			for (Object object : items) {
				ImageEntity item = (ImageEntity) object;
				if (item.isSelected()) {
					selectedPaths.add(item.getPath());
					
					ImageEntity image = new ImageEntity();
					image.setPath(item.getPath());
					image.setSelected(true);
					CommonUtils2.fillImageSize(context, image);
					selectedImages.add(image);
				}
			}

			// The broadcast is sent in addition to the result, not instead of it.
			if (sourceFlags == 10002) { 	//来自邻里圈
				Intent mIntent = new Intent("wxw_action_linliquan");
				mIntent.putExtra("imagesPath", selectedPaths); 
				this.sendBroadcast(mIntent);
			}
			
			// Reuses the launching intent as the result, so its own extras, such as name,
			// maxImageCount and images, go back with the paths.
			Intent localIntent = this.getIntent();
			localIntent.putExtra("imagesPath", selectedPaths); // 路径
			localIntent.putExtra("selectedAlbumImages", selectedImages);

			this.setResult(RESULT_OK, localIntent);
			this.finish();
			break;
		}
	}

	/**
	 * Three cases with a max of 9: 10 shows the formatted limit toast and leaves the buttons as
	 * they were; 3 enables both buttons and shows 3/9; 0 grays and disables them and hides the
	 * counter. A negative count matches no branch and changes nothing.
	 */
	public void updateSelectedCount(int count) {
		if (count > maxImageCount) {
			CommonUtils2.showToast(this, String.format(selectAtMostHint, maxImageCount));
		} else if (count > 0) {
			previewButton.setEnabled(true);
			previewButton.setBackgroundResource(R.drawable.btn_look);
			previewButton.setTextColor(getResources().getColor(R.color.title_btn_blue_white));
			sendButton.setBackgroundResource(R.drawable.btn_sure);
			sendButton.setTextColor(getResources().getColor(R.color.white));
			sendButton.setEnabled(true);
			selectedCountBg.setVisibility(View.VISIBLE);
			selectedCountView.setVisibility(View.VISIBLE);
			selectedCountView.setText(count + "/" + maxImageCount);
		} else if (count == 0) {
			previewButton.setEnabled(false);
			previewButton.setBackgroundResource(R.drawable.btn_gray);
			previewButton.setTextColor(getResources().getColor(R.color.gray3));
			sendButton.setBackgroundResource(R.drawable.btn_gray);
			sendButton.setTextColor(getResources().getColor(R.color.gray3));
			sendButton.setEnabled(false);
			selectedCountBg.setVisibility(View.GONE);
			selectedCountView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Sends the adapter's whole item array and the tapped index, so the gallery can page
		// through every image.
		Intent intent = new Intent(this, AlbumPreGalleryActivity.class);
		intent.putExtra("datas", adapter.getItems());
		intent.putExtra("position", position);
		intent.putExtra("maxImageCount", maxImageCount);
		startActivityForResult(intent, 10022);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10022:
			if (resultCode == RESULT_OK && data != null) {

				// Without isSended, the returned list replaces the backing list wholesale, along
				// with the count the gallery reports.
				if (!data.getBooleanExtra("isSended", false)) {

					images = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
					int selectCount = data.getIntExtra("selectCount", 0);

					adapter.setItems(images);
					adapter.setSelectedCount(selectCount);
				} else {

					images = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
					// Builds a fresh result intent here, unlike the send button, so the launching
					// intent's extras are not returned.
					Intent intent = new Intent();

					selectedImages = new ArrayList<ImageEntity>();
					ArrayList<String> selectedPaths = new ArrayList<String>();

					for (ImageEntity image : images) {

						if (image.isSelected()) {
							selectedPaths.add(image.getPath());

							ImageEntity imageEntity = new ImageEntity();
							imageEntity.setPath(image.getPath());
							imageEntity.setSelected(true);
							CommonUtils2.fillImageSize(context, imageEntity);

							selectedImages.add(imageEntity);
						}
					}

					if (sourceFlags == 10002) { //来自邻里圈
						Intent mIntent = new Intent("wxw_action_linliquan");
						mIntent.putExtra("imagesPath", selectedPaths); // 路径
						this.sendBroadcast(mIntent);
					}

					intent.putExtra("imagesPath", selectedPaths);
					intent.putExtra("selectedAlbumImages", selectedImages);
					setResult(RESULT_OK, intent);
					this.finish();
				}

			}
			break;
		// The returned list holds only the previewed items; each is written back at the position
		// stamped before launch, so those positions must still index into images.
		case 10021: // 本地图库预览图片

			if (resultCode == RESULT_OK && data != null) {

				if (!data.getBooleanExtra("isSended", false)) {

					ArrayList<ImageEntity> preImages = (ArrayList<ImageEntity>) data
							.getSerializableExtra("datas");
					int selectCount = data.getIntExtra("selectCount", 0);

					for (ImageEntity image : preImages) {
						images.set(image.getPosition(), image);
					}

					adapter.setItems(images);
					adapter.setSelectedCount(selectCount);
				} else {

					// On send, images becomes the returned subset, and the result is built from
					// whichever of those items are still selected.
					images = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
					Intent intent = new Intent();

					ArrayList<String> selectedPaths = new ArrayList<String>();

					for (ImageEntity image : images) {
						if (image.isSelected())
							selectedPaths.add(image.getPath());
					}

					if (sourceFlags == 10002) { //来自邻里圈
						Intent mIntent = new Intent("wxw_action_linliquan");
						mIntent.putExtra("imagesPath", selectedPaths); // 路径
						this.sendBroadcast(mIntent);
					}

					// Same copying as the send button, done in a second pass after the broadcast.
					selectedImages = new ArrayList<ImageEntity>();
					for (ImageEntity image : images) {

						if (image.isSelected()) {
							ImageEntity imageEntity = new ImageEntity();
							imageEntity.setPath(image.getPath());
							imageEntity.setSelected(true);
							CommonUtils2.fillImageSize(context, imageEntity);
							selectedImages.add(imageEntity);
						}
					}
					
					intent.putExtra("imagesPath", selectedPaths);
					intent.putExtra("selectedAlbumImages", selectedImages);
					setResult(RESULT_OK, intent);
					this.finish();
				}
			}

			break;
		default:
			break;
		}
	}

}
