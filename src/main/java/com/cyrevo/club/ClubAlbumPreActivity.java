/*
 * Shows a club album's photos in a grid and lets the user upload, select and delete them. Photos
 * load from the server keyed on a time cursor: a pull from the top restarts at time 0, a pull from
 * the bottom continues from the last loaded photo's time, and the results arrive in callback
 * objects that are given this activity. The upload, delete and edit controls start hidden and are
 * revealed by the action strings passed to updateActionVisibility. A header toggle switches the
 * grid into a checkbox edit mode with select-all and delete controls. Uploads and deletes both
 * show the shared uploadDialog while they run.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.ablum.AlbumPreGalleryActivity2;
import com.cyrevo.ablum.LocalAlbumActivity;
import com.cyrevo.adapter.ClubAlbumPreAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.LoadingDialog;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.custom.pageindicator.MyInquiryDialog;
import com.cyrevo.entity.ClubPhotoEntity;
import com.cyrevo.entity.ClubPhotoEntityWap;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.upload.ImageUploader;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.List;

public class ClubAlbumPreActivity extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	Activity activity;
	Context context4;
	PullToRefreshView refreshView;// 下拉刷新组件
	private GridView gridView;
	ClubAlbumPreAdapter adapter;
	private int page = 1;
	private boolean isEditMode;
	private int pageCount;
	private Resources resources;
	private Drawable doneDrawable, topBgDrawable, selectAllOnDrawable,
			selectAllOffDrawable;
	private TextView zj;
	private Button selectAllButton;
	private ImageButton addButton, deleteButton;
	private View bottomLayout;
	ArrayList<ClubPhotoEntity> photoEntities;
	ClubPhotoEntityWap photoEntityWap;
	private int pageIndex;
	/**
	 * Paging cursor sent with each list request: 0 starts the list from its beginning, otherwise
	 * it is the time of the last photo already shown.
	 */
	private long lastTime;
	private boolean allSelected;
	boolean pending;
	/**
	 * 是否正在请求更多数据
	 */
	boolean isLoadingMore;

	/**
	 * Progress dialog shared by upload batches and delete requests; its cancel listener is set in
	 * onCreate.
	 */
	Dialog uploadDialog;
	private Object[] datas;
	String[] photoKeys;


	String typeId;
	String type;
	String albumId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context4 = this;
		activity = this;
		// The three extras written by start identify the album for every list and remove request;
		// they are read here, before the first request goes out in checkNetworkTipsBar.
		type = getIntent().getStringExtra("type");
		typeId = getIntent().getStringExtra("type_id");
		albumId = getIntent().getStringExtra("album_id");
		uploadDialog = LoadingDialog.create(this, R.string.uploading_please_wait);
		uploadDialog.setOnCancelListener(new ClubAlbumPreCancelListener(this));

		// bindHeaderViews runs before the first request because it creates the adapter and refresh
		// view that later code uses, and it shows the loading indicator before anything is sent.
		bindHeaderViews();
		checkNetworkTipsBar();
	}

	/**
	 * 绑定头部控件
	 */
	private void bindHeaderViews() {
		resources = getResources();
		topBgDrawable = resources.getDrawable(R.drawable.top_bj);
		doneDrawable = resources.getDrawable(R.drawable.top_wc);
		// Bounds are set explicitly because setCompoundDrawables, used to swap these icons later,
		// draws a drawable only within the bounds it already has.
		topBgDrawable.setBounds(0, 0, topBgDrawable.getIntrinsicWidth(),
				topBgDrawable.getIntrinsicHeight());
		doneDrawable.setBounds(0, 0, doneDrawable.getIntrinsicWidth(),
				doneDrawable.getIntrinsicHeight());

		// 全选图标
		selectAllOnDrawable = resources.getDrawable(R.drawable.quanxuan_on);
		selectAllOffDrawable = resources.getDrawable(R.drawable.quanxuan_off);
		selectAllOnDrawable.setBounds(0, 0,
				selectAllOnDrawable.getIntrinsicWidth(),
				selectAllOnDrawable.getIntrinsicHeight());
		selectAllOffDrawable.setBounds(0, 0,
				selectAllOffDrawable.getIntrinsicWidth(),
				selectAllOffDrawable.getIntrinsicHeight());

		initHeader(topBgDrawable);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerRight.setVisibility(View.GONE);
		headerTitle.setText(R.string.organiza_fc);

		zj = (TextView) findViewById(R.id.header_right2);
		zj.setOnClickListener(this);
		Drawable drawable = resources.getDrawable(R.drawable.top_sc);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());

		zj.setCompoundDrawables(drawable, null, null, null);

		headerRight.setVisibility(View.GONE);
		// Every action control starts hidden here; updateActionVisibility reveals them once the
		// allowed actions are known.
		zj.setVisibility(View.GONE);

		bottomLayout = findViewById(R.id.bottom_layout);
		bottomLayout.setVisibility(View.GONE);

		selectAllButton = (Button) findViewById(R.id.select_all_btn);
		addButton = (ImageButton) findViewById(R.id.add_ibtn);
		addButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.move));
		deleteButton = (ImageButton) findViewById(R.id.delete_ibtn);
		selectAllButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		gridView = (GridView) findViewById(R.id.grid);
		
		// photoEntities has not been assigned yet when this first adapter is created; onClick
		// rebuilds the adapter over the same field whenever edit mode changes.
		adapter = new ClubAlbumPreAdapter(this, photoEntities, isEditMode);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		refreshView.setOnHeaderRefreshListener(this);// 下拉刷新监听
		refreshView.setOnFooterRefreshListener(this);// 上拉加载监听
		addButton.setVisibility(View.GONE);
		deleteButton.setVisibility(View.GONE);
		showLoading();

	}

	/**
	 * 从头加载相册照片列表
	 */
	private void checkNetworkTipsBar() {
		// Clearing isLoadingMore lets a later footer pull start a new load-more even if an earlier
		// one was still marked as running; lastTime 0 asks for the list from its start.
		isLoadingMore = false;
		lastTime = 0;
		HttpGetRequestClub.albumPhotoList(activity,type, typeId,albumId,lastTime,
				new ClubPhotoLoadCallback(this));
	}

	/**
	 * 从最后一张照片的时间起加载更多照片
	 */
	private void initViews() {
		// With no photos loaded yet there is no paging cursor, so the footer animation is stopped.
		// Otherwise the time of the last entry is the paging cursor.
		if (photoEntities == null || photoEntities.isEmpty()) {
			refreshView.onFooterRefreshComplete();
			return;
		}
		// The cursor is the last entry's time: for a list whose last photo has time 10, the
		// request is sent with lastTime 10.
		lastTime = photoEntities.get(photoEntities.size()-1).getTime();
		// Set before sending so that onFooterRefresh ends further footer pulls at once instead of
		// sending a duplicate request.
		isLoadingMore = true;

		HttpGetRequestClub.albumPhotoList(activity, type, typeId,albumId,lastTime,
				new ClubPhotoMoreCallback(this));
	}

	/**
	 * 更新每个按钮的显示状态
	 * 
	 * @param actions
	 */
	void updateActionVisibility(String[] actions) {
		// A null or empty array leaves every control hidden, and strings that match none of the
		// three names are ignored.
		if (actions != null && actions.length > 0) {
			int length = actions.length;
			for (int i = 0; i < length; i++) {
				if ("addphoto".equals(actions[i])) {
					zj.setVisibility(View.VISIBLE);
				} else if ("deletephoto".equals(actions[i])) {
					// Delete permission also reveals the header edit toggle, because the delete
					// button sits in bottomLayout, which is shown only in edit mode.
					headerRight.setVisibility(View.VISIBLE);
					deleteButton.setVisibility(View.VISIBLE);
				} else if ("movephoto".equals(actions[i])) {
					addButton.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		case R.id.select_all_btn:
			// Each tap flips the flag, swaps the icon to match and pushes the new state to the
			// current adapter.
			allSelected = !allSelected;
			if (allSelected) {
				selectAllButton.setCompoundDrawables(selectAllOnDrawable, null,
						null, null);
			} else {
				selectAllButton.setCompoundDrawables(selectAllOffDrawable,
						null, null, null);
			}
			adapter.setAllSelected(allSelected);
			break;

		case R.id.delete_ibtn:
			// Nothing is deleted on the tap itself; a confirmation dialog opens first, and its
			// cancel and confirm handlers each receive this activity.
			new MyInquiryDialog.Builder(this)
					.setMessage(R.string.delete_message)
					.setTitle(R.string.delete_hint)
					.setNegativeButton(R.string.cancel,
							new ClubPhotoDismissListener(this))
					.setPositiveButton(R.string.ok,
							new ClubPhotoSelectListener(this))
					.create().show();
			break;

		case R.id.header_right2:
			Intent photoIntent = new Intent(activity, LocalAlbumActivity.class);
			// The picker is capped at 20 images, and its result returns to onActivityResult under
			// request code 10051.
			photoIntent.putExtra("maxImageCount", 20);
			startActivityForResult(photoIntent, 10051);
			break;

		case R.id.header_right:
			// Edit mode is applied by rebuilding the adapter with the new flag over the same photo
			// list, so the grid redraws with or without checkboxes.
			isEditMode = !isEditMode;
			adapter.setCheckBoxMode(isEditMode);
			if (isEditMode) {
				headerRight.setCompoundDrawables(null, null, doneDrawable, null);
				bottomLayout.setVisibility(View.VISIBLE);
				adapter = new ClubAlbumPreAdapter(this,photoEntities,isEditMode);
				gridView.setAdapter(adapter);
			} else {
				headerRight.setCompoundDrawables(null, null, topBgDrawable,
						null);
				bottomLayout.setVisibility(View.GONE);
				// Leaving edit mode clears the select-all flag; in both directions the select-all
				// icon is reset to its off state below.
				allSelected = false;
				adapter = new ClubAlbumPreAdapter(this,photoEntities,isEditMode);
				gridView.setAdapter(adapter);
			}
			selectAllButton.setCompoundDrawables(selectAllOffDrawable, null,
					null, null);
			break;

		}
	}

	private void clearSelection() {
	}

	/**
	 * 删除照片
	 * @param ids
	 * @param selectedPhotos
	 */
	protected void removePhotos(StringBuffer ids,final ArrayList<String> selectedPhotos) {
		// Blank ids send nothing and leave the dialog hidden. The buffer is expected to end with
		// one separator, which the substring drops: "12,34," becomes "12,34".
		if (StringUtils.isNotBlank(ids.toString())){
			uploadDialog.show();
			String photoIds=ids.toString().substring(0, ids.toString().length() - 1);
			HttpGetRequestClub.albumPhotoRemove(context4, type, typeId,albumId,photoIds, new ClubPhotoRemoveCallback(this,selectedPhotos));
		}
	}



	public void onPageChanged(int position) {

	}

	/**
	 * 点击放大照片
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps open the full-screen gallery only outside edit mode.
		if (!isEditMode) {
			Intent intent = new Intent(this, AlbumPreGalleryActivity2.class);

			// The gallery array is built from the grid's items on each tap. Each grid child must be
			// a ClubPhotoEntity, and its photokey becomes the image URL.
			Object[] childIds = adapter.getItems();
			datas = new Object[childIds.length];
			for (int i = 0; i < childIds.length; i++) {
				ClubPhotoEntity photoentity = (ClubPhotoEntity) childIds[i];
				ImageEntity entity = new ImageEntity();
				entity.setImageUrl(photoentity.getPhotokey());
				datas[i] = entity;
			}
			// The gallery gets the image list and the tapped index; its result comes back under
			// request code 10022, which onActivityResult has no case for.
			intent.putExtra("datas", datas);
			intent.putExtra("position", position);
			intent.putExtra("maxImageCount", photoEntities.size());

			startActivityForResult(intent, 10022);
		}

	}

	/**
	 * 上传照片跳转
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10051:
			if (resultCode == RESULT_OK) {
				@SuppressWarnings("unchecked")
				List<ImageEntity> selectedImages = (ArrayList<ImageEntity>) data.getSerializableExtra("selectedAlbumImages");
				final int size = selectedImages.size();
				Log.e("size", size+"");
				// One StringBuffer, one result list and the batch size are handed to every upload
				// callback of this batch; this local list shadows the photoEntities field.
				final StringBuffer sb = new StringBuffer();
				final ArrayList<ClubPhotoEntity> photoEntities=new ArrayList<ClubPhotoEntity>();
				// The dialog is shown once for the whole batch, before any upload starts.
				uploadDialog.show();
				for (ImageEntity image : selectedImages) {
					ImageUploader.uploadImage(activity, image.getPath(),new ClubPhotoUploadCallback(this,photoEntities,size,sb));
				}
			}
			break;
		}
	}
	
	@Override
	public int getContentLayoutId() {
		return R.layout.activity_organiza_album_pre;
	}

	/**
	 * Entry point that packs the type, type id and album id extras read by onCreate, then plays
	 * the push-left transition.
	 */
	public static void start(Activity context,String type,String typeId,String albumId){
		Intent intent=new Intent(context,ClubAlbumPreActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("type_id", typeId);
		intent.putExtra("album_id", albumId);
		context.startActivity(intent);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}



	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		checkNetworkTipsBar();
	}





	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Only one load-more runs at a time; a pull while one is marked as running just stops the
		// footer animation.
		if (!isLoadingMore) {
			initViews();
		} else {
			// 取消刷新动画
			refreshView.onFooterRefreshComplete();
		}
	}

	

}
