/*
 * Scanning runs one frame at a time. Once the surface exists, the camera is opened and a one-shot
 * preview callback is armed. Each frame is decoded, and a frame that fails to decode re-arms the
 * callback for the next. The first success closes the screen. hasSurface ties the surface
 * callbacks to onResume and onPause, so the camera opens only once a surface exists and is
 * released on every pause.
 */
package com.cyrevo.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalterio.cn.R;
import com.cyrevo.ui.WebViewActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

/**
 * 扫一扫: shows the camera preview and reads QR codes from its frames with ZXing. A code holding
 * a web address (the app's QR codes hold share addresses) opens in the app's web page screen;
 * any other text is shown.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback,
		View.OnClickListener {

	private SurfaceHolder surfaceHolder;
	/**
	 * True between surfaceCreated and surfaceDestroyed. It decides whether onResume opens the
	 * camera at once or waits for the surface.
	 */
	private boolean hasSurface;
	private Camera camera;
	/**
	 * One reader for all frames; decode resets it after every attempt.
	 */
	private final QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		findViewById(R.id.header_left).setOnClickListener(this);
		surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The camera can draw only once the preview surface exists.
		if (hasSurface) {
			openCamera();
		} else {
			surfaceHolder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		// Released on every pause so that the camera is free while this screen is not in front.
		closeCamera();
		// With no surface yet, the callback added in onResume is removed, so a surface created
		// while paused cannot open the camera. Once a surface exists, the callback stays, so
		// surfaceDestroyed can still clear the flag.
		if (!hasSurface) {
			surfaceHolder.removeCallback(this);
		}
		super.onPause();
	}

	private void openCamera() {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
			// One-shot: the callback gets one frame only. Further frames come only when
			// onPreviewFrame re-arms it.
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			// Open can succeed and a later step fail; the half-opened camera is then released and
			// the field cleared, so closeCamera does nothing later.
			if (camera != null) {
				camera.release();
			}
			camera = null;
			CommonUtils2.showToast(this, "无法打开相机");
		}
	}

	private void closeCamera() {
		if (camera != null) {
			// Cleared first, so that no frame arrives while the preview stops and the camera is
			// released.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** One preview frame (NV21: its first width*height bytes are the luminance). */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The frame's size is read from the camera that sent it, so the luminance plane is cut at
		// the right width and height.
		Camera.Size size = camera.getParameters().getPreviewSize();
		Result result = decode(data, size.width, size.height);
		if (result == null) {
			camera.setOneShotPreviewCallback(this); // 下一帧
		} else {
			handleDecode(result);
		}
	}

	private Result decode(byte[] data, int width, int height) {
		// The crop is the whole frame (left 0, top 0, full width and height), not mirrored.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		try {
			return reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// No code found in this frame. Returning null makes onPreviewFrame ask for the next
			// one.
			return null;
		} finally {
			reader.reset();
		}
	}

	private void handleDecode(Result result) {
		String text = result.getText();
		if (text.startsWith("http://") || text.startsWith("https://")) {
			WebViewActivity.launch(this, text);
		} else {
			CommonUtils2.showToast(this, text);
		}
		// The screen closes after either outcome, so each launch reads at most one code.
		finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against a repeated create, which would open the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			openCamera();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * The transition plays after the start, so it animates the move into the scanner.
	 */
	public static void launch(Activity activity) {
		activity.startActivity(new Intent(activity, CaptureActivity.class));
		CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
	}
}
