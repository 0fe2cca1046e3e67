/*
 * Shows one club's details, given its id in the "clubid" extra, above a list of its talks, with a
 * bottom pair of buttons for joining, leaving and following. onCreate builds the views first and
 * then asks HttpGetRequestClub.clubDetail for the data, with ClubDetailCallback given this
 * activity; pulling the list header down repeats that request. Once clubDetail is set,
 * checkNetworkTipsBar picks the button labels and colours and refills the menu list shared with
 * the actionMenu popup. onClick reads those same labels back to choose what a tap does, so the
 * labels act as the button state.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.ablum.AlbumPreGalleryActivity2;
import com.cyrevo.adapter.TalkListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.costom.view.PopupInquiryDialog;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.costom.view.StringListPopup;
import com.cyrevo.entity.ActiveEntity;
import com.cyrevo.entity.ClubAlbumEntity;
import com.cyrevo.entity.ClubDetailEntity;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.entity.TalkEntityWap;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.member.MemberInfoActivity;
import com.cyrevo.ui.EventsDetailActivity;
import com.cyrevo.ui.EventsListActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.ShareHelper;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class ClubDetailActivity extends MyBaseActivity implements
		View.OnClickListener,PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
	
	
	ClubDetailActivity activity;
	String clubId;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	private ListView listView;
	TalkListAdapter talkAdapter;
	
	Button bottomLeftButton;
	Button bottomRightButton;

	
	ClubDetailEntity clubDetail;
	ActiveEntity activeEntity;
	ArrayList<ClubAlbumEntity> albumList;
	Object[] albumData;
	ArrayList<ImageEntity> imageList;
	ArrayList<ValueEntity> valueList;
	ArrayList<TalkEntity> talkList;
	private TalkEntityWap talkWrapper;
	String eventId;
	private String buttonText;
	private String attentionText;
	private int avatarSize;

	private View headerLayout;
	private View headerView;
	private ImageView clubBgImage;
	ImageView clubIcon;
	TextView clubNameView;
	TextView clubNumberView;
	
	TextView headNameView;
	TextView eventNameView;
	PersonEntity personEntity;
	ImageView headIcon;
	private TextView headJobView;
	TextView contentView;
	private TextView contentMoreView;

	private TextView albumMoreView;
	private TextView commentMoreView;	
	private ImageView albumImage1;
	private ImageView albumImage2;
	private ImageView albumImage3;
	ArrayList<ImageView> albumImages;
	TextView eventMoreView;
	ImageView eventImage;
	

	private MyViewPager viewPager;
	View eventLayout;

	View eventDetailLayout;

	private Intent previewIntent;

	StringListPopup actionMenu;
	private ArrayList<String> menuItems;
	PullToRefreshView refreshView;
    
	String shareUrl;
	
	PopupInquiryDialog inquiryDialog;
	private boolean expanded;

	private Drawable arrowDownDrawable;

	private Drawable arrowUpDrawable;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so that listeners and requests built inside other objects can take this activity as
		// their context.
		activity = this;
		clubId = getIntent().getStringExtra("clubid");
		// The rud_50 dimension is converted to whole pixels by the int cast, which drops any
		// fraction.
		avatarSize = (int) getResources().getDimension(R.dimen.rud_50);
		imageLoader = CommonUtils2.getImageLoader();
		// initViews must run before the request below, since it creates the list, buttons and menu
		// that the rest of the class touches.
		initViews();
		showLoading();
		bindHeaderViews();
	}
	private void bindHeaderViews() {
		// Also used by onHeaderRefresh, so every pull to refresh sends the whole detail request
		// again.
		HttpGetRequestClub.clubDetail(activity, clubId, new ClubDetailCallback(this));
	}	
	/**
	 * Needs clubDetail to be set, since it is read without a null check. The menu is rebuilt from
	 * its two base entries on each call, so repeated calls never duplicate them. Example:
	 * joinstatic 1, join 1, focus 1 gives a grey left button with the auditing label and a grey
	 * right button with the cancel-follow label.
	 */
	final void checkNetworkTipsBar() {
		
		menuItems.clear();
		menuItems.add("二维码");
		menuItems.add("分享");
		
		// Both buttons are made visible and recoloured first, so that a join value of 10 on one
		// call is undone by the next call.
		bottomLeftButton.setVisibility(View.VISIBLE);
		bottomRightButton.setVisibility(View.VISIBLE);
		bottomLeftButton.setBackgroundResource(R.color.blue2);
		bottomRightButton.setBackgroundResource(R.color.yerrow3);
		
		// Any joinstatic other than 0 or 1 leaves the button texts as they were and changes only
		// the visibility and colours above.
		switch (clubDetail.getJoinstatic()) {
		case 0:
			bottomLeftButton.setText(R.string.club_stop);
			bottomLeftButton.setBackgroundResource(R.color.gray4);
			if (clubDetail.getFocus() == 0) {
				bottomRightButton.setText(R.string.club_attention);
			}else if (clubDetail.getFocus() == 1) {
				bottomRightButton.setText(R.string.club_attention_cacle);
				bottomRightButton.setBackgroundResource(R.color.gray4);
			}else if (clubDetail.getFocus() == 2) {
			}
			break;
		case 1:
			switch (clubDetail.getJoin()) {
			
			case 0:
			// A join value of 0 and a join value of -1 are handled the same way.
			case -1:

				bottomLeftButton.setText(R.string.club_in);
				//未加入
				if (clubDetail.getFocus() == 0) {
					bottomRightButton.setText(R.string.club_attention);
				}else if (clubDetail.getFocus() == 1) {
					bottomRightButton.setText(R.string.club_attention_cacle);
					bottomRightButton.setBackgroundResource(R.color.gray4);
				}else if (clubDetail.getFocus() == 2) {
				}
				break;
			case 1:

				bottomLeftButton.setText(R.string.club_auditing);
				bottomLeftButton.setBackgroundResource(R.color.gray4);
				if (clubDetail.getFocus() == 0) {
					bottomRightButton.setText(R.string.club_attention);
				}else if (clubDetail.getFocus() == 1) {
					bottomRightButton.setText(R.string.club_attention_cacle);
					bottomRightButton.setBackgroundResource(R.color.gray4);
				}
				break;
			case 10:
				//都加入了
				bottomLeftButton.setText(R.string.club_out);
				bottomLeftButton.setBackgroundResource(R.color.red2);
				// Both buttons are hidden here, so the third menu entry added below is the only
				// way to reach the leave dialog.
				bottomRightButton.setVisibility(View.GONE);
				bottomLeftButton.setVisibility(View.GONE);
				menuItems.add("退出社团");
				break;
			default:
				bottomLeftButton.setText(R.string.club_refue);
				bottomLeftButton.setBackgroundResource(R.color.gray4);
				if (clubDetail.getFocus() == 0) {
					bottomRightButton.setText(R.string.club_attention);
				}else if (clubDetail.getFocus() == 1) {
					bottomRightButton.setText(R.string.club_attention_cacle);
					bottomRightButton.setBackgroundResource(R.color.gray4);
				}else if (clubDetail.getFocus() == 2) {
				}
				break;
			}
			break;

		default:
			break;

		}
		// The popup holds the same menuItems list, so it must be told after the list is changed in
		// place.
		actionMenu.notifyItemsChanged();
	}
	private void initViews() {
		arrowDownDrawable = getResources().getDrawable(R.drawable.bg_jtb);
		// Bounds are set now because setCompoundDrawables, used when the content is expanded or
		// collapsed, draws with the bounds already on the drawable.
		arrowDownDrawable.setBounds(0, 0, arrowDownDrawable
				.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());
		arrowUpDrawable = getResources().getDrawable(R.drawable.bg_jtt);
		arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(),
				arrowUpDrawable.getIntrinsicHeight());
		// 设置
		Drawable drawable = getResources().getDrawable(R.drawable.top_sd);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
				.getIntrinsicHeight());
		initHeader(drawable);
		
		headerTitle.setText(R.string.club_detail);
		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerRight.setVisibility(View.GONE);
		headerRight.setText("");

		// Assigned but not read anywhere else in this class.
		headerLayout = findViewById(R.id.layout_header);

		headerView = getLayoutInflater().inflate(R.layout.header_club_detail,
				null);
		clubBgImage = (ImageView) headerView.findViewById(R.id.club_bg_im);
		
		clubIcon = (ImageView) headerView.findViewById(R.id.club_icon_im);
		clubNameView = (TextView) headerView.findViewById(R.id.club_name_tv);
		clubNumberView = (TextView) headerView.findViewById(R.id.club_kh_tv);
		
		eventNameView = (TextView) headerView.findViewById(R.id.events_name_tv);
		eventDetailLayout = headerView.findViewById(R.id.jchd_layout);
		eventMoreView = (TextView) headerView.findViewById(R.id.lshd_more_tv);
		eventImage = (ImageView) headerView.findViewById(R.id.hshd_im);
		
		headIcon = (ImageView) headerView.findViewById(R.id.head_icon_im);
		headNameView = (TextView) headerView.findViewById(R.id.head_name_tv);
		headJobView = (TextView) headerView.findViewById(R.id.head_job_tv);
		
		albumMoreView = (TextView) headerView.findViewById(R.id.hdfc_more_tv);
		eventLayout = headerView.findViewById(R.id.hd_layout);
		
		albumImage1 = (ImageView) headerView.findViewById(R.id.fc1_im);
		albumImage2 = (ImageView) headerView.findViewById(R.id.fc2_im);
		albumImage3 = (ImageView) headerView.findViewById(R.id.fc3_im);
		
		// The list order matches the gallery positions 0, 1 and 2 that the fc1, fc2 and fc3 clicks
		// send.
		albumImages = new ArrayList<ImageView>();
		albumImages.add(albumImage1);
		albumImages.add(albumImage2);
		albumImages.add(albumImage3);
		
		contentView = (TextView) headerView.findViewById(R.id.events_content_tv);
		contentMoreView = (TextView) headerView.findViewById(R.id.events_content_more_tv);
		
		commentMoreView = (TextView) headerView.findViewById(R.id.comment_more_tv);
		
		albumMoreView.setOnClickListener(this);
		contentMoreView.setOnClickListener(this);
		eventDetailLayout.setOnClickListener(this);
		headIcon.setOnClickListener(this);
		headNameView.setOnClickListener(this);
		albumImage1.setOnClickListener(this);
		albumImage2.setOnClickListener(this);
		albumImage3.setOnClickListener(this);
		commentMoreView.setOnClickListener(this);
		eventMoreView.setOnClickListener(this);
		
		//下拉刷新
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		listView = (ListView) findViewById(R.id.list);
		// The header is added before setAdapter. Older ListView versions reject addHeaderView once
		// an adapter is set.
		listView.addHeaderView(headerView);
		bottomLeftButton = (Button) findViewById(R.id.bottom1_btn);
		bottomRightButton = (Button) findViewById(R.id.bottom2_btn);
		bottomLeftButton.setOnClickListener(this);
		bottomRightButton.setOnClickListener(this);
		// Starts with no talks. The list of talks is read back through getTalks when more comments
		// are opened.
		talkAdapter = new TalkListAdapter(activity, null, "club", clubId);
		listView.setAdapter(talkAdapter);
		
		menuItems = new ArrayList<String>();
		// The popup gets this list, and checkNetworkTipsBar refills it in place and tells its adapter.
		actionMenu = new StringListPopup(activity, itemClickListener, menuItems);
	}
	
	final void share() {
		// Uses shareUrl and clubDetail, so it only works once the detail request has filled them.
		ShareHelper.share(activity, clubDetail.getClubname(), clubDetail.getClublogo(), shareUrl, new ClubShareListener(this));
	}
		
	public static void start(Activity activity, String id) {
		Intent starter = new Intent(activity, ClubDetailActivity.class);
		// The extra key must match the one onCreate reads.
		starter.putExtra("clubid", id);
		activity.startActivity(starter);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
		
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_club_detail;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;

		case R.id.bottom1_btn:
			buttonText = bottomLeftButton.getText().toString();
			// These branches compare the shown label with fixed text. If a label resource no
			// longer equals the literal, its branch can no longer be reached.
			if ("加入社团".equals(buttonText)) {
				MemberInfoActivity.startWithData(activity, clubId, "", MemberInfoActivity.STATE_JOIN,valueList);
				// The member screen is started, and then this activity is finished through
				// backToMain.
				backToMain(activity, clubId);
			} else if ("停止纳新".equals(buttonText)) {
			} else if ("审核中".equals(buttonText)) {				
			} else if ("退出社团".equals(buttonText)) {
				//不可点
				bottomLeftButton.setClickable(false);
				
				inquiryDialog = new PopupInquiryDialog.Builder(context)
				.setTitle(R.string.tishi)
				.setMessage(R.string.delete_hint3).setNegativeButton(R.string.cancel,
						new ClubDetailDismissListener(this))
				.setPositiveButton(R.string.ok, new ClubLeaveDialogListener(this))
				.create();
				inquiryDialog.show();
			}
			break;

		case R.id.bottom2_btn:
			attentionText = bottomRightButton.getText().toString();			
			if ("关注社团".equals(attentionText)) {
				// Sends 2 to follow and 1 to unfollow. Only following also sends the broadcast and
				// closes the screen.
				focusClub(2);
				backToMain(activity, clubId);
			} else if ("取消关注".equals(attentionText)) {
				focusClub(1);	
			}
			break;
		case R.id.header_right:
			actionMenu.showAsDropDown(headerRight);
			break;
		case R.id.head_icon_im:
		case R.id.head_name_tv:
			if(personEntity != null){
				if(personEntity.getUid()!= null){
					// Needs both the person and its uid; if either is null, the tap does nothing.
					MemberInfoActivity.startWithState(activity, clubId, personEntity.getUid(), MemberInfoActivity.STATE_SELF);
				}
			}

			break;
		case R.id.jchd_layout:
			EventsDetailActivity.start(activity, clubId, eventId, -1);
			break;
		case R.id.lshd_more_tv:
			EventsListActivity.start(activity, "club", clubId, "");
			break;
		case R.id.hdfc_more_tv:
			ClubAlbumActivity.start(activity, "club", clubDetail.getId());
			break;
		case R.id.fc1_im:
			previewIntent = new Intent(context, AlbumPreGalleryActivity2.class);
			previewIntent.putExtra("datas", albumData);
			// albumData is passed as it is; if the album has not loaded yet, the gallery gets no
			// datas.
			previewIntent.putExtra("position", 0);
			startActivity(previewIntent);
			break;
		case R.id.fc2_im:
			previewIntent = new Intent(context, AlbumPreGalleryActivity2.class);
			previewIntent.putExtra("datas", albumData);
			previewIntent.putExtra("position", 1);
			startActivity(previewIntent);
			break;
		case R.id.fc3_im:
			previewIntent = new Intent(context, AlbumPreGalleryActivity2.class);
			previewIntent.putExtra("datas", albumData);
			previewIntent.putExtra("position", 2);
			startActivity(previewIntent);
			break;
		case R.id.events_content_more_tv:
			expanded = !expanded;
			if (expanded) {
				// Expanding lifts the line limit to 100 and collapsing sets it back to 3; the
				// arrow drawable shows which state is active.
				contentView.setMaxLines(100);
				contentMoreView.setCompoundDrawables(null, arrowUpDrawable, null, null);
			} else {
				contentView.setMaxLines(3);
				contentMoreView.setCompoundDrawables(null, arrowDownDrawable, null, null);
			}
			break;
		case R.id.comment_more_tv:
			
			//更多评论
			ArrayList<TalkEntity> talks = talkAdapter.getTalks();
			if (talks!=null&&talks.size()>0) {
				int size = talks.size();
				// The addtime of the last talk in the adapter is passed on, so the next screen can
				// continue after that talk.
				TalkEntity talkEntity = talks.get(size-1);
				String addTime = talkEntity.getAddtime();
				ClubMoreCommentActivity.launch(activity,addTime,clubId);
			}else{
				CommonUtils2.showToast(activity, "暂无更多评论");
			}
			
			break;
		default:
			break;
		}
		
	}

	//更改tab状态
	public void backToMain(Activity activity,String clubid){
		// Broadcasts the action "change_main_state" with index 10 and the club id, then finishes
		// the given activity rather than this one.
		Intent intent = new Intent("change_main_state");
		intent.putExtra("index", 10);
		intent.putExtra("data",clubid);
		activity.sendBroadcast(intent);
		activity.finish();
	}
	
	/**
	 * Field initialisers run when the object is constructed, before onCreate, so the listener
	 * already exists when initViews hands it to the popup.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ClubDetailMenuClickListener(this);
	
	final void leaveClub() {
		// Sends an empty string as the third argument.
		HttpGetRequestClub.clubLeave(activity, clubId, "", new ClubJoinCallback(this));
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 申请已提交，进入审核状态
		if(resultCode == Activity.RESULT_OK && requestCode == 50006){
			// Sets the same look as the join == 1 branch of checkNetworkTipsBar, and also makes
			// the button unclickable.
			bottomLeftButton.setText(R.string.club_auditing);
			bottomLeftButton.setBackgroundResource(R.color.gray4);
			bottomLeftButton.setClickable(false);
		}
	}
	
	private void focusClub(int requestCode) {
		// Turns off the right button while the request is pending, so repeated taps do not send
		// duplicate requests.
		bottomRightButton.setClickable(false);
		HttpGetRequestClub.clubFocus(activity, clubId, requestCode, new ClubFollowCallback(this, requestCode));
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		bindHeaderViews();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Ends the footer refresh at once, because there is no further page to load.
		refreshView.onFooterRefreshComplete();
	}
}
