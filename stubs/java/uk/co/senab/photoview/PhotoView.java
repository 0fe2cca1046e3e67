// Stand-in for PhotoView's PhotoView: an ImageView that reports taps to an OnViewTapListener (through its
// attacher, uk.co.senab.photoview.e).
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
	/** The attacher taps go through; set by the attacher itself, so the last one attached wins. */
	e attacher;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		new e(this);
	}

	public void setOnViewTapListener(e.e_2 listener) {
		attacher.setOnViewTapListener(listener);
	}
}
