/*
 * Creates or edits a club event through a form with a name, an address, a description, poster
 * images, two start/end date-time pairs, a host and two lists of sponsor tags. onCreate builds the
 * views first. If the launching intent carries an event, it then fills the form and sets isEdit.
 * Poster images live in the static imageList, whose trailing "add" entry is removed and re-added
 * as camera or gallery results arrive, keeping the list within maxImageCount entries. The tag
 * dialog shares editMode, isPrimaryTag and the two indices, which must be set before confirmTag or
 * checkNetworkTipsBar runs. On submit, each local image goes to ImageUploader with a callback that
 * carries the form values; with no local image, the save request is sent directly.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.PhotoGridAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.AddClubPopup;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.costom.view.SelectPhotoPopup;
import com.cyrevo.entity.EventsEntity;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.member.MemberNewSelectActivity;
import com.cyrevo.upload.ImageUploader;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TimeUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EventsEditorActivity extends MyBaseActivity implements
		OnClickListener {
	/**
	 * Shared by initDateTime and both pickers; each of them resets it to the current time before
	 * reading fields.
	 */
	private Calendar calendar;
	/**
	 * Zero-padded by initDateTime, so an hour of 7 becomes "07" and a minute of 45 stays "45".
	 */
	String hourText, minuteText;
	private View scrollView, hostLayout;
	private EditText nameEdit, addressEdit, introEdit;
	private EventsEntity event;
	EventsEditorActivity activity;
	private NoScrollGridView imageGrid;
	private PhotoGridAdapter imageAdapter;
	private TextView startDateTv1, startTimeTv1, endDateTv1, endTimeTv1,
			startDateTv2, startTimeTv2, endDateTv2, endTimeTv2, hostNameTv,
			primaryAddTv, secondaryAddTv;
	private LinearLayout primaryLayout, secondaryLayout;
	private LayoutInflater inflater;
	SelectPhotoPopup imagePopup;
	private int screenWidth, screenHeight;
	ArrayList<String> primarySponsors, secondarySponsors;
	private boolean unusedFlag;
	boolean extraFlag;
	/**
	 * Caps imageList entries, counting the "add" entry when present: 3 photos plus "add" makes 4,
	 * and 4 photos leave no room for "add".
	 */
	static int maxImageCount = 4;
	/**
	 * Static, so setImageList can replace it from outside; initViews6 rebuilds it so each new
	 * screen starts with a single "add" entry.
	 */
	static ArrayList<ImageEntity> imageList;
	/** 标识选择照片来源的项 */
	private static final int PHOTO_REQUEST_TAKEPHOTO = 10050;
	/** 相册 */
	private static final int PHOTO_REQUEST_GALLERY = 10051;
	private ArrayList<String> primaryTags = new ArrayList<String>();
	private ArrayList<String> secondaryTags = new ArrayList<String>();
	private ArrayList<PersonEntity> hostPersons;
	/**
	 * Filled only in edit mode, from the event's logo keys.
	 */
	ArrayList<String> logoKeys = new ArrayList<String>();
	private int unusedCount = 1;
	private ArrayList<TextView> primaryTagViews = new ArrayList<TextView>();
	private ArrayList<LinearLayout> secondaryTagViews = new ArrayList<LinearLayout>();
	private OnClickListener tagAddListener = new EventsEditorClickListener(
			this), primaryTagClickListener = new EventsEditorFirstPicListener(
			this), secondaryTagClickListener = new EventsEditorSecondPicListener(
			this);
	private OnClickListener popupClickListener = new EventsEditorPhotoClickListener(
			this);

	/**
	 * Written before the camera starts and saved across recreation, so the camera result can still
	 * find the captured file.
	 */
	private Uri photoUri;
	/**
	 * Positions read by confirmTag modes 1 and 2 and by checkNetworkTipsBar.
	 */
	int primaryIndex, secondaryIndex;
	private int unusedIndex;
	// 0-新增标签；1-修改或删除一级标签；2-修改或删除二级标签
	int editMode;
	AddClubPopup tagInputDialog;
	private String adminId, unusedText;
	String clubId, eventId;
	/**
	 * isPrimaryTag picks which tag row refreshTags redraws; isEdit is set only when an event was
	 * passed in.
	 */
	boolean isPrimaryTag, isEdit;
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			photoUri = savedInstanceState.getParcelable("photoUri");
		}
		// initViews6 must run first: loadEventData writes into the views and into the sponsor
		// lists that initViews6 creates.
		initViews6();
		loadEventData();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
	}

	/**
	 * Reads the "clubid" and "data" extras; with no event, the form keeps the defaults from
	 * initViews6.
	 */
	private void loadEventData() {
		clubId = getIntent().getStringExtra("clubid");
		event = (EventsEntity) getIntent().getSerializableExtra("data");
		if (event != null) {
			isEdit = true;
			eventId = event.getId();
			nameEdit.setText(event.getAct_name());
			ArrayList<String> logoPaths = event.getLogo_url();
			ImageEntity image;
			// The clear also drops the "add" entry. If the event has no logo paths, only the "add"
			// entry is put back.
			imageList.clear();
			// Rebuilds the grid from the logo paths: 2 paths give [p1, p2, add]; 4 paths give four
			// photos and no "add".
			if (logoPaths != null && logoPaths.size() > 0) {
				for (String path : logoPaths) {
					image = new ImageEntity();
					image.setPath(path);
					imageList.add(image);
				}
				if (logoPaths.size() < maxImageCount) {
					image = new ImageEntity();
					image.setTagString("add");
					imageList.add(image);
				}
			} else {
				image = new ImageEntity();
				image.setTagString("add");
				imageList.add(image);
			}
			imageAdapter.setImages(imageList);
			// Cleared first so the keys always match this event only.
			logoKeys.clear();
			if (event.getLogo_key() != null && event.getLogo_key().size() > 0) {
				logoKeys.addAll(event.getLogo_key());
			}
			startDateTv1.setText(TimeUtils.c(event.getAct_time_start()));
			startTimeTv1.setText(TimeUtils.d(event.getAct_time_start()));
			startDateTv2.setText(TimeUtils.c(event.getB_time_start()));
			startTimeTv2.setText(TimeUtils.d(event.getB_time_start()));
			endDateTv1.setText(TimeUtils.c(event.getAct_time_end()));
			endTimeTv1.setText(TimeUtils.d(event.getAct_time_end()));
			endDateTv2.setText(TimeUtils.c(event.getB_time_end()));
			endTimeTv2.setText(TimeUtils.d(event.getB_time_end()));
			addressEdit.setText(event.getPlace());
			hostPersons = event.getAct_task();
			if (hostPersons != null && hostPersons.size() > 0) {
				// Only the first host's name is shown.
				hostNameTv.setText(hostPersons.get(0).getUname());
			}
			ArrayList<String> primarySponsorsItem = event.getSponsor_arr();
			// The sponsor arrays are appended to the working lists, then copied into the tag lists
			// that drive the two layouts.
			primarySponsors.addAll(primarySponsorsItem);
			ArrayList<String> secondarySponsorsItem = event.getS_sponsor_arr();
			secondarySponsors.addAll(secondarySponsorsItem);
			primaryTags.clear();
			primaryTags.addAll(primarySponsors);
			TagLayoutHelper.layoutTags2(activity, primaryLayout, primaryTags,
					null, primaryTagClickListener);
			secondaryTags.clear();
			secondaryTags.addAll(secondarySponsors);
			TagLayoutHelper.layoutTags2(activity, secondaryLayout,
					secondaryTags, null, secondaryTagClickListener);
			introEdit.setText(event.getAct_desc());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		CommonUtils2.hideKeyboard(activity);
	}

	/**
	 * Finds and wires every view, then creates the popups and the grid adapter over imageList.
	 * imageList is seeded before the adapter so the grid opens with the "add" cell. initDateTime
	 * runs after the date and time views are found.
	 */
	private void initViews6() {
		activity = this;
		imageList = new ArrayList<ImageEntity>();
		ImageEntity imgItem = new ImageEntity();
		imgItem.setTagString("add");
		imageList.add(imgItem);
		initHeader(getResources().getDrawable(R.drawable.top_wc));
		headerTitle.setText(R.string.events_editor);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		scrollView = findViewById(R.id.scrollView1);
		nameEdit = (EditText) findViewById(R.id.name_ed);
		nameEdit.clearFocus();
		imageGrid = (NoScrollGridView) findViewById(R.id.noScrollGridView1);
		startDateTv1 = (TextView) findViewById(R.id.start_yymm_tv1);
		startTimeTv1 = (TextView) findViewById(R.id.start_hh_tv1);
		endDateTv1 = (TextView) findViewById(R.id.end_yymm_tv1);
		endTimeTv1 = (TextView) findViewById(R.id.end_hh_tv1);
		startDateTv1.setOnClickListener(this);
		startTimeTv1.setOnClickListener(this);
		endDateTv1.setOnClickListener(this);
		endTimeTv1.setOnClickListener(this);
		startDateTv2 = (TextView) findViewById(R.id.start_yymm_tv2);
		startTimeTv2 = (TextView) findViewById(R.id.start_hh_tv2);
		endDateTv2 = (TextView) findViewById(R.id.end_yymm_tv2);
		endTimeTv2 = (TextView) findViewById(R.id.end_hh_tv2);
		startDateTv2.setOnClickListener(this);
		startTimeTv2.setOnClickListener(this);
		endDateTv2.setOnClickListener(this);
		endTimeTv2.setOnClickListener(this);
		addressEdit = (EditText) findViewById(R.id.address_ed);
		hostNameTv = (TextView) findViewById(R.id.hzr_ed);
		hostLayout = findViewById(R.id.hzr_layout);
		hostLayout.setOnClickListener(this);
		primaryAddTv = (TextView) findViewById(R.id.zbf_add_tv);
		primaryLayout = (LinearLayout) findViewById(R.id.zbf_layout);
		primaryAddTv.setOnClickListener(this);
		secondaryAddTv = (TextView) findViewById(R.id.zzf_add_tv);
		secondaryLayout = (LinearLayout) findViewById(R.id.zzf_layout);
		secondaryAddTv.setOnClickListener(this);
		introEdit = (EditText) findViewById(R.id.stjs_ed);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imagePopup = new SelectPhotoPopup(activity, popupClickListener);
		tagInputDialog = new AddClubPopup(activity, tagAddListener, null);
		imageAdapter = new PhotoGridAdapter(activity, imageList, imagePopup,
				nameEdit, "EventsEditorActivity");
		imageGrid.setAdapter(imageAdapter);
		screenWidth = CommonUtils2.getScreenHeight(activity);
		screenHeight = CommonUtils2.getScreenWidth(activity);
		primarySponsors = new ArrayList<String>();
		secondarySponsors = new ArrayList<String>();
		initDateTime();
		progressDialog = CommonUtils2.createUploadingDialog(activity);
	}

	/**
	 * 显示当前时间
	 * */
	private void initDateTime() {
		// 初始化时间控件
		calendar = Calendar.getInstance();
		Date currentDate = new Date();
		calendar.setTime(currentDate);
		int year = calendar.get(Calendar.YEAR);
		// 月份从0开始计数 所以要+1
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Pads single digits: hour 9 gives "09", hour 14 gives "14".
		if (hour < 10) {
			hourText = "0" + hour;
		} else {
			hourText = hour + "";
		}
		if (minute < 10) {
			minuteText = "0" + minute;
		} else {
			minuteText = minute + "";
		}
		// All four date fields and all four time fields start at the current moment; dates join
		// year, month and day with the 年, 月 and 日 characters.
		startDateTv1.setText(year + "年" + month + "月" + day + "日");
		startDateTv2.setText(year + "年" + month + "月" + day + "日");
		endDateTv1.setText(year + "年" + month + "月" + day + "日");
		endDateTv2.setText(year + "年" + month + "月" + day + "日");
		startTimeTv1.setText(hourText + ":" + minuteText);
		startTimeTv2.setText(hourText + ":" + minuteText);
		endTimeTv1.setText(hourText + ":" + minuteText);
		endTimeTv2.setText(hourText + ":" + minuteText);
	}

	/**
	 * Starts the camera for PHOTO_REQUEST_TAKEPHOTO only when external storage is mounted, storing
	 * the output uri in photoUri for onActivityResult; otherwise it shows a toast.
	 */
	public void bindHeaderViews() {
		// 照相获取图片
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			photoUri = CommonUtils2.getOutputMediaUri(CommonUtils2.MEDIA_TYPE_IMAGE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
		} else {
			CommonUtils2.showToastById(activity, R.string.msg_nosdcard);
		}
	}

	/**
	 * 设置图片列表；图片数比上限少一张且末尾不是添加项时补上添加项
	 * */
	public static void setImageList(ArrayList<ImageEntity> mImgList) {
		// Only a list of exactly maxImageCount - 1 = 3 entries whose last entry has no tag gets an
		// "add" entry, so 3 photos become 4 entries; every other list is stored by reference as
		// given.
		if (mImgList.size() == maxImageCount - 1) {
			if (mImgList.get(mImgList.size() - 1).getTagString() == null) {
				ImageEntity image = new ImageEntity();
				image.setTagString("add");
				mImgList.add(image);
			}
			imageList = mImgList;
		} else {
			imageList = mImgList;
		}
	}

	/**
	 * Removes the sponsor at primaryIndex (editMode 1) or secondaryIndex (editMode 2) and redraws;
	 * editMode 0 does nothing.
	 */
	protected void checkNetworkTipsBar() {
		if (editMode == 1) {
			primarySponsors.remove(primaryIndex);
			refreshTags(primarySponsors);
		} else if (editMode == 2) {
			secondarySponsors.remove(secondaryIndex);
			refreshTags(secondarySponsors);
		}
	}

	/**
	 * In mode 0, non-blank text is appended to the list chosen by isPrimaryTag and the input is
	 * cleared; blank text only shows a toast, so the dialog stays open. Modes 1 and 2 overwrite
	 * the entry at the stored index with the typed text, with no blank check.
	 */
	final void confirmTag() {
		String tag;
		switch (editMode) {
		case 0:
			if (isPrimaryTag) {
				EditText editText = tagInputDialog.getEditText();
				tag = editText.getText().toString();
				if (StringUtils.isNotBlank(tag)) {
					editText.setText("");
					primarySponsors.add(tag);
					refreshTags(primarySponsors);
				} else {
					CommonUtils2.showToast(activity, "标签不能为空");
				}
			} else {
				EditText editText = tagInputDialog.getEditText();
				tag = editText.getText().toString();
				if (StringUtils.isNotBlank(tag)) {
					editText.setText("");
					secondarySponsors.add(tag);
					refreshTags(secondarySponsors);
				} else {
					CommonUtils2.showToast(activity, "标签不能为空");
				}
			}
			break;
		case 1:
			tag = tagInputDialog.getEditText().getText().toString();
			primarySponsors.set(primaryIndex, tag);
			refreshTags(primarySponsors);
			break;
		case 2:
			tag = tagInputDialog.getEditText().getText().toString();
			secondarySponsors.set(secondaryIndex, tag);
			refreshTags(secondarySponsors);
			break;
		default:
			break;
		}
	}

	/**
	 * Copies the sponsors into the tag list that isPrimaryTag selects, lays that row out again and
	 * closes the dialog.
	 */
	private void refreshTags(ArrayList<String> items) {
		if (isPrimaryTag) {
			primaryTags.clear();
			primaryTags.addAll(items);
			TagLayoutHelper.layoutTags2(activity, primaryLayout, primaryTags,
					null, primaryTagClickListener);
		} else {
			secondaryTags.clear();
			secondaryTags.addAll(secondarySponsors);
			TagLayoutHelper.layoutTags2(activity, secondaryLayout,
					secondaryTags, null, secondaryTagClickListener);
		}
		tagInputDialog.dismiss();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; cancelled pickers leave the grid unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PHOTO_REQUEST_GALLERY) {
				ArrayList<ImageEntity> mImageList = (ArrayList<ImageEntity>) data
						.getSerializableExtra("selectedAlbumImages");
				// 计算操作
				if (imageList.size() <= maxImageCount && imageList.size() > 0) {
					ImageEntity tempImg = imageList.get(imageList.size() - 1);
					if (tempImg.getTagString() != null
							&& tempImg.getTagString().equals("add")) {
						imageList.remove(imageList.size() - 1);
					}
				}
				imageList.addAll(mImageList);
				if (imageList.size() < maxImageCount && imageList.size() > 0) {
					ImageEntity image = new ImageEntity();
					image.setTagString("add");
					imageList.add(image);
				}
				imageAdapter.setImages(imageList);
				Log.e("imageList", imageList.size() + "");
			} else if (requestCode == PHOTO_REQUEST_TAKEPHOTO) {
				// 照相
				String path = photoUri != null ? photoUri.toString() : null;
				if (path != null) {
					// 计算操作
					if (imageList.size() <= maxImageCount && imageList.size() > 0) {
						ImageEntity tempImg = imageList.get(imageList.size() - 1);
						if (tempImg.getTagString() != null
								&& tempImg.getTagString().equals("add")) {
							imageList.remove(imageList.size() - 1);
						}
					}
					ImageEntity imgItem = new ImageEntity();
					imgItem.setPath(path);
					imageList.add(imgItem);
					if (imageList.size() < maxImageCount && imageList.size() > 0) {
						ImageEntity image = new ImageEntity();
						image.setTagString("add");
						image.setPath(null);
						imageList.add(image);
					}
					imageAdapter.setImages(imageList);
				}
			} else if (requestCode == 30003) {
				// Handled only when isSingle is true. adminId becomes act_task on submit, and the
				// host text is set once per member, so the last member's name is the one shown.
				boolean isSingle = data.getBooleanExtra("isSingle", false);
				if (isSingle) {
					adminId = data.getStringExtra("adminId");
					ArrayList<MembersEntity> members = (ArrayList<MembersEntity>) data
							.getSerializableExtra("data");
					if (members != null && members.size() > 0) {
						for (int i = 0, size = members.size(); i < size; i++) {
							hostNameTv.setText(members.get(i).getUinfo()
									.getTruename());
						}
					}
				}
			}
		}
	}

	/** 跳转到「创建活动」 */
	public static void start(Activity from, String clubId, EventsEntity event) {
		// A null event opens the form for a new event; the caller receives the result under
		// EventsDetailActivity.REQUEST_CODE_ADD_NOTE.
		Intent intent = new Intent(from, EventsEditorActivity.class);
		intent.putExtra("clubid", clubId);
		intent.putExtra("data", event);
		from.startActivityForResult(intent, EventsDetailActivity.REQUEST_CODE_ADD_NOTE);
		CommonUtils2.playTransition(from, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_events_editor;
	}

	@Override
	public void onClick(View v) {
		// Each date or time cell passes itself to the matching picker so the chosen value is
		// written back into that cell.
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.header_right:
			submitEvent();
			break;
		case R.id.start_yymm_tv1:
			showDatePicker(startDateTv1);
			break;
		case R.id.start_hh_tv1:
			showTimePicker(startTimeTv1);
			break;
		case R.id.end_yymm_tv1:
			showDatePicker(endDateTv1);
			break;
		case R.id.end_hh_tv1:
			showTimePicker(endTimeTv1);
			break;
		case R.id.start_yymm_tv2:
			showDatePicker(startDateTv2);
			break;
		case R.id.start_hh_tv2:
			showTimePicker(startTimeTv2);
			break;
		case R.id.end_yymm_tv2:
			showDatePicker(endDateTv2);
			break;
		case R.id.end_hh_tv2:
			showTimePicker(endTimeTv2);
			break;
		case R.id.hzr_layout:
			// 跳转到选择负责人页面
			MemberNewSelectActivity.start(activity, clubId, null, true);
			break;
		// Both add buttons set isPrimaryTag and editMode 0 and clear the input before showing the
		// dialog at the bottom; only the secondary one also raises the keyboard.
		case R.id.zbf_add_tv:
			isPrimaryTag = true;
			editMode = 0;
			tagInputDialog.setInputText(null);
			tagInputDialog.showAtLocation(headerTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.zzf_add_tv:
			isPrimaryTag = false;
			editMode = 0;
			tagInputDialog.setInputText(null);
			tagInputDialog.showAtLocation(headerTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			CommonUtils2.showKeyboard(activity, primaryAddTv);
			break;
		default:
			break;
		}
	}
	
	/** 提交表单并保存会议 */
	private void submitEvent() {
		// Checks run in this order: name, address, poster, host, description. Each failure shows a
		// toast and returns before the progress dialog appears.
		String actName = nameEdit.getText().toString();
		if (StringUtils.isBlank(actName)) {
			CommonUtils2.showToast(activity, "请输入活动名称");
			return;
		}
		String location = addressEdit.getText().toString();
		if (StringUtils.isBlank(location)) {
			CommonUtils2.showToast(activity, "请输入活动地址");
			return;
		}
		final StringBuffer logoUrls = new StringBuffer();
		final ArrayList<String> urlList = new ArrayList<String>();
		ArrayList<ImageEntity> imgList = new ArrayList<ImageEntity>();
		for (ImageEntity img : imageList) {
			if (img.getTagString() != null
					&& img.getTagString().equals("add")) {
			} else {
				if (!img.getPath().contains("http://")) {
					imgList.add(img);
				}
			}
		}
		// Counts the "add" entry, so a size below 2 means no poster has been chosen.
		if (imageList == null || imageList.size() < 2) {
			CommonUtils2.showToast(activity, "请输添加活动海报");
			return;
		}

		String eventStartDate = startDateTv1.getText().toString();
		String eventStartTime = startTimeTv1.getText().toString();
		// Each date text is joined with its time text before conversion, for both the event pair
		// and the second pair.
		final long eventBeginTime = TimeUtils
				.c(eventStartDate + eventStartTime);
		String eventEndDate = endDateTv1.getText().toString();
		String eventEndTimeText = endTimeTv1.getText().toString();
		final long eventEndTime = TimeUtils.c(eventEndDate
				+ eventEndTimeText);

		String tdStartDate = startDateTv2.getText().toString();
		String tdStartTime = startTimeTv2.getText().toString();
		final long tdBeginTime = TimeUtils
				.c(tdStartDate + tdStartTime);
		String tdEndDate = endDateTv2.getText().toString();
		String tdEndTimeText = endTimeTv2.getText().toString();
		final long tdEndTime = TimeUtils.c(tdEndDate + tdEndTimeText);

		// Joins the sponsors with "|": ["A", "B", "C"] gives "A|B|C", and an empty list gives "".
		StringBuffer tagSb = new StringBuffer();
		for (int i = 0, size = primarySponsors.size(); i < size; i++) {
			tagSb.append(primarySponsors.get(i));
			if (i != size - 1) {
				tagSb.append("|");
			}
		}
		StringBuffer stagSb = new StringBuffer();
		for (int i = 0, size = secondarySponsors.size(); i < size; i++) {
			stagSb.append(secondarySponsors.get(i));
			if (i != size - 1) {
				stagSb.append("|");
			}
		}
		// adminId is set only by the 30003 result; the check below looks at the host text instead.
		String act_task = adminId;
		if (StringUtils.isBlank(hostNameTv.getText().toString())) {
			CommonUtils2.showToast(activity, "请选择或者负责人");
			return;
		}
		String actDesc = introEdit.getText().toString();
		if (StringUtils.isBlank(actDesc)) {
			CommonUtils2.showToast(activity, "请输入活动介绍");
			return;
		}
		progressDialog.show();
		// One upload runs per local image, and every callback shares urlList, imgList and
		// logoUrls.
		if (imgList != null && imgList.size() > 0) {
			for (ImageEntity img : imgList) {
				ImageUploader.uploadImage(
						activity,
						img.getPath(),
						new EventSubmitCallback(this, urlList, imgList, logoUrls,
								actName, eventBeginTime, eventEndTime,
								tdBeginTime, tdEndTime, location, tagSb,
								stagSb, actDesc, act_task));
			}
		} else {
			// With nothing to upload, the request goes out at once with null for the logo value;
			// isEdit and eventId are passed through unchanged.
			HttpGetRequestClub.eventAddactOrEdit(activity, "club", clubId, eventId,
					actName, null, eventBeginTime, eventEndTime,
					tdBeginTime, tdEndTime, location, tagSb
					.toString(), stagSb.toString(), actDesc, act_task,
					0, 0, isEdit, new EventSaveResultCallback(this));
		}
	}

	/**
	 * 显示日期选择器
	 * */
	private void showDatePicker(final TextView tv) {
		// Opens on today's date; Calendar.MONTH is zero-based, as DatePickerDialog expects.
		Date date = new Date();
		calendar.setTime(date);
		DatePickerDialog datePicker = new DatePickerDialog(this,
				new EventDateSetListener(this, tv), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		datePicker.show();
	}

	/**
	 * 显示时间选择器
	 * */
	private void showTimePicker(final TextView tv) {
		// 初始化时间控件
		Date date = new Date();
		// Opens a 24-hour picker at the current time; EventTimeSetListener receives the target
		// view.
		calendar.setTime(date);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		TimePickerDialog timePicker = new TimePickerDialog(this,
				new EventTimeSetListener(this, tv), hour, minute, true);
		timePicker.show();
	}

}
