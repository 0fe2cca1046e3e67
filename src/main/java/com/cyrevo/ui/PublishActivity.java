/*
 * Composes a post (说说) made of text, emoji, up to nine images or a recorded video, tied to a type
 * and typeId such as a club. Images from the camera (10050) or album (10051) go into the static
 * selectedImages list, which ends with an "add" placeholder entry while it holds fewer than
 * maxImages entries, and the PhotoGridAdapter shows that list. publish checks that a type is set,
 * then either uploads each image or the video through ImageUploader with an ImageUploadCallback,
 * or posts plain text with talkAdd and a TalkCallback. finishWithResult hands the created
 * TalkEntity back by setResult or by broadcast, depending on how the screen was opened.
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
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.ExpressionPagerAdapter;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.jalterio.cn.R;
import com.cyrevo.ablum.CirclePageIndicator;
import com.cyrevo.adapter.PhotoGridAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.club.ClubSelectActivity;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.costom.view.SelectPhotoPopup;
import com.cyrevo.entity.ClubListEntity;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.upload.ImageUploader;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表说说
 *
 *
 */
public class PublishActivity extends MyBaseActivity implements OnClickListener
{

	/**
	 * Holds this from onCreate on; used as the context for dialogs, toasts and navigation.
	 */
	Activity			    activity;
	/**
	 * 内容
	 */
	EditText			    contentEdit;
	/**
	 * GridView的展示所有的图片
	 */
	NoScrollGridView	    imageGrid;
	/**
	 * 类型
	 */
	String					type;
	/**
	 * 类型的 id
	 */
	String					typeId;
	/**
	 * 相机上传照片
	 */
	private ImageView		cameraImage;
	/**
	 * 添加表情
	 */
	private ImageView		emojiImage;
	/**
	 * 相机的Uri
	 */
	private Uri				cameraUri;
	/**
	 * 查看的图片
	 */
	static ArrayList<ImageEntity> selectedImages;
	/**
	 *  上传图片适配器
	 */
	private PhotoGridAdapter imageAdapter;
	    /**
	     *  自定义表情布局
	     */
	    View faceContainer;
	    /**
	     * face表情 
	     */
	    private ViewPager facePager;
		 
		/**
		 * Emoji names "ee_1" to "ee_35", built in initFacePager and split across the two pages.
		 */
		private List<String> expressions;


	
	/**
	 * 进度条对话框
	 */
	Dialog					progressDialog;
	/**
	 * 选择社团布局
	 */
	private View            clubLayout;
	/**
	 * 社团名称
	 */
	private TextView		clubText;
	/**
	 * 是否未选定
	 */
	private boolean			clubFixed;

	/**
	 * 最多可选择的图片
	 */
	static int				maxImages					= 9;
	
	
	/**
	 * 从相册选择图片对话框
	 */
	SelectPhotoPopup			popupWindow;
	
	/**
	 * 弹出框点击事件
	 */
	private OnClickListener	popupListener	= new PublishClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
		{
			// Restores the capture target so a camera result still finds its file after the
			// activity is recreated.
			cameraUri = savedInstanceState.getParcelable("cameraUri");
		}
		
		initHeader(null);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		
		// Left margin in pixels for the close button that replaces the back icon.
		p.setMargins(20, 0, 0, 0);
		headerLeft.setLayoutParams(p);
		
	    Drawable drawable = getResources().getDrawable(R.drawable.top_close);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		headerLeft.setCompoundDrawables(drawable, null, null, null);
		
		headerTitle.setText(R.string.publish1);
		// The publish button stays hidden until an image arrives from the camera or album, where
		// onActivityResult shows it and turns it white.
		headerRight.setVisibility(View.INVISIBLE);
		headerRight.setText(R.string.publish);
		headerRight.setTextColor(getResources().getColor(R.color.color_bb));
		activity = this;

		type = getIntent().getStringExtra("type");
		typeId = getIntent().getStringExtra("type_id");
		// Video path from startWithVideo; publish sends it only when no images are selected.
		videoPath = getIntent().getStringExtra("video");

