/*
 * Shows a club's albums in a pull-to-refresh grid and switches an edit mode that offers
 * select-all, add and delete. onCreate reads the "type" and "id" extras, binds the views and then
 * loads the list through checkNetworkTipsBar, whose AlbumCallback receives this activity. The
 * click handler, onHeaderRefresh and onActivityResult share editMode and allSelected. Each way out
 * of edit mode restores the edit icon, hides the bottom bar, sets the spacing back to 10 and
 * clears allSelected. Adding goes through ClubAddAlbumActivity with request code 10061. Deleting
 * goes through a confirmation dialog to ClubAlbumSelectListener and then to deleteAlbums.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import com.jalterio.cn.R;
import com.cyrevo.adapter.ClubAlbumAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.costom.view.PullToRefreshView.OnFooterRefreshListener;
import com.cyrevo.costom.view.PullToRefreshView.OnHeaderRefreshListener;
import com.cyrevo.custom.pageindicator.MyInquiryDialog;
import com.cyrevo.entity.ClubAlbumEntity;
import com.cyrevo.entity.ClubAlbumEntityWap;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 相册列表
 * 
 */
public class ClubAlbumActivity extends MyBaseActivity implements
		OnClickListener, OnItemClickListener,
		OnHeaderRefreshListener, OnFooterRefreshListener {

	private GridView gridView;
	Activity activity;
	Dialog loadingDialog;
	private Button selectAllButton;
	private View bottomLayout;
	private ImageButton addButton;
	ImageButton deleteButton;
	ClubAlbumAdapter adapter;
	/**
	 * Not assigned in this class, and still null when the adapter is built. onItemClick reads it
	 * by grid position, so it has to hold the same entries the grid shows.
	 */
	ArrayList<ClubAlbumEntity> albums;

	private String albumType;
	private Resources resources;

	private Drawable editIconDrawable;
	private Drawable doneIconDrawable;

	private Drawable selectAllOnDrawable;
	private Drawable selectAllOffDrawable;

	ClubAlbumEntityWap albumEntityWap;
	/**
	 * The "id" extra, sent with the album type to the list, add, delete and preview calls.
	 */
	private String albumId;
	private boolean allSelected;
	private boolean editMode;

	PullToRefreshView pullRefreshView;
	private Context context3;

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_organiza_album;
	}

	public void onIndexChanged(int index) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context3 = this;
		activity = this;

		Intent intent = getIntent();

		albumType = intent.getStringExtra("type");
		albumId = intent.getStringExtra("id");

		loadingDialog = CommonUtils2.createUploadingDialog(context3);

		bindHeaderViews();
		checkNetworkTipsBar();
	}

	private void bindHeaderViews() {
		resources = getResources();
		// setCompoundDrawables draws a drawable only inside bounds already set on it, so each icon
		// gets its intrinsic size here before it is placed in the header or the select-all button.
		editIconDrawable = resources.getDrawable(R.drawable.top_bj);
		doneIconDrawable = resources.getDrawable(R.drawable.top_wc);

		editIconDrawable.setBounds(0, 0, editIconDrawable.getIntrinsicWidth(),
				editIconDrawable.getIntrinsicHeight());
		doneIconDrawable.setBounds(0, 0, doneIconDrawable.getIntrinsicWidth(),
				doneIconDrawable.getIntrinsicHeight());

		selectAllOnDrawable = resources.getDrawable(R.drawable.quanxuan_on);
		selectAllOffDrawable = resources.getDrawable(R.drawable.quanxuan_off);

		selectAllOnDrawable.setBounds(0, 0,
				selectAllOnDrawable.getIntrinsicWidth(),
				selectAllOnDrawable.getIntrinsicHeight());
		selectAllOffDrawable.setBounds(0, 0,
				selectAllOffDrawable.getIntrinsicWidth(),
				selectAllOffDrawable.getIntrinsicHeight());

		initHeader(editIconDrawable);

		headerLeft.setOnClickListener(this);
		headerRight.setOnClickListener(this);
		headerTitle.setText(R.string.organiza_fc);
		headerRight.setVisibility(View.GONE);

		bottomLayout = findViewById(R.id.bottom_layout);
		bottomLayout.setVisibility(View.GONE);

		selectAllButton = (Button) findViewById(R.id.select_all_btn);

		addButton = (ImageButton) findViewById(R.id.add_ibtn);
		deleteButton = (ImageButton) findViewById(R.id.delete_ibtn);

		selectAllButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		deleteButton.setVisibility(View.GONE);

		pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		gridView = (GridView) findViewById(R.id.grid);

		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);

		// The adapter is built once, while editMode is false. Later changes reach it through
		// setModes, setCheckable and setAllSelected, not through a new adapter.
		adapter = new ClubAlbumAdapter(this, albums, editMode);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * 加载相册列表
	 */
	private void checkNetworkTipsBar() {
		// Runs from onCreate, onActivityResult and onHeaderRefresh, and passes the current
		// editMode to the adapter before each list request.
		adapter.setModes(editMode, false);
		HttpGetRequestClub.albumList(context3, albumType, albumId,
				new AlbumCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		switch (requestCode) {
		// 10061 is the code ClubAddAlbumActivity.start uses. After an album is added (RESULT_OK),
		// edit mode is left and the list is fetched again, and any other result changes nothing.
		case 10061:
			if (resultCode == Activity.RESULT_OK) {
				editMode = false;
				headerRight.setCompoundDrawables(null, null, editIconDrawable,
						null);
				bottomLayout.setVisibility(View.GONE);
				gridView.setVerticalSpacing(10);
				gridView.setHorizontalSpacing(10);
				allSelected = false;
				adapter.setModes(editMode, false);
				checkNetworkTipsBar();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		Object[] selectedItems;
		switch (view.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(activity);
			break;
		case R.id.header_right:
			editMode = !editMode;
			selectedItems = adapter.getItems();
			// setCheckable is called only when the grid holds albums.
			if (selectedItems != null && selectedItems.length > 0) {
				adapter.setCheckable(editMode);
			}

			if (editMode) {
				headerRight.setCompoundDrawables(null, null, doneIconDrawable,
						null);
				bottomLayout.setVisibility(View.VISIBLE);
				// Edit mode widens both grid spacings from 10 to 65.
				gridView.setVerticalSpacing(65);
				gridView.setHorizontalSpacing(65);
				adapter.setModes(editMode, false);
			} else {
				headerRight.setCompoundDrawables(null, null, editIconDrawable,
						null);
				bottomLayout.setVisibility(View.GONE);
				gridView.setVerticalSpacing(10);
				gridView.setHorizontalSpacing(10);
				allSelected = false;
				adapter.setModes(editMode, false);
			}

			// The select-all icon goes back to off on every toggle. allSelected is already false
			// when edit mode begins, because it starts false and every way out of edit mode clears
			// it.
			selectAllButton.setCompoundDrawables(selectAllOffDrawable, null,
					null, null);

			break;
		case R.id.select_all_btn:
			// allSelected flips on every press, but the icon and adapter change only when
			// the grid holds albums.
			allSelected = !allSelected;
			selectedItems = adapter.getItems();
			if (selectedItems != null && selectedItems.length > 0) {
				if (allSelected) {
					selectAllButton.setCompoundDrawables(
							selectAllOnDrawable, null, null, null);
					adapter.setAllSelected(allSelected);
				} else {
					selectAllButton.setCompoundDrawables(
							selectAllOffDrawable, null, null, null);
					adapter.setAllSelected(allSelected);
				}
			}
			break;
		case R.id.add_ibtn:
			ClubAddAlbumActivity.start(activity, albumType, albumId);
			break;
		case R.id.delete_ibtn:
			// The confirmation appears only when the grid holds albums. The positive button hands
			// the deletion to ClubAlbumSelectListener.
			selectedItems = adapter.getItems();
			if (selectedItems != null && selectedItems.length > 0) {
				new MyInquiryDialog.Builder(this).setMessage(R.string.delete_message)
						.setTitle(R.string.delete_hint)
						.setNegativeButton(R.string.cancel, new ClubAlbumDismissListener(this))
						.setPositiveButton(R.string.ok, new ClubAlbumSelectListener(this))
						.create().show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends a request only when the ID string is not blank and exactly one album is given. For
	 * example, two chosen albums, an empty list or a null list all give the "cannot batch delete"
	 * toast and no request. The loading dialog opens just before the request, and
	 * ClubAlbumDeleteCallback receives the list.
	 */
	protected void deleteAlbums(StringBuffer deletedAlbumsIDs, ArrayList<ClubAlbumEntity> deleteedAlbums) {
		if (StringUtils.isNotBlank(deletedAlbumsIDs.toString())) {
			if(deleteedAlbums != null && deleteedAlbums.size() == 1){
				loadingDialog.show();
				HttpGetRequestClub.albumDelete(context3, albumType, albumId,
						deleteedAlbums.get(0).getId(), new ClubAlbumDeleteCallback(this, deleteedAlbums));
			}else{
				CommonUtils2.showToast(activity, "相册不能批量删除！");
			}
		}
	}

	/**
	 * Uses plain startActivity, so this screen returns no result to its caller.
	 */
	public static void start(Activity activity, String type, String id) {
		Intent intent = new Intent(activity, ClubAlbumActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		activity.startActivity(intent);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A tap previews the album at the tapped position in albums, but only outside edit mode.
		if (editMode == false) {
			ClubAlbumPreActivity.start(activity,albumType,albumId,albums.get(position).getId());
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		editMode = false;
		headerRight.setCompoundDrawables(null, null, editIconDrawable, null);
		bottomLayout.setVisibility(View.GONE);
		gridView.setVerticalSpacing(10);
		gridView.setHorizontalSpacing(10);
		allSelected = false;
		selectAllButton.setCompoundDrawables(selectAllOffDrawable, null,
				null, null);
		checkNetworkTipsBar();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// No further page is loaded. The footer spinner ends at once, so the whole list comes from
		// the single albumList request.
		pullRefreshView.onFooterRefreshComplete();
	}
}
