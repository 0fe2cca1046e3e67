/*
 * Lets the user pick images from one folder passed in through the launching intent, previews them
 * in AlbumPreGalleryActivity and returns the chosen file paths. The adapter holds the selection;
 * the activity reads it back through adapter.getItems when previewing or sending. Gallery results
 * under request codes 10022 (full list) and 10021 (selected subset) either update the grid or,
 * when isSended is true, end this screen with the paths still marked selected. Results carry the
 * selected paths under imagesPath and include no ImageEntity copies.
 */
package com.cyrevo.ablum;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class LocalAlbumPresActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	private TextView titleView;
	private TextView rightHeaderView;
	private TextView leftHeaderView;
	private TextView selectedCountView;
	private GridView gridView;
	private Button previewButton;
	private Button sendButton;
	private Resources resources;
	private LocalAlbumPresAdapter adapter;
	private ArrayList<ImageEntity> images;
	private int maxImageCount;
	private String selectAtMostHint;
	private View selectedCountBg;
	private RelativeLayout footerBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_local_album_pre);
		
		initViews();
		initData();
	}
	
	private void initViews() {
		resources = this.getResources();
		
		footerBar = (RelativeLayout) findViewById(R.id.album_footer_bar);
		
		titleView = (TextView) findViewById(R.id.header_title);
		rightHeaderView = (TextView) findViewById(R.id.header_right);
		leftHeaderView = (TextView) findViewById(R.id.header_left);
		previewButton = (Button) findViewById(R.id.media_preview);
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
		// Limit from the intent, 9 when absent; used by the adapter and the count label.
		maxImageCount = intent.getIntExtra("maxImageCount", 9);
		images = (ArrayList<ImageEntity>) intent.getSerializableExtra("images");
		
		adapter = new LocalAlbumPresAdapter(this, images, maxImageCount);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		titleView.setText(folderName);
	}
	
	@Override
	public void onClick(View v) { 
		switch (v.getId()) {
		case R.id.header_left:
			// Leaves through CommonUtils2.goBackWithAnimation rather than onBackPressed.
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.media_preview:
			// Only selected items go to the gallery, each stamped with its index in the full list;
			// the 10021 result uses those indices to write the items back.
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
			intent.putExtra("datas", selectedItems.toArray());
			intent.putExtra("position", 0);
			intent.putExtra("maxImageCount", maxImageCount);
			startActivityForResult(intent, 10021);
			break;
		case R.id.media_send:	
			// Collects the paths of selected items in grid order; no images are copied or
			// measured.
			ArrayList<String> selectedPaths = new ArrayList<String>();
			Object[] items = adapter.getItems();
			for (Object object : items) {
				ImageEntity item = (ImageEntity) object;
				if (item.isSelected()) {
					selectedPaths.add(item.getPath());
				}
			}
			// Reuses the launching intent as the result, so its extras go back together with
			// imagesPath.
			Intent localIntent = this.getIntent();
			localIntent.putExtra("imagesPath", selectedPaths); 
			this.setResult(RESULT_OK, localIntent); 
			this.finish();
			break;
		}
	}
	
	/**
	 * With a max of 9: above 9, only a toast appears and the buttons keep their state; 1 to 9
	 * enables both buttons and shows, for example, 4/9; 0 grays and disables them and hides the
	 * counter; a negative count does nothing.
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
		// Opens the gallery on the full item array at the tapped index.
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
				

				// Not sent: the gallery's list and count replace the grid's data wholesale.
				if(!data.getBooleanExtra("isSended",false)) {
					
					images = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
					int selectCount = data.getIntExtra("selectCount", 0);
					
					adapter.setItems(images);
					adapter.setSelectedCount(selectCount);
				} else {

					images = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
					// Sent: a new intent is returned, so, unlike the send button, no
					// launching-intent extras go back.
					Intent intent = new Intent();
					
					ArrayList<String> selectedPaths = new ArrayList<String>();
					for (ImageEntity image : images) {
						
						if (image.isSelected())
							selectedPaths.add(image.getPath());
					}
					
					intent.putExtra("imagesPath", selectedPaths);					
					setResult(RESULT_OK, intent);
					this.finish();
				}
			}
			break;
		// Preview of the selected subset, started from the preview button.
		case 10021:
			if (resultCode == RESULT_OK && data != null) {
				if(!data.getBooleanExtra("isSended",false)) {
					
					ArrayList<ImageEntity> preImages = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
					int selectCount = data.getIntExtra("selectCount", 0);
					
					// Writes each returned item back at its stamped index; ArrayList.set throws
					// IndexOutOfBoundsException if an index is outside images.
					for(ImageEntity image : preImages) {
						images.set(image.getPosition(), image);
					}
					
					adapter.setItems(images);
					adapter.setSelectedCount(selectCount);
				} else {

					// On send, images becomes the returned subset, and only its still-selected
					// paths are returned.
					images = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
					Intent intent = new Intent();
					
					ArrayList<String> selectedPaths = new ArrayList<String>();
					for (ImageEntity image : images) {
						if (image.isSelected())
							selectedPaths.add(image.getPath());
					}
					
					intent.putExtra("imagesPath", selectedPaths);					
					setResult(RESULT_OK, intent);
					this.finish();
				}
			}
			break;
		}
	}	
}
