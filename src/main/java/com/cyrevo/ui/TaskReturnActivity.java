/*
 * Lets the user write and publish feedback for one task, named by the "id" extra, with optional
 * photos and an expression panel. Photos come from the camera or an album picker through
 * onActivityResult. That method keeps the static selectedImages list with a trailing "add"
 * placeholder while it is below maxImageCount. Publishing either sends the text alone or uploads
 * each real photo, with callbacks that share one result buffer. The camera Uri is kept across
 * recreation through the saved state bundle.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.ExpressionPagerAdapter;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.jalterio.cn.R;
import com.cyrevo.ablum.CirclePageIndicator;
import com.cyrevo.adapter.PhotoGridAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.costom.view.SelectPhotoPopup;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.upload.ImageUploader;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务反馈
 */
public class TaskReturnActivity extends MyBaseActivity implements View.OnClickListener {

	/**
	 * Set to this in onCreate, and passed to dialogs, adapters and callbacks as their context.
	 */
	Activity activity;
	EditText contentEdit;
	NoScrollGridView imageGrid;
	View faceContainer;
	private ViewPager facePager;
	private CirclePageIndicator pageIndicator;
	private ImageView faceIcon, albumIcon, atIcon;
	/**
	 * Request code of the album picker; onActivityResult tells it apart from CAMERA_WITH_DATA.
	 */
	static final int MY_PHOTO_REQUEST = 10051;
	/**
	 * Cap on list entries, the "add" placeholder included; once the list reaches it, no
	 * placeholder is appended.
	 */
	static int maxImageCount = 9;
	private PhotoGridAdapter imageAdapter;
	private List<String> expressionNames;
	Dialog progressDialog;
	String taskId;
	private Uri cameraUri;
	
