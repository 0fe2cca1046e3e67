/*
 * Shows a swipeable, full-screen viewer for a list of image URL strings that the starting intent
 * passes under "datas", opening at the page given by "position". onCreate inflates the layout and
 * then calls bindViews and initData. bindViews looks up the pager and the circle indicator.
 * initData gives the list to the inner adapter and ties the indicator to the pager. Each page
 * shows a thumbnail from a suffixed URL while the full image loads into a PhotoView, with a
 * spinner in the same layout. Taps and long presses on the photo go to listener objects built with
 * this activity or with the adapter.
 */
package com.cyrevo.ablum;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.utils.CommonUtils2;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class AlbumCircleActivity extends Activity implements View.OnClickListener {
	MyViewPager viewPager;
	CirclePageIndicator indicator;
	ArrayList<String> datas;
	int pageCount, position;
	Dialog dialog;
	View contentView;
	/**
	 * This listener is built once, when the field is initialised, with this activity, and
	 * createItemView sets the same instance on every page's PhotoView.
	 */
	uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener tapListener = new BackOnTapListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums_circle);
		// bindViews has to run before initData, because initData uses the pager and indicator that
		// bindViews assigns.
		bindViews();
		initData();
	}

	private void bindViews() {
		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		contentView = findViewById(android.R.id.content);
	}

	private void initData() {
		// The starting intent must carry the "datas" list, since pageCount is taken straight from
		// its size.
		datas = getIntent().getStringArrayListExtra("datas");
		position = getIntent().getIntExtra("position", 0);
		pageCount = datas.size();
		SamplePagerAdapter adapter = new SamplePagerAdapter(datas);
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		indicator.setSnap(true);
		indicator.setOnPageChangeCallBack(new IndicatorPageListener(this));
		// The position defaults to 0 when the extra is absent. A caller that passes -1 leaves the
		// pager on its first page.
		if (position != -1) {
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * The adapter is non-static, so it can use the activity's layout inflater and the activity's
	 * shared tap listener. It builds one page per URL in imageUrls.
	 */
	public class SamplePagerAdapter extends PagerAdapter {
		ArrayList<String> imageUrls;
		AlbumCircleActivity activity = AlbumCircleActivity.this;
		AsyncCallback<Uri> uriCallback = new AlbumSaveCallback(this);

		public SamplePagerAdapter(ArrayList<String> imageUrls) {
			this.imageUrls = imageUrls;
		}

		ImageLoader imageLoader = ImageLoader.getInstance();
		LayoutInflater inflater = getLayoutInflater();
		PhotoView photoView;
		DisplayImageOptions displayOptions = CommonUtils2.getDefaultImageOptions();

		@Override
		public int getCount() {
			// A null list gives zero pages instead of throwing.
			return imageUrls == null ? 0 : imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page is identified by its root view, because instantiateItem returns the inflated
			// layout itself as the key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createItemView(container, position);
		}

		public View createItemView(ViewGroup container, int position) {
			// Each call inflates a new layout with attachToRoot set to false. The view is then
			// added to the pager explicitly, at index 0, a few lines below.
			View imageLayout = inflater.inflate(R.layout.albums_item_loading,
					container, false);
			PhotoView imageView = (PhotoView) imageLayout
					.findViewById(R.id.photoview);
			ImageView smallView = (ImageView) imageLayout
					.findViewById(R.id.simple_photo_small);
			ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.simple_photo_progress);
			// The small view gets a URL built from the same entry by appendThumbnailSuffix (called
			// with true), so something is on screen before the full image arrives.
			imageLoader.displayImage(CommonUtils2.appendThumbnailSuffix(
					imageUrls.get(position), true), smallView, displayOptions);
			// The full image is loaded into the PhotoView through a listener that also receives
			// the spinner, the page layout and the small view.
			loadImage(CommonUtils2.checkEmptyString(imageUrls.get(position)),
					imageView, smallView, imageLayout,spinner);
			((MyViewPager) container).addView(imageLayout, 0);
			// Taps go to the shared activity listener. Each long press gets a new listener bound
			// to this adapter and to this page's PhotoView.
			imageView.setOnViewTapListener(tapListener);
			imageView
					.setOnLongClickListener(new SaveDialogLongClickListener(this, imageView));
			return imageLayout;
		}

		void loadImage(String url, ImageView imageView,
				final ImageView smallView, final View imageLayout,
				final ProgressBar spinner) {

			// imageLoader comes from getInstance when the field is initialised, and loading is
			// skipped if it is null.
			if (imageLoader != null) {
				imageLoader.displayImage(url, imageView, displayOptions,
						new ImageLoadingListener(this, spinner, imageLayout, imageView, smallView));
			}
		}

		/**
		 * This removes the view that createItemView returned for the page, which matches the
		 * identity check in isViewFromObject.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((MyViewPager) container).removeView((View) object);

		}

	}

	/**
	 * The switch has no case branches, so every click reaches default and does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	
		default:
			break;
		}
	}

}
