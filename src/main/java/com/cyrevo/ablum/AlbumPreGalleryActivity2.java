package com.cyrevo.ablum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.entity.ImageEntity;

import java.util.ArrayList;

/**
 * Full-screen viewer over ImageEntity items ("datas", an Object[]; "position"), showing each
 * item's image URL, or its path when it has none. A tap goes back, a long press offers to save
 * the picture to the phone.
 */
public class AlbumPreGalleryActivity2 extends Activity implements SimpleCallback {
	MyViewPager viewPager;
	TextView indicatorText;
	int initialPosition;
	Dialog dialog;
	/** The page shown now, as the pager reports it. */
	private View currentPage;

	public static void start(Activity activity, Object[] datas, int position) {
		Intent intent = new Intent(activity, AlbumPreGalleryActivity2.class);
		intent.putExtra("datas", datas);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums_gallery);
		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		indicatorText = (TextView) findViewById(R.id.viewpager_indicator);

		ArrayList<ImageEntity> images = new ArrayList<ImageEntity>();
		for (Object item : (Object[]) getIntent().getSerializableExtra("datas")) {
			images.add((ImageEntity) item);
		}
		initialPosition = getIntent().getIntExtra("position", 0);

		final View.OnLongClickListener saveListener = new SaveToPhoneLongClickListener(this);
		viewPager.setAdapter(new AlbumPagerAdapter(this, images, this) {
			@Override
			public View createItemView(ViewGroup container, int position) {
				View page = super.createItemView(container, position);
				page.findViewById(R.id.photoview).setOnLongClickListener(saveListener);
				return page;
			}

			@Override
			public void setPrimaryItem(ViewGroup container, int position, Object object) {
				currentPage = (View) object;
			}
		});
		PreGalleryPageListener pageListener = new PreGalleryPageListener(this);
		viewPager.setOnPageChangeListener(pageListener);
		viewPager.setCurrentItem(initialPosition);
		pageListener.onPageSelected(initialPosition);
	}

	/** A tap on a picture. */
	@Override
	public void onAction() {
		onBackPressed();
	}

	/** The picture on the page shown now. */
	Bitmap currentBitmap() {
		ImageView photoView = (ImageView) currentPage.findViewById(R.id.photoview);
		return ((BitmapDrawable) photoView.getDrawable()).getBitmap();
	}
}
