/*
 * Shows the detail screen of one event. The screen has a list whose header view holds the event's
 * text, pictures and action buttons, a pull-to-refresh wrapper that reloads the event or pages in
 * more talks, and a bottom input bar for text, expressions and up to maxImageCount photos.
 * onCreate builds the header and input views, then calls loadEventInfo, which hands the server
 * reply to an EventsDetailCallback. Most view clicks go through the single onClick switch. The
 * selected photo list lives in static fields so the static updateImageList can replace it, and
 * onActivityResult merges album or camera photos and updates the talk list when the publish or
 * delete screens return.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.ablum.CirclePageIndicator;
import com.cyrevo.adapter.EventsPageAdapter;
import com.cyrevo.adapter.PhotoGridAdapter;
import com.cyrevo.adapter.ReplyListAdapter;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.club.ClubAlbumActivity;
import com.cyrevo.club.ClubDetailActivity;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.costom.view.SelectPhotoPopup;
import com.cyrevo.costom.view.StringListPopup;
import com.cyrevo.entity.ClubAlbumEntity;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.member.MemberInfoActivity;
import com.cyrevo.member.MemberRegisterActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.ExpressionPagerHelper;
import com.cyrevo.utils.ShareHelper;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * The activity itself is the click listener and both refresh listeners, so one object serves the
 * header buttons, the list header view and the pull view.
 */
