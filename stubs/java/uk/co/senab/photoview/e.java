// Stand-in for PhotoView's PhotoViewAttacher (obfuscated name uk.co.senab.photoview.e): reports taps on an
// ImageView, at the point touched, to its view-tap listener. Attaching to a PhotoView makes this attacher
// the one the PhotoView's setOnViewTapListener goes to. No zooming.
package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class e {
	private final ImageView imageView;
	private e_2 viewTapListener;
	private float lastX;
	private float lastY;

	public e(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				lastX = event.getX();
				lastY = event.getY();
				return false;
			}
		});
		// A tap is a click, so a long press (the view's OnLongClickListener) is not also a tap.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewTapListener != null) {
					viewTapListener.a(v, lastX, lastY);
				}
			}
		});
		if (imageView instanceof PhotoView) {
			((PhotoView) imageView).attacher = this;
		}
	}

	void setOnViewTapListener(e_2 listener) {
		viewTapListener = listener;
	}

	/** PhotoViewAttacher.OnViewTapListener: a tap on the view at (x, y) in view coordinates. */
	public interface e_2 {
		void a(View view, float x, float y);
	}
}
