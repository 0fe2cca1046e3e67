// Stand-in for the Easemob chat UI demo's ShowVideoActivity: plays the local video file named by the
// extra "localpath" in Android's VideoView.
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class ShowVideoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(getIntent().getStringExtra("localpath"));
		videoView.start();
	}
}
