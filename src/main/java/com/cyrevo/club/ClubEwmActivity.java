/*
 * Shows a QR code image, fetched through the image loader, for a club, an activity or the
 * logged-in user, depending on the "type" extra, and includes the "id" extra in the URL for the
 * first two. onCreate reads the extras, finds the views, then fills them in bindHeaderViews.
 * Long-pressing the code goes to ClubEwmLongClickListener, and uriCallback holds a
 * ClubEwmSaveListener bound to this activity.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.ablum.AsyncCallback;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.entity.LoginInfoEntity;
import com.cyrevo.utils.AppPreferences;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

public class ClubEwmActivity extends MyBaseActivity implements
		View.OnClickListener {

	ClubEwmActivity activity;
	private String type,id;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	
	private View infoLayout;
	

	private ImageView userIcon;
	private TextView nameView;
	private TextView schoolView;
	
	ImageView qrImage;

	
	/**
	 * Created when the activity is constructed, so it already exists before onCreate.
	 */
	AsyncCallback<Uri> uriCallback = new ClubEwmSaveListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = CommonUtils2.getImageLoader();
		type = getIntent().getStringExtra("type");
		id = getIntent().getStringExtra("id");
		initViews();
		bindHeaderViews();
	}
	private void bindHeaderViews() {
		Drawable buleDrawable = getResources().getDrawable(R.drawable.boy_32px);
		Drawable redDrawable = getResources().getDrawable(R.drawable.girl_32px);
		
		// Only "club", "act" and "user" load an image. Any other type, including null, leaves
		// qrImage empty but still sets the long-press listener.
		if ("club".equals(type)) {
			imageLoader.displayImage("http://hd.app.example/index.php?app=api&mod=index&ac=imgcode&clubid="+id, qrImage, CommonUtils2.getDefaultImageOptions());
		}else if ("act".equals(type)) {
			imageLoader.displayImage("http://hd.app.example/index.php?app=api&mod=index&ac=imgcode&actid="+id, qrImage, CommonUtils2.getDefaultImageOptions());
		}else if("user".equals(type)){
			infoLayout.setVisibility(View.VISIBLE);
			// User details are filled only when AppPreferences.getFlag is true. Otherwise the info
			// block is shown with whatever the layout holds.
			if(AppPreferences.getFlag(activity)){	
				LoginInfoEntity loginEntity = AppPreferences.getLoginInfo(activity);
				imageLoader.displayImage(loginEntity.getAvatar(), userIcon, CommonUtils2.getLoadingImageOptions());
				nameView.setText(loginEntity.getUname());
				// Any gender other than "male", including null, gets the second icon. The
				// WithIntrinsicBounds call sizes the icon itself, so no setBounds call is needed.
				if("male".equals(loginEntity.getGender())){
					nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, buleDrawable, null);
				}else{
					nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, redDrawable, null);
				}			
			}
			imageLoader.displayImage("http://hd.app.example/index.php?app=api&mod=index&ac=imgcode&", qrImage, CommonUtils2.getDefaultImageOptions());
		}
		qrImage.setOnLongClickListener(new ClubEwmLongClickListener(this));
	}
	private void initViews() {
		activity = this;
		
		initHeader(null);
		headerTitle.setText(R.string.my_ewm_mp);
		headerLeft.setOnClickListener(this);

		infoLayout = findViewById(R.id.info_layout);
		// Hidden by default, so only the user type shows it.
		infoLayout.setVisibility(View.GONE);
		
		userIcon = (ImageView) findViewById(R.id.user_icon_im);
		nameView = (TextView) findViewById(R.id.name_tv);
		schoolView = (TextView) findViewById(R.id.school_tv);
		qrImage = (ImageView) findViewById(R.id.ewm_im);
	}
	
	public static void start(Activity activity, String type,String id) {
		Intent starter = new Intent(activity, ClubEwmActivity.class);
		starter.putExtra("type", type);
		starter.putExtra("id", id);
		activity.startActivity(starter);
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_my_ewm;
	}

	@Override
	public void onClick(View v) {
		// Only the header back button is handled here. The QR image uses its own long-click
		// listener.
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;

		default:
			break;
		}
	}
}