	SelectPhotoPopup photoPopup;
	/**
	 * Static, so other classes can replace it through setSelectedImages. initViews9 resets it on
	 * each creation, discarding images from an earlier instance.
	 */
	static ArrayList<ImageEntity> selectedImages;
	// 照相获取图片
	protected static final int CAMERA_WITH_DATA = 10050;
	/**
	 * Built by a field initializer, so it exists before onCreate hands it to the photo popup.
	 */
	private View.OnClickListener clickListener = new PhotoPickClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera output Uri, so a camera result that arrives after recreation still
		// finds its file.
		if (savedInstanceState != null) {
			cameraUri = savedInstanceState.getParcelable("cameraUri");
		}
		initHeader(null);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		
		RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// setBounds is needed because setCompoundDrawables draws a drawable only with bounds set;
		// here the bounds are its intrinsic size.
		params0.setMargins(20, 0, 0, 0);
		headerLeft.setLayoutParams(params0);
		Drawable leftDrawable = getResources().getDrawable(R.drawable.top_close);
		leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(),
				leftDrawable.getIntrinsicHeight());
		headerLeft.setCompoundDrawables(leftDrawable, null, null, null);
		headerTitle.setText(R.string.task_return);
		
		// Publish starts hidden and in a dim color; onActivityResult shows it in white once a
		// photo is added.
		headerRight.setVisibility(View.INVISIBLE);
		headerRight.setText(R.string.publish);
		headerRight.setTextColor(getResources().getColor(R.color.color_bb));
		
		// Must be set before createUploadingDialog and initViews9, since both pass it on.
		activity = this;
		taskId = getIntent().getStringExtra("id");
		progressDialog = CommonUtils2.createUploadingDialog(activity);
		initViews9();
	}
	
	private void initViews9() {
		selectedImages = new ArrayList<ImageEntity>();
		contentEdit = (EditText) findViewById(R.id.send_content_ed);
		imageGrid = (NoScrollGridView) findViewById(R.id.noScrollGridView1);
		
		faceContainer = findViewById(R.id.face_viewpager_block);
		facePager = (ViewPager) findViewById(R.id.face_viewpager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

		albumIcon = (ImageView) findViewById(R.id.input_xc_im);
		atIcon = (ImageView) findViewById(R.id.input_at_im);
		faceIcon = (ImageView) findViewById(R.id.input_bq_im);

		albumIcon.setOnClickListener(this);
		atIcon.setOnClickListener(this);
		faceIcon.setOnClickListener(this);

		contentEdit.setOnFocusChangeListener(new TaskReturnFocusListener(this));
		contentEdit.addTextChangedListener(new TaskReturnTextWatcher(this));
		photoPopup = new SelectPhotoPopup(activity, clickListener);
		imageAdapter = new PhotoGridAdapter(activity, selectedImages, photoPopup, albumIcon, "TaskReturnActivity");
		imageGrid.setAdapter(imageAdapter);
		initFacePager();
	}
	
	private void initFacePager() {
		// 初始化表情视图
		expressionNames = buildExpressionNames(35);
		List<View> expressionViews = new ArrayList<View>();
		View gv1 = createExpressionView(1);
		View gv2 = createExpressionView(2);
		expressionViews.add(gv1);
		expressionViews.add(gv2);
		facePager.setAdapter(new ExpressionPagerAdapter(expressionViews));
		pageIndicator.setViewPager(facePager);
		pageIndicator.setSnap(true);
	}

	/**
	 * 创建表情gridview
	 */
	private View createExpressionView(int page) {
		View view = View.inflate(this, R.layout.expression_gridview, null);
		ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
		List<String> expressions = new ArrayList<String>();

		// Page 1 needs at least 20 names for subList. Any page other than 1 or 2 gets only the
		// delete entry.
		if (page == 1) {
			expressions.addAll(expressionNames.subList(0, 20));
		} else if (page == 2) {
			expressions.addAll(expressionNames.subList(20, expressionNames
					.size()));
		}

		expressions.add("delete_expression");
		ExpressionAdapter gridAdapter = new ExpressionAdapter(this, 1,
				expressions);
		gv.setAdapter(gridAdapter);
		gv.setOnItemClickListener(new ExpressionClickListener(this,
				gridAdapter));
		return view;
	}

	/**
	 * Returns ee_1 up to ee_N in order; a count of 0 or less gives an empty list.
	 */
	public List<String> buildExpressionNames(int faceMaxCount) {
		List<String> returnNames = new ArrayList<String>();
		String name = "ee_";
		for (int i = 1; i <= faceMaxCount; i++) {
			returnNames.add(name + i);
		}
		return returnNames;
	}
	
	/**
	 * 打开相机
	 */
	public void bindHeaderViews(){
		// The camera starts only when external storage is mounted, because the output file Uri
		// comes from getOutputMediaUri. That Uri is kept in cameraUri for onActivityResult.
		String state = Environment.getExternalStorageState();
		if(state.equals(Environment.MEDIA_MOUNTED)){
	    	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    	cameraUri = CommonUtils2.getOutputMediaUri(CommonUtils2.MEDIA_TYPE_IMAGE);
	    	intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
	    	startActivityForResult(intent, CAMERA_WITH_DATA);
		}else{
			CommonUtils2.showToastById(this, R.string.msg_nosdcard);
		}
	}

	@Override
	public void onClick(View v) {
		// The album icon shows the grid, hides the keyboard and the expression panel, then opens
		// the photo popup at the bottom. The expression icon hides the keyboard and shows the
		// panel. The at icon only hides the panel.
		switch (v.getId()) {
			case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
			case R.id.header_right:
			submit();
			break;
			case R.id.input_xc_im:
			imageGrid.setVisibility(View.VISIBLE);
			
			CommonUtils2.hideKeyboard(activity);
			faceContainer.setVisibility(View.GONE);
			photoPopup.showAtLocation(albumIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
			case R.id.input_bq_im:
			CommonUtils2.hideKeyboard(activity);
			faceContainer.setVisibility(View.VISIBLE);
			break;
			case R.id.input_at_im:
			faceContainer.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * 点击右上角发布
	 */
	private void submit() {
		// The adapter's list may end with the "add" placeholder, which holds no photo path.
		ArrayList<ImageEntity> imgs = imageAdapter.getImages();
		String content = contentEdit.getText().toString();
		// Publish is disabled while a submit runs; the blank-content toast enables it again.
		headerRight.setClickable(false);
		// With no images, blank content (by StringUtils.isBlank) shows a toast. Otherwise the text
		// goes straight to taskProcess with a null image argument.
		if (imgs == null || imgs.size() <= 0) {
			if(StringUtils.isBlank(content)){
			   CommonUtils2.showToast(activity, "请输入反馈内容");
			   headerRight.setClickable(true);
			}else{
				progressDialog.show();
				 HttpGetRequestClub.taskProcess(activity, taskId, content, null, 1, new TaskReturnPersonCallback(this));
			}
			// Returns in every branch, so the upload code below runs only when the adapter has
			// entries.
			return;
		}
		progressDialog.show();
		// A trailing "add" entry is left out, so 4 entries upload the first 3. Every upload
		// callback shares imgList, imgStrArr and this count.
		final int len = "add".equals(imgs.get(imgs.size() - 1).getTagString()) ? imgs.size() - 1 : imgs.size();
		final StringBuffer imgStrArr = new StringBuffer();
		final ArrayList<String> imgList = new ArrayList<String>();
		// One upload is requested per real image, in list order; when they finish is up to
		// ImageUploader.
		for (int i = 0; i < len; i++) {
			ImageUploader.uploadImage(activity, imgs.get(i).getPath(),
					new TaskReturnUploadCallback(this, imgList, len, imgStrArr, content));
		}
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled picker or camera, are ignored.
		if (resultCode == RESULT_OK) {
			ArrayList<ImageEntity> selectedAlbumImages;
			if (requestCode == MY_PHOTO_REQUEST) {
				// 相册图片返回
				selectedAlbumImages = (ArrayList<ImageEntity>) data
						.getSerializableExtra("selectedAlbumImages");
				// The trailing "add" entry is kept last. With 3 images plus "add", the "add" is
				// removed, 2 new images are appended, and a fresh "add" follows, giving 6 entries.
				// At maxImageCount or more, no "add" is appended.
				if (selectedImages.size() <= maxImageCount
						&& selectedImages.size() > 0) {
					ImageEntity addImageDto = selectedImages.get(selectedImages.size() - 1);
					if (addImageDto.getTagString() != null){
						if(addImageDto.getTagString().equals("add")){
							selectedImages.remove(addImageDto);
						}
					}
				}
				// The picked images are appended after the placeholder is removed, so the new
				// placeholder can go last.
				selectedImages.addAll(selectedAlbumImages);
				if (selectedImages.size() < maxImageCount
						&& selectedImages.size() > 0) {
					ImageEntity addImageDto = new ImageEntity();
					addImageDto.setTagString("add");
					selectedImages.add(addImageDto);
				}
				
				headerRight.setTextColor(getResources().getColor(R.color.white));
				headerRight.setVisibility(View.VISIBLE);
				imageAdapter.setImages(selectedImages);
				// Logs the list size after the update, placeholder included.
				Log.e("imageList", selectedImages.size() + "");
			} else if (requestCode == CAMERA_WITH_DATA) {
				// 照相获取图片
				if (cameraUri == null) {
					return;
				}
				// The Uri's string form is stored as the image path.
				String fileName = cameraUri.toString();
				if (fileName == null) {
					return;
				}
				
				// Same placeholder handling as the album branch, but for one new image: 3 images
				// plus "add" become 4 images plus a new "add".
				if (selectedImages.size() <= maxImageCount && selectedImages.size() > 0) {
					ImageEntity addImageDto = selectedImages.get(selectedImages.size() - 1);
					if (addImageDto.getTagString() != null){
						if(addImageDto.getTagString().equals("add")){
							selectedImages.remove(addImageDto);
						}
					}
				}
				ImageEntity imageEntity = new ImageEntity();
				imageEntity.setPath(fileName);
				selectedImages.add(imageEntity);
				if (selectedImages.size() < maxImageCount
						&& selectedImages.size() > 0) {
					ImageEntity addImageDto = new ImageEntity();
					addImageDto.setTagString("add");
					selectedImages.add(addImageDto);
				}
				headerRight.setTextColor(getResources().getColor(R.color.white));
				headerRight.setVisibility(View.VISIBLE);
				imageAdapter.setImages(selectedImages);
				
			}
		}
	}

	/**
	 * A one-entry list clears the current list instead of replacing it. A list of maxImageCount -
	 * 1 entries (8) whose last entry has no tag gets an "add" appended, making 9. Every other size
	 * replaces the list as it is.
	 */
	public static void setSelectedImages(ArrayList<ImageEntity> selectedImages2) {
		if (selectedImages2.size() == 1) {
			selectedImages.clear();
		} else {
			if (selectedImages2.size() == (maxImageCount-1)) {
				if (selectedImages2.get(selectedImages2.size() - 1)
						.getTagString() == null) {
					ImageEntity addImageDto = new ImageEntity();
					addImageDto.setTagString("add");
					selectedImages2.add(addImageDto);
				}
				selectedImages = selectedImages2;
			} else {
				selectedImages = selectedImages2;
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the pending camera Uri, which onCreate reads back.
		outState.putParcelable("cameraUri", cameraUri);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_publish;
	}
	
	/**
	 * 
	 * @param activity
	 * @param id	任务id
	 */
	public static void start(Activity activity, String id){
		// Starts this screen for request code 50009 with the task id under "id", then plays the
		// push-left transition.
		Intent intent = new Intent(activity, TaskReturnActivity.class);
		intent.putExtra("id", id);
		activity.startActivityForResult(intent, 50009);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}
}