		progressDialog = CommonUtils2.createUploadingDialog(activity);
		initViews();
	}

	/**
	 * Bind view fields to controllers
	 */
	private void initViews()
	{
		
		// selectedImages is static, so it is replaced on every onCreate; otherwise images from an
		// earlier post would still be in the grid.
		selectedImages = new ArrayList<ImageEntity>();
		
		contentEdit = (EditText) findViewById(R.id.send_content_ed);
		imageGrid = (NoScrollGridView) findViewById(R.id.noScrollGridView1);
		
		faceContainer = findViewById(R.id.face_viewpager_block);
		facePager = (ViewPager) findViewById(R.id.face_viewpager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

		
		cameraImage = (ImageView) findViewById(R.id.input_xc_im);
		atImage = (ImageView) findViewById(R.id.input_at_im);
		emojiImage = (ImageView) findViewById(R.id.input_bq_im);
		
		cameraImage.setOnClickListener(this);
		atImage.setOnClickListener(this);
		emojiImage.setOnClickListener(this);
	
		// edittext etidt事件回调
		contentEdit.setOnFocusChangeListener(new PublishFocusListener(this));
		contentEdit.addTextChangedListener(new PublishTextWatcher(this));
		// A talk on a subject starts with its tag, e.g. "#摄影#".
		String subject = getIntent().getStringExtra("subject");
		if (StringUtils.isNotBlank(subject))
		{
			contentEdit.setText("#" + subject + "#");
		}
			
		// 弹出框
		popupWindow = new SelectPhotoPopup(activity, popupListener);
		
		// The adapter gets the same list object plus the popup and camera icon.
		imageAdapter = new PhotoGridAdapter(activity, selectedImages, popupWindow,cameraImage, "PublishActivity");
		
		imageGrid.setAdapter(imageAdapter);

		clubLayout = findViewById(R.id.select_club_layout);
		clubLayout.setOnClickListener(this);
		clubText = (TextView) findViewById(R.id.club_tv);
		// The club picker is shown only when the caller gave no complete type and typeId.
		if (StringUtils.isBlank(type) || StringUtils.isBlank(typeId))
		{
			clubLayout.setVisibility(View.VISIBLE);
			clubFixed = true;
		}
		initFacePager();
	}
	
	/**
	 * 加载表情
	 */
	private void initFacePager() {
			// 35 names: page 1 takes indices 0–19 (20 icons) and page 2 takes 20–34 (15 icons).
			expressions = createExpressionNames(35);
			List<View> views = new ArrayList<View>();
	        View gv1 = createExpressionPage(1);
	        View gv2 = createExpressionPage(2);
	        views.add(gv1);
	        views.add(gv2);
	        facePager.setAdapter(new ExpressionPagerAdapter(views));
	     
	        pageIndicator.setViewPager(facePager);
	        pageIndicator.setSnap(true);
	      
	}
	
	 /**
     * 每个表情页的GridView
     * @param i  当前第几页表情
     * @return
     */
    private View createExpressionPage(int i) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
		// Page 1 needs at least 20 names or subList throws; a page number other than 1 or 2 gets
		// only the delete item.
		if (i == 1) {
			List<String> list1 = expressions.subList(0, 20);
			list.addAll(list1);
		} else if (i == 2) {
			list.addAll(expressions.subList(20, expressions .size()));
		}
		// Every page ends with a delete cell, so pages hold 21 and 16 cells.
		list.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
		gv.setAdapter(expressionAdapter);
		gv.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
        return view;
    }
    
    public List<String> createExpressionNames(int count) {
    	List<String> expressions = new ArrayList<String>();
		// Names start at 1, so count 3 gives "ee_1", "ee_2", "ee_3", and a count of 0 or less
		// gives an empty list.
		for (int i = 1; i <= count; i++) {
			String filename = "ee_" + i;
			expressions.add(filename);
    	}
		
		return expressions;
    }

	
	/**
	 * 拍照
	 */
	public void bindHeaderViews()
	{

		// 如果SDCard处于活动的
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Kept in a field (and saved in onSaveInstanceState) because the camera result for
			// 10050 carries no image; onActivityResult builds the entry from this Uri.
			cameraUri = CommonUtils2.getOutputMediaUri(CommonUtils2.MEDIA_TYPE_IMAGE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			startActivityForResult(intent, 10050);
		}
		else
		{
			CommonUtils2.showToastById(this, R.string.msg_nosdcard);
		}
	}

	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.header_left:// 返回按钮
				CommonUtils2.goBackWithAnimation(activity);
				break;
			case R.id.select_club_layout:
				ClubSelectActivity.launch(activity);
				break;
			case R.id.header_right:// 发布上传图片文字
				publish();
				break;
			case R.id.input_xc_im:// 选择图片
				// Opens the photo source popup: the grid is shown and the keyboard and emoji panel
				// are hidden so they don't overlap it.
				imageGrid.setVisibility(View.VISIBLE);
				CommonUtils2.hideKeyboard(activity);
				faceContainer.setVisibility(View.GONE);
				popupWindow.showAtLocation((View) findViewById(R.id.input_xc_im), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			case R.id.input_bq_im://显示表情
				CommonUtils2.hideKeyboard(activity);
				faceContainer.setVisibility(View.VISIBLE);
								break;
			case R.id.input_at_im:// 表示 @
				faceContainer.setVisibility(View.GONE);
				break;

		}
	}

	/**
 	 *  用户发布数据
 	 */
	private void publish()
	{
		String content = "";

		// 上传要发送的图片
		 ArrayList<ImageEntity>	sendImages = imageAdapter.getImages();
		
		content = contentEdit.getText().toString();
		// The type check comes first, so even text-only posts need a club when none was passed in.
		if (StringUtils.isBlank(type) || StringUtils.isBlank(typeId))
		{
			CommonUtils2.showToast(activity, "请选择社团");
		}
		else if (sendImages != null && sendImages.size() > 0)
		{
			progressDialog.show();
			//计算一共要上传的张数
			int mCount = "add".equals(sendImages.get(sendImages.size() - 1).getTagString()) ? sendImages.size() - 1 : sendImages.size();
			StringBuffer sb = new StringBuffer();
			 ArrayList<String> urls = new ArrayList<String>();

			for (int i = 0; i < mCount; i++)
			{
				String path = sendImages.get(i).getPath();
				// One upload is started per image, and each callback shares the same urls list,
				// StringBuffer, expected count and content.
				ImageUploader.uploadImage(activity, path, new ImageUploadCallback(this, urls, mCount, sb, content));
			}
		}
		else if (StringUtils.isNotBlank(videoPath))
		{
			// A recorded video is uploaded as it is and posted like a picture.
			try
			{
				File file = new File(videoPath);
				// The whole file is read into memory; the array size is the file length cast to
				// int.
				byte[] video = new byte[(int) file.length()];
				DataInputStream in = new DataInputStream(new FileInputStream(file));
				try
				{
					in.readFully(video);
				}
				finally
				{
					in.close();
				}
				// The dialog is shown only after the read succeeds, so a read failure leaves just
				// the "上传失败" toast.
				progressDialog.show();
				// Sent through the image uploader with an expected count of 1 and fresh shared
				// state.
				ImageUploader.uploadImage(activity, video, new ImageUploadCallback(this, new ArrayList<String>(), 1, new StringBuffer(), content));
			}
			catch (IOException e)
			{
				CommonUtils2.showToast(activity, "上传失败");
			}
		}
		else
		{
			// Text-only posting is the one path that needs non-blank content; with images or video
			// the text may be empty.
			if (StringUtils.isBlank(content))
			{
				CommonUtils2.showToast(activity, "请输入内容");
			}
			else
			{
				progressDialog.show();
				HttpGetRequestClub.talkAdd(activity, type, typeId, content, null, new TalkCallback(this));
			}
		}
	}

	/**
	 * 发表说说
	 * 
	 * @param entity
	 */
	public void finishWithResult(TalkEntity entity)
	{

		Intent intent = new Intent("change_main_state");
		// Carries index 8 and the created TalkEntity under "data", either as the result intent or
		// as a broadcast.
		intent.putExtra("index", 8);
		intent.putExtra("data", entity);
		// Example: opened with type "club" and an id, clubFixed is false, so the entity is
		// broadcast; opened without a type, it is returned by setResult. Any other type does
		// neither before finish.
		if (clubFixed)
		{
			// 返回结果
			setResult(RESULT_OK, intent);
		}
		else if ("club".equals(type))
		{
			// 主界面
			sendBroadcast(intent);
		}
		else if ("act".equals(type))
		{
			// 活动
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putParcelable("cameraUri", cameraUri);
	}

	/**
	 * Handle the result of activity intent
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK)
		{
			// 从相册选择
			if (requestCode == 10051)
			{
				// Album result: the trailing placeholder is removed, the returned images appended
				// and a new placeholder added if there is room; 2 photos plus placeholder with 4
				// returned gives 6 photos and a placeholder, 7 entries.
				ArrayList<ImageEntity> returnImages = (ArrayList<ImageEntity>) data.getSerializableExtra("selectedAlbumImages");
				// 移除末尾的添加按钮
				ImageEntity addItem = null;
				if(selectedImages.size() > 0){
					addItem = selectedImages.get(selectedImages.size() - 1);
					if (addItem.getTagString() != null && addItem.getTagString().equals("add"))
					{
						selectedImages.remove(addItem);
					}
				}
				selectedImages.addAll(returnImages);
				
				// At maxImages entries or more no placeholder is added, so the grid offers no
				// further add cell.
				if(selectedImages.size() < maxImages && selectedImages.size() > 0){
					ImageEntity addEntity = new ImageEntity();
					addEntity.setTagString("add");
					selectedImages.add(addEntity);
				}
				
				imageAdapter.setImages(selectedImages);
				headerRight.setTextColor(getResources().getColor(R.color.white));
	
				headerRight.setVisibility(View.VISIBLE);
			}
			else if (requestCode == 10050)
			{
				// 将图片返回返回的显示在界面上
				 String path = cameraUri != null ? cameraUri.toString() : null;
				if (path != null)
				{
					ImageEntity addItem = null;
					if(selectedImages.size() > 0){
						addItem = selectedImages.get(selectedImages.size() - 1);
						if (addItem.getTagString() != null && addItem.getTagString().equals("add"))
						{
							selectedImages.remove(addItem);
						}
					}
					// The camera gives one new entry per capture, placed before the placeholder
					// that is re-added next.
					ImageEntity returnItem = new ImageEntity();
					returnItem.setPath(path);
					selectedImages.add(returnItem);
					
					if(selectedImages.size() < maxImages && selectedImages.size() > 0){
						ImageEntity addEntity = new ImageEntity();
						addEntity.setTagString("add");
						selectedImages.add(addEntity);
					}
					headerRight.setTextColor(getResources().getColor(R.color.white));					
					headerRight.setVisibility(View.VISIBLE);
					imageAdapter.setImages(selectedImages);
				}
			}
			else if (requestCode == 60007 && data != null)
			{
				ClubListEntity entity = (ClubListEntity) data.getSerializableExtra("data");
				if (entity != null)
				{
					// 选择俱乐部
					clubText.setText(entity.getClubname());
					//构造参数
					typeId = entity.getId();
					// Choosing a club sets both values, which lets the type check in publish pass.
					type = "club";
				}
			}
		}
	}

	/**
	 * 设置图片列表
	 * 
	 * @param images
	 */
	public static void setSelectedImages(ArrayList<ImageEntity> images)
	{

		// A one-element list clears the current list in place and is not adopted.
		if (images.size() == 1)
		{
			selectedImages.clear();
		}
		else if (images.size() == maxImages -1)
		{
			if (images.get(images.size() - 1).getTagString() == null)
			{
				ImageEntity addEntity = new ImageEntity();
				addEntity.setTagString("add");
				images.add(addEntity);
			}
			// The caller's list itself becomes the shared static list, so later changes to either
			// are seen by both.
			selectedImages = images;
		}
		else
		{
			selectedImages = images;
		}
	}

	/**
	 * Initialize the activity content's view.
	 */
	@Override
	public int getContentLayoutId()
	{
		return R.layout.activity_publish;
	}

	/**
	 * 跳转到此界面
	 * 
	 * @param srcActivity
	 */
	public static void startPublish(Activity srcActivity, String type, String typeId, int requestCode)
	{
		// The result returns to the caller under its own requestCode; no subject or video is
		// passed.
		Intent intent = new Intent(srcActivity, PublishActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("type_id", typeId);
		srcActivity.startActivityForResult(intent, requestCode);
		CommonUtils2.playTransition(srcActivity, TransitionType.PUSH_LEFT);
	}

	/**
	 * 发表话题：内容以话题标签开头
	 */
	public static void start(Activity srcActivity, String type, String typeId, String subject, int requestCode)
	{
		Intent intent = new Intent(srcActivity, PublishActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("type_id", typeId);
		// The subject becomes a "#subject#" prefix in the text field on open.
		intent.putExtra("subject", subject);
		srcActivity.startActivityForResult(intent, requestCode);
		CommonUtils2.playTransition(srcActivity, TransitionType.PUSH_LEFT);
	}

	/**
	 * 发表录制的视频；mediaType is passed as 0 by the recorder and not used here.
	 */
	public static void startWithVideo(Activity srcActivity, String type, String typeId, String subject, int mediaType, int requestCode, String videoPath)
	{
		Intent intent = new Intent(srcActivity, PublishActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("type_id", typeId);
		intent.putExtra("subject", subject);
		// The video path is read in onCreate and used by publish when no images are selected.
		intent.putExtra("video", videoPath);
		srcActivity.startActivityForResult(intent, requestCode);
		CommonUtils2.playTransition(srcActivity, TransitionType.PUSH_LEFT);
	}

	private ImageView atImage;
	private CirclePageIndicator pageIndicator;
	/**
	 * 录制的视频（startWithVideo）
	 */
	private String videoPath;
	
}
