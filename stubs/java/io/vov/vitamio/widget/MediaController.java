// Stand-in for the Vitamio player's MediaController: Android's own playback controls.
package io.vov.vitamio.widget;

import android.content.Context;

public class MediaController extends android.widget.MediaController {

	public MediaController(Context context) {
		super(context);
	}
}