public class EventsDetailActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Static because the static updateImageList reads and replaces it, so it is shared by every
	 * instance of this activity; initViews5 assigns a new empty list each time an instance is
	 * created.
	 */
	static ArrayList<ImageEntity> selectedImages;
	static View photoLayout;
	/**
	 * Upper limit on selected photos; an entry tagged "add" is appended only while the count is
	 * below it, so with 3 the grid holds at most 2 photos plus the placeholder, or 3 photos alone.
	 */
	static int maxImageCount = 3;
	TextView headNameTv;
	EventsDetailActivity activity;
	Button sendBtn;
	EventsPageAdapter pageAdapter;
	MyViewPager headerPager;
	TextView timeTv, addressTv, nameTv, organizaNameTv;
	TextView eventsContentTv;
	ImageView headIconIm;
	ImageView userIconIm;
	TextView goodNumTv, badNumTv, attentionTv, shareTv;
	/**
	 * Once true, footer pulls end the refresh at once instead of requesting more talks.
	 */
	boolean allTalksLoaded;
	private TextView bookTv, supportTv, bminfoTv;
	TalkListAdapter talkListAdapter;
	private View headerView;
	PullToRefreshView pullRefreshView;
	ListView listView;
	View hdfzrLayout, meddleLayout, fcLayout;
	EventsEntity event;
	StringListPopup moreMenu;
	private LinearLayout zbfLayout, zzfLayout;
	CirclePageIndicator faceIndicator;
	private Drawable arrowDown, arrowUp;
	private TextView eventsContentMoreTv;
	private MyViewPager faceViewPager;
	private boolean expanded;
	/**
	 * Read from the intent extras written by start, and sent with every event request from this
	 * screen.
	 */
	String actId, typeId;
	private ImageView fc1Im, fc2Im, fc3Im;
	ArrayList<TalkEntity> talks;
	private TextView hdfcMoreTv;
	private View hdLayout;
	ArrayList<ImageView> fcImages;
	android.widget.AdapterView.OnItemClickListener itemClickListener = new EventsMenuItemClickListener(
			this);
	/**
	 * Taken from the "position" extra; -1 when the caller supplied none.
	 */
	int position;
	/**
	 * Passed as the type argument to eventInfo, PublishActivity and the reply list adapter.
	 */
	String actType = "act";
	ArrayList<ClubAlbumEntity> albums;
	ImageLoader displayOptions;
	DisplayImageOptions roundOptions;
	DisplayImageOptions loadingOptions;
	Dialog loadingDialog;
	private View postIv;
	ArrayList<PersonEntity> persons;
	private View rpBtn;
	private View postLayout;
	private ImageView photoInputBtn;
	private View.OnClickListener clickListener = new EventsPhotoClickListener(this);
	private ImageView faceInputBtn;
	private ExpressionPagerHelper faceManager;
	private com.cyrevo.costom.view.NoScrollGridView imageGrid;
	View faceViewpagerBlock;
	/**
	 * Saved in onSaveInstanceState and restored in onCreate, so the camera branch of
	 * onActivityResult can still find the photo if the activity was recreated while the camera
	 * ran.
	 */
	Uri photoUri;
	SelectPhotoPopup photoPopup;
	private EditText contentEd;
	ArrayList<ImageEntity> eventImages;
	ArrayList<String> pendingImages;
	ArrayList<String> imagePaths;
	private PhotoGridAdapter imageAdapter;
	private ReplyListAdapter listAdapter;
	private Drawable titleBackground;
	/**
	 * REQUEST_CODE is the code start uses with startActivityForResult; the other codes pick the
	 * branch taken in onActivityResult.
	 */
	public static final int REQUEST_CODE = 60005;
	protected static final int REQUEST_CODE_ADD_NOTE = 50001;
	protected static final int REQUEST_CODE_PUBLISH = 50002;
	protected static final int REQUEST_CODE_DELETE_NOTE = 50007;
	public static final int REQUEST_CODE_TAKE_PHOTO = 10050;
	public static final int REQUEST_CODE_ALBUM = 10051;
	/**
	 * While blank, a share click asks for an address through getAddr instead of sharing at once.
	 */
	String shareUrl ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null bundle means a fresh start, and photoUri stays null until a photo is requested.
		if (savedInstanceState != null) {
			photoUri = savedInstanceState.getParcelable("photoUri");
		}
		activity = this;
		showLoading();
		displayOptions = CommonUtils2.getImageLoader();
		roundOptions = CommonUtils2.getDefaultImageOptions();
		loadingOptions = CommonUtils2.getLoadingImageOptions();
		loadingDialog = CommonUtils2.createUploadingDialog(activity);
		// Both view setups finish before loadEventInfo sends the first request, and initViews5
		// creates selectedImages and imageAdapter, which onActivityResult and updateImageList rely
		// on.
		initHeaderViews();
		initViews5();
		loadEventInfo();
	}

	/**
	 * Builds the bottom input bar: it wires the photo and expression buttons, send button and text
	 * field to this activity's listeners, and binds the photo grid and expression pager to
	 * contentEd.
	 */
	private void initViews5() {
		// Assigning a new list to the static field means a newly created screen starts with no
		// selected photos.
		selectedImages = new ArrayList<ImageEntity>();
		photoPopup = new SelectPhotoPopup(activity, clickListener);
		photoInputBtn = (ImageView) findViewById(R.id.input_xc_im);
		faceInputBtn = (ImageView) findViewById(R.id.input_bq_im);
		sendBtn = (Button) findViewById(R.id.send_btn);
		contentEd = (EditText) findViewById(R.id.content_ed);
		photoLayout = findViewById(R.id.photo_layout);
		imageGrid = (NoScrollGridView) findViewById(R.id.noScrollGridView);
		faceViewpagerBlock = findViewById(R.id.face_viewpager_block);
		faceViewPager = (MyViewPager) findViewById(R.id.face_viewpager);
		CirclePageIndicator inputIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		photoInputBtn.setOnClickListener(this);
		faceInputBtn.setOnClickListener(this);
		sendBtn.setOnClickListener(this);
		contentEd.setOnFocusChangeListener(new EventsFocusChangeListener(this));
		contentEd.addTextChangedListener(new EventsTextWatcher(this));
		imageAdapter = new PhotoGridAdapter(activity, selectedImages, photoPopup,photoInputBtn, "EventsDetailActivity");
		imageGrid.setAdapter(imageAdapter);
		faceManager = new ExpressionPagerHelper(activity, faceViewPager,
				inputIndicator, contentEd, faceViewpagerBlock);
		faceManager.setupViewPager();
	}

	/**
	 * The ids are read again on each call, so header refresh and the REQUEST_CODE_ADD_NOTE reload
	 * use the same event. The "0" paging value differs from loadMoreTalks, which passes the
	 * addtime of the last loaded talk.
	 */
	private void loadEventInfo() {
		actId = getIntent().getStringExtra("act_id");
		typeId = getIntent().getStringExtra("type_id");
		position = getIntent().getIntExtra("position", -1);
		HttpGetRequestClub.eventInfo(activity, actType, typeId, actId, "0",
				new EventsDetailCallback(this));
	}

	/**
	 * The uploading dialog is shown before the delete request, and EventsDeleteCallback receives
	 * the result.
	 */
	final void deleteEvent() {
		loadingDialog.show();
		HttpGetRequestClub.eventDelaction(activity, actId,
				new EventsDeleteCallback(this));
	}

	private void loadMoreTalks() {
		// The flag is set before the request, so another footer pull only calls onFooterRefreshComplete() instead
		// of asking again.
		allTalksLoaded = true;
		// The addtime of the last talk serves as the paging value: for talks [a, b, c] the request
		// carries c.getAddtime(). With a null or empty list there is nothing to page from, so the
		// footer spinner is stopped right away.
		ArrayList<TalkEntity> list = talkListAdapter.getTalks();
		if (list != null && list.size() > 0) {
			TalkEntity lastT = list.get(list.size() - 1);
			HttpGetRequestClub.eventInfo(activity, actType, typeId, actId,
					lastT.getAddtime(), new EventsRefreshCallback(this));
		} else {
			pullRefreshView.onFooterRefreshComplete();
		}
	}

	/**
	 * zbf chooses the target header layout: true lays the picture list into zbfLayout, false into
	 * zzfLayout.
	 */
	final void showImages(ArrayList<String> pics, boolean zbf) {
		if (zbf) {
			TagLayoutHelper
					.layoutTags(activity, zbfLayout, pics, null, null);//为列表显示图片
		} else {
			TagLayoutHelper
					.layoutTags(activity, zzfLayout, pics, null, null);
		}
	}

	private void initHeaderViews() {
		// The arrows get explicit bounds because setCompoundDrawables draws a drawable with its
		// own bounds, and without them the arrows would have zero size when the content is
		// expanded or collapsed.
		titleBackground = getResources().getDrawable(R.drawable.top_sd);
		arrowDown = getResources().getDrawable(R.drawable.bg_jtb);
		arrowDown.setBounds(0, 0, arrowDown.getIntrinsicWidth(),
				arrowDown.getIntrinsicHeight());
		arrowUp = getResources().getDrawable(R.drawable.bg_jtt);
		arrowUp.setBounds(0, 0, arrowUp.getIntrinsicWidth(),
				arrowUp.getIntrinsicHeight());
		initHeader(titleBackground);
		headerTitle.setText(R.string.events_detail);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		Drawable moreDrawable = getResources().getDrawable(
				R.drawable.community_sz_code1);
		moreDrawable.setBounds(0, 0, moreDrawable.getIntrinsicWidth(),
				moreDrawable.getIntrinsicHeight());
		// The header's right button is hidden, so its onClick case is not reachable from the
		// screen as set up here.
		headerRight.setVisibility(View.GONE);
		// Inflated without a parent and then attached with addHeaderView, so the event details
		// scroll together with the talk list.
		headerView = getLayoutInflater().inflate(
				R.layout.header_events_detail, null);
		headerPager = (MyViewPager) headerView.findViewById(R.id.face_viewpager);
		faceIndicator = (CirclePageIndicator) headerView.findViewById(R.id.indicator);
		timeTv = (TextView) headerView.findViewById(R.id.time_tv);
		addressTv = (TextView) headerView.findViewById(R.id.address_tv);
		nameTv = (TextView) headerView.findViewById(R.id.name_tv);
		hdfzrLayout = headerView.findViewById(R.id.hdfzr_layout);
		organizaNameTv = (TextView) headerView.findViewById(R.id.organiza_name_tv);
		userIconIm = (ImageView) headerView.findViewById(R.id.user_icon_im);
		userIconIm.setOnClickListener(this);
		goodNumTv = (TextView) headerView.findViewById(R.id.good_num_tv);
		badNumTv = (TextView) headerView.findViewById(R.id.bad_num_tv);
		attentionTv = (TextView) headerView.findViewById(R.id.attention_tv);
		shareTv = (TextView) headerView.findViewById(R.id.share_tv);
		meddleLayout = headerView.findViewById(R.id.meddle_layout);
		bookTv = (TextView) headerView.findViewById(R.id.book_tv);
		supportTv = (TextView) headerView.findViewById(R.id.support_tv);
		bminfoTv = (TextView) headerView.findViewById(R.id.bminfo_tv);
		headIconIm = (ImageView) headerView.findViewById(R.id.head_icon_im);
		headNameTv = (TextView) headerView.findViewById(R.id.head_name_tv);
		eventsContentTv = (TextView) headerView.findViewById(R.id.events_content_tv);
		eventsContentMoreTv = (TextView) headerView.findViewById(R.id.events_content_more_tv);
		zbfLayout = (LinearLayout) headerView.findViewById(R.id.zbf_layout);
		zzfLayout = (LinearLayout) headerView.findViewById(R.id.zzf_layout);
		eventsContentMoreTv.setOnClickListener(this);
		goodNumTv.setOnClickListener(this);
		badNumTv.setOnClickListener(this);
		attentionTv.setOnClickListener(this);
		shareTv.setOnClickListener(this);
		bookTv.setOnClickListener(this);
		supportTv.setOnClickListener(this);
		bminfoTv.setOnClickListener(this);
		headIconIm.setOnClickListener(this);
		headNameTv.setOnClickListener(this);
		hdfcMoreTv = (TextView) headerView.findViewById(R.id.hdfc_more_tv);
		hdfcMoreTv.setOnClickListener(this);
		hdLayout = headerView.findViewById(R.id.hd_layout);
		fcLayout = headerView.findViewById(R.id.fc_layout);
		fc1Im = (ImageView) headerView.findViewById(R.id.fc1_im);
		fc2Im = (ImageView) headerView.findViewById(R.id.fc2_im);
		fc3Im = (ImageView) headerView.findViewById(R.id.fc3_im);
		// The three thumbnail views are grouped in a list so they can be filled by index.
		fcImages = new ArrayList<ImageView>();
		fcImages.add(fc1Im);
		fcImages.add(fc2Im);
		fcImages.add(fc3Im);
		pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
		listView = (ListView) findViewById(R.id.list);

		// The header is added before setAdapter; older Android ListView versions reject
		// addHeaderView after an adapter is set.
		listView.addHeaderView(headerView);
		rpBtn = findViewById(R.id.rp_btn);
		postIv = findViewById(R.id.post_iv);
		postLayout = findViewById(R.id.post_layout);
		postIv.setOnClickListener(this);
		rpBtn.setOnClickListener(this);
		postLayout.setOnClickListener(this);
		// The reply adapter starts with no data and carries actType and actId for its own
		// requests.
		listAdapter = new ReplyListAdapter(null,activity,actType,actId);
		listView.setAdapter(listAdapter);
	}

	/**
	 * Launches the screen for a result under REQUEST_CODE and plays a push-left transition on the
	 * calling activity.
	 */
	public static void start(Activity activity, String typeid, String actId,
			int position) {
		Intent intent = new Intent(activity, EventsDetailActivity.class);
		intent.putExtra("type_id", typeid);
		intent.putExtra("act_id", actId);
		intent.putExtra("position", position);
		activity.startActivityForResult(intent, REQUEST_CODE);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_events_detail;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK returns are handled, so a cancelled picker, camera or child screen leaves
		// the lists unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_ALBUM) {//相册返回
				@SuppressWarnings("unchecked")
				ArrayList<ImageEntity> albumImages = (ArrayList<ImageEntity>) data.getSerializableExtra("selectedAlbumImages");
				// The trailing "add" entry is removed whenever the list holds at most
				// maxImageCount entries. It is then appended again if the total is still below the
				// limit. For example, [photo, add] plus one album image becomes [photo, photo,
				// add].
				if (selectedImages.size() <= maxImageCount
						&& selectedImages.size() > 0) {
					ImageEntity lastImage = selectedImages
							.get(selectedImages.size() - 1);
					if (lastImage.getTagString() != null
							&& lastImage.getTagString().equals("add")) {
						selectedImages.remove(lastImage);
					}
				}
				selectedImages.addAll(albumImages);
				// The placeholder is appended only below the limit. For example, [photo, add] plus
				// two album images first becomes [photo, photo, photo], and because 3 is not below
				// 3, no "add" entry follows.
				if (selectedImages.size() < maxImageCount
						&& selectedImages.size() > 0) {
					ImageEntity addImage = new ImageEntity();
					addImage.setTagString("add");
					selectedImages.add(addImage);
				}
				imageAdapter.setImages(selectedImages);
				Log.e("imageList", selectedImages.size() + "");
			} else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {//拍照返回
				// The camera branch relies on photoUri set when the photo was requested; with a
				// null Uri the result is ignored.
				String photoPath = photoUri != null ? photoUri.toString() : null;
				if (photoPath != null) {
					// Same placeholder handling as the album branch: [add] plus a taken photo
					// becomes [photo, add].
					if (selectedImages.size() <= maxImageCount
							&& selectedImages.size() > 0) {
						ImageEntity lastImage = selectedImages
								.get(selectedImages.size() - 1);
						if (lastImage.getTagString() != null
								&& lastImage.getTagString().equals("add")) {
							selectedImages.remove(lastImage);
						}
					}
					ImageEntity image = new ImageEntity();
					image.setPath(photoPath);
					selectedImages.add(image);
					if (selectedImages.size() < maxImageCount
							&& selectedImages.size() > 0) {
						ImageEntity addImage = new ImageEntity();
						addImage.setTagString("add");
						selectedImages.add(addImage);
					}
					imageAdapter.setImages(selectedImages);
				}
			} else if (requestCode == REQUEST_CODE_PUBLISH) {
				// The published talk is inserted at index 0 so it appears at the top of the list.
				TalkEntity talk = (TalkEntity) data.getSerializableExtra("data");
				ArrayList<TalkEntity> talks = talkListAdapter.getTalks();
				talks.add(0, talk);
				talkListAdapter.setTalks(talks);
			} else if (requestCode == REQUEST_CODE_ADD_NOTE) {
				loadEventInfo();
			} else if (requestCode == REQUEST_CODE_DELETE_NOTE) {
				// The returned position indexes the adapter's talk list, and -1 means nothing to
				// remove. This local variable shadows the position field taken from the intent.
				int position = data.getIntExtra("position", -1);
				if (position >= 0) {
					ArrayList<TalkEntity> talks = talkListAdapter.getTalks();
					talks.remove(position);
					talkListAdapter.setTalks(talks);
				}
			}
		}
	}

	/**
	 * Shows the uploading dialog, then sends the action code. The good count sends 1, the bad
	 * count 2 and attention 3, and the callback is given the same code, so it knows which action
	 * the reply answers.
	 */
	private void sendEventAction(int action) {
		loadingDialog.show();
		HttpGetRequestClub.eventUaction(activity, actId, action,
				new EventsActionCallback(this, action));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.header_right:
			moreMenu.showAsDropDown(headerRight);
			break;
		case R.id.rp_btn:
			joinEvent();
			break;
		case R.id.post_layout:
		case R.id.post_iv:
			PublishActivity.startPublish(activity, actType, actId,
					REQUEST_CODE_PUBLISH);
			break;
		case R.id.user_icon_im:
			ClubDetailActivity.start(activity, typeId);
			break;
		case R.id.head_icon_im:
		case R.id.head_name_tv:
			// The null and empty check keeps the click harmless before the person list is loaded,
			// and only the first person's uid is opened.
			if (persons != null && persons.size() > 0) {
				MemberInfoActivity.startWithState(activity, typeId, persons.get(0).getUid(), MemberInfoActivity.STATE_SELF);
			}
			break;
		case R.id.hdfc_more_tv:
			ClubAlbumActivity.start(activity, "act", actId);
			break;
		case R.id.events_content_more_tv:
			// Toggles between 100 and 3 visible lines, showing the up arrow while expanded and the
			// down arrow while collapsed.
			expanded = !expanded;
			if (expanded) {
				eventsContentTv.setMaxLines(100);
				eventsContentMoreTv.setCompoundDrawables(null, arrowUp, null, null);
			} else {
				eventsContentTv.setMaxLines(3);
				eventsContentMoreTv.setCompoundDrawables(null, arrowDown, null, null);
			}
			break;
		case R.id.good_num_tv:
			sendEventAction(1);
			break;
		case R.id.bad_num_tv:
			sendEventAction(2);
			break;
		case R.id.attention_tv:
			sendEventAction(3);
			break;
		case R.id.share_tv:
			// Sharing needs a loaded event. With no shareUrl yet, getAddr is called with
			// EventsInfoCallback instead of sharing directly.
			if (event != null) {
				if (StringUtils.isNotBlank(shareUrl)) {
					shareEvent();
				} else {
					HttpGetRequestUser.getAddr(activity, "", actId, "",
							new EventsInfoCallback(this));
				}
			}
			break;
		case R.id.book_tv:
			EventsHistoryActivity.start(activity);
			break;
		case R.id.support_tv:
			EventsSponsorActivity.start(activity);
			break;
		case R.id.bminfo_tv:
			MemberRegisterActivity.start(activity, actId);
			break;
		case R.id.input_xc_im:
			// Focus is cleared and the keyboard hidden before the photo panel replaces the
			// expression panel. The picker popup opens only while no photos are selected; after
			// that, the grid, which was given photoPopup, stays visible for further choices.
			contentEd.clearFocus();
			CommonUtils2.hideKeyboard(activity);
			faceViewpagerBlock.setVisibility(View.GONE);
			photoLayout.setVisibility(View.VISIBLE);
			if (selectedImages.size() <= 0) {
				photoPopup.showAtLocation(
						(View) activity.findViewById(R.id.input_xc_im),
						Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
			}
			break;
		case R.id.input_bq_im:
			// Same panel swap in reverse: the expression block is shown and the photo layout
			// hidden.
			contentEd.clearFocus();
			faceViewpagerBlock.setVisibility(View.VISIBLE);
			photoLayout.setVisibility(View.GONE);
			CommonUtils2.hideKeyboard(activity);
			faceViewpagerBlock.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Shares the event name, logo and shareUrl, so shareUrl must be set first, as the share click
	 * checks.
	 */
	final void shareEvent() {
		ShareHelper.share(activity, event.getAct_name(), event.getAct_logo(), shareUrl, new ShareResultListener(this));
	}

	/**
	 * The dialog is shown before the join request, and EventsSignUpCallback gets the result.
	 */
	final void joinEvent() {
		loadingDialog.show();
		HttpGetRequestClub.eventJoin(activity, actId,
				new EventsSignUpCallback(this));
	}

	/**
	 * Adopts a photo list edited elsewhere. A single entry clears the selection and hides the
	 * photo layout. A list of maxImageCount - 1 entries whose last one has no tag gets an "add"
	 * placeholder, so [p, p] becomes [p, p, add]. Any other size is taken as it is. The method
	 * only replaces the static field and does not call imageAdapter.setImages.
	 */
	public static void updateImageList(ArrayList<ImageEntity> images) {
		if (images.size() == 1) {
			selectedImages.clear();
			photoLayout.setVisibility(View.GONE);
		} else if (images.size() == maxImageCount - 1) {
			if (images.get(images.size() - 1).getTagString() == null) {
				ImageEntity addImage = new ImageEntity();
				addImage.setTagString("add");
				images.add(addImage);
			}
			selectedImages = images;
		} else {
			selectedImages = images;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		loadEventInfo();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loading more runs only until allTalksLoaded is set; after that the footer pull just
		// calls onFooterRefreshComplete().
		if (!allTalksLoaded) {
			loadMoreTalks();
		} else {
			pullRefreshView.onFooterRefreshComplete();
		}
	}
}
