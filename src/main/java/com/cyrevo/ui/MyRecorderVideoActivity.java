/*
 * Records a portrait video from the device camera into an MP4 file and hands the file path to
 * PublishActivity. When the VideoView's surface is created, the camera is opened and the preview
 * starts, and a frame rate and resolution are chosen. The start button prepares a MediaRecorder,
 * which unlocks the camera and gives it to the recorder, and then starts recording. Stopping,
 * whether by button, by reaching the maximum duration or through a recorder error, releases both
 * the recorder and the camera, and the user is then asked whether to send. A screen-bright wake
 * lock is held between onCreate/onResume and onPause/onDestroy. The "type", "type_id" and
 * "subject" extras from start are passed through to PublishActivity.
 */
package com.cyrevo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.activity.ShowVideoActivity;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.chatuidemo.video.util.Utils;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.jalterio.cn.R;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class MyRecorderVideoActivity extends BaseActivity implements MediaRecorder.OnErrorListener, android.media.MediaRecorder.OnInfoListener, SurfaceHolder.Callback, View.OnClickListener {

    private static final String LOG_TAG = "RecorderVideoActivity";
    private static final String WAKE_LOCK_TAG = "RecordActivity";
    private ImageView backButton, playVideoView;
    private Button okButton;
    private ImageView startButton, stopButton;
    private VideoView videoView;
    ProgressBar progressBar;
    SeekBar seekBar;
    SurfaceHolder surfaceHolder;
    /**
     * Acquired in onCreate, released and set to null in onPause. onResume creates a new one only
     * when it is null, so the first onResume after onCreate does not acquire a second lock.
     */
    private PowerManager.WakeLock wakeLock;

    Camera camera;
    Chronometer chronometer;
    private Activity hostActivity;
    private MediaRecorder mediaRecorder;

    private Button switchCameraButton;

    /**
     * Empty until prepareRecorder builds a timestamped path; sendVideo treats empty as nothing
     * recorded.
     */
    String videoPath = "";

    /**
     * These 480x480 defaults stay in use if chooseCameraSettings gets no resolution list from the
     * camera.
     */
    private int videoWidth = 480;
    private int videoHeight = 480;

    /**
     * Decides which camera openCamera opens and which orientation hint prepareRecorder uses.
     * switchCamera toggles it only after the other camera opens successfully.
     */
    private int cameraId = 0;// 0后置，1前置

    Camera.Parameters cameraParameters = null;
    /**
     * -1 means no preview frame rate was found, and prepareRecorder then skips setVideoFrameRate
     * and leaves the recorder's default.
     */
    int frameRate = -1;
    MediaScannerConnection scannerConnection = null;
    ProgressDialog progressDialog = null;
    private String recordType;
    private String typeId;
    private String subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_recorder_medie);
        // A screen-bright lock keeps the display on during recording even without touch input.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, WAKE_LOCK_TAG);
        wakeLock.acquire();

        hostActivity = this;
        initViews();
    }

    private void initViews() {
        recordType = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("type_id");
        subject = getIntent().getStringExtra("subject");
        switchCameraButton = (Button) findViewById(R.id.switch_btn);
        switchCameraButton.setOnClickListener(this);
        switchCameraButton.setVisibility(View.VISIBLE);


        videoView = (VideoView) findViewById(R.id.mVideoView);
        startButton = (ImageView) findViewById(R.id.recorder_starts);
        stopButton = (ImageView) findViewById(R.id.recorder_stop);

        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);


        surfaceHolder = videoView.getHolder();
        surfaceHolder.addCallback(this);
        // Push-buffer surfaces are what older Android versions need before a camera can draw its
        // preview onto a SurfaceView.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


        chronometer = (Chronometer) findViewById(R.id.chronometer);
        backButton = (ImageView) findViewById(R.id.back_im);
        playVideoView = (ImageView) findViewById(R.id.play_video);
        okButton = (Button) findViewById(R.id.ok_btn);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        // 300 matches the 300-second limit that prepareRecorder sets with setMaxDuration(300000).
        seekBar.setMax(300);
        progressBar.setMax(300);
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        playVideoView.setOnClickListener(this);

        /**
         * 录制时间控件
         */
        chronometer.setOnChronometerTickListener(new RecorderTickListener(this));
    }


    /**
     * 返回
     *
     * @param view
     */
    @Override
    public void back(View view) {
        // The recorder is released before the camera because it uses the camera while it exists.
        releaseRecorder();
        releaseCamera();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wakeLock == null) {
            wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, WAKE_LOCK_TAG);
            wakeLock.acquire();
        }
    }

    /**
     * init camera
     *
     * @return
     */
    @SuppressLint("NewApi")
    final boolean openCamera() {
        // Camera 0 is opened only for cameraId 0, and any other value opens camera 1. A
        // RuntimeException from open, for example when the camera is busy or absent, is caught
        // below and turned into false, and callers respond by showing the camera error dialog.
        try {
            if (cameraId == 0) {
                camera = Camera.open(0);
            } else {
                camera = Camera.open(1);
            }
            camera.getParameters();

            // Makes sure this process holds the camera lock; prepareRecorder later unlocks it so
            // MediaRecorder can take the camera over.
            camera.lock();
            surfaceHolder = videoView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            // Rotates the preview 90 degrees clockwise so the sensor's landscape image appears
            // upright on a portrait screen.
            camera.setDisplayOrientation(90);

            return true;
        } catch (RuntimeException e) {
            EMLog.e("video", "init Camera fail " + e.getMessage());
            return false;
        }
    }

    final void chooseCameraSettings() {
        // Without an open camera there is nothing to configure, so the screen closes.
        if (camera == null) {
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Integer> frameRates = parameters.getSupportedPreviewFrameRates();
        boolean hasFrameRate = false;
        if (frameRates != null && frameRates.size() > 0) {
            // After sorting in ascending order, frameRates.get(0) is the lowest supported rate,
            // and that is the fallback when 15 fps is missing. For example, [30, 24, 20] gives 20,
            // while [7, 15, 30] gives 15.
            Collections.sort(frameRates);
            for (int i = 0; i < frameRates.size(); i++) {
                if (frameRates.get(i) == 15)
                    hasFrameRate = true;
            }
            if (hasFrameRate)
                frameRate = 15;
            else
                frameRate = frameRates.get(0);
        }

        List<Camera.Size> resolutionList = Utils.getResolutionList(camera);
        if (resolutionList != null && resolutionList.size() > 0) {
            // 640x480 is used when the camera offers it. Otherwise the middle entry of the list,
            // as ordered by Utils.ResolutionComparator, is used: with 5 sizes size/2 picks index
            // 2, and with 1 size it picks index 0.
            Collections.sort(resolutionList, new Utils.ResolutionComparator());
            boolean hasSize = false;
            for (int i = 0; i < resolutionList.size(); i++) {
                Camera.Size size = resolutionList.get(i);
                if (size != null && size.width == 640 && size.height == 480) {
                    hasSize = true;
                    videoWidth = size.width;
                    videoHeight = size.height;
                    break;
                }
            }

            if (!hasSize) {
                int index = resolutionList.size() / 2;
                if (index >= resolutionList.size())
                    index = resolutionList.size() - 1;
                Camera.Size size = resolutionList.get(index);
                videoWidth = size.width;
                videoHeight = size.height;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here and setting the field to null lets onResume create a new lock when the
        // screen comes back.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_btn:
                switchCamera();
                break;
            case R.id.play_video:
                // Any failure to launch the player is swallowed, so tapping play without a usable
                // file does nothing visible.
                try {
                    Intent intent = new Intent(hostActivity, ShowVideoActivity.class);
                    intent.putExtra("localpath", videoPath);
                    startActivity(intent);
                } catch (Exception e) {
                }

                break;
            case R.id.back_im:
                CommonUtils2.goBackWithAnimation(hostActivity);
                break;
            case R.id.ok_btn:
                // Passes the recording path and the three pass-through extras; unlike sendVideo,
                // the recorder stays open behind PublishActivity.
                PublishActivity.startWithVideo(hostActivity,recordType,typeId,subject,0,111, videoPath);
                break;
            case R.id.recorder_stop:
                // stopRecording also releases the camera, so the next start has prepareRecorder
                // reopen it. The buttons return to the idle state, and the dialog cannot be
                // cancelled, which forces a choice between send and cancel.
                stopRecording();
                switchCameraButton.setVisibility(View.VISIBLE);
                chronometer.stop();
                startButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.INVISIBLE);
                playVideoView.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                new AlertDialog.Builder(this).setMessage(R.string.Whether_to_send)
                        .setPositiveButton(R.string.ok, new SendConfirmListener(this)).setNegativeButton(R.string.cancel, new SendCancelListener(this))
                        .setCancelable(false).show();
                break;
            case R.id.recorder_starts:
                // The UI switches to the recording state only when the recorder actually started.
                // Setting the chronometer base to the current elapsed time makes it count from
                // 00:00.
                boolean success = startRecording();
                if (success) {
                    playVideoView.setVisibility(View.INVISIBLE);
                    okButton.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.The_video_to_start, Toast.LENGTH_SHORT).show();
                    switchCameraButton.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    stopButton.setVisibility(View.VISIBLE);
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Keeps the latest holder, because prepareRecorder takes its Surface for the recorder's
        // preview.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera is opened only if it is not already held. It is null, for example, after a
        // stop released it and the surface was recreated.
        if (camera == null) {
            if (!openCamera()) {
                showOpenCameraError();
                return;
            }
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Settings are chosen once the preview runs, so videoWidth, videoHeight and frameRate
            // are in place before the start button can call prepareRecorder.
            chooseCameraSettings();
        } catch (Exception ex) {
            EMLog.e("video", "start preview fail " + ex.getMessage());
            showOpenCameraError();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        EMLog.v("video", "surfaceDestroyed");
        // The camera is reopened in surfaceCreated when the surface returns.
        stopRecording();
    }

    public boolean startRecording() {
        // A recorder that already exists is reused without being prepared again; otherwise
        // prepareRecorder builds one, and if that fails nothing starts.
        if (mediaRecorder == null && !prepareRecorder()) {
            return false;
        }

        // Listeners are attached before start so that the max-duration info and any recorder
        // errors reach onInfo and onError.
        mediaRecorder.setOnInfoListener(this);
        mediaRecorder.setOnErrorListener(this);
        mediaRecorder.start();

        return true;
    }

    /**
     * Initializes the video recorder with the selected, camera resolution,
     * bitrate, frame rate and so on.
     */
    @SuppressLint("NewApi")
    private boolean prepareRecorder() {
        // Checks storage first, because the output path is on external storage; after that it
        // makes sure a camera is open before configuring anything.
        if (!CommonUtils.isExitsSdcard()) {
            showNoSdCardError();
            return false;
        }
        if (camera == null) {
            if (!openCamera()) {
                // cannot open camera
                showOpenCameraError();
                return false;
            }
        }
        videoView.setVisibility(View.VISIBLE);

        // The camera's own preview is stopped before it is handed to the recorder, which draws its
        // preview through setPreviewDisplay below.
        camera.stopPreview();

        mediaRecorder = new MediaRecorder();

        // The camera must be unlocked before setCamera so the recorder's media process can use it;
        // both failure paths call camera.lock() to take it back.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        // MediaRecorder requires this order: sources, then output format, then encoders and sizes,
        // then output file, then prepare. A call made out of that order surfaces as the
        // IllegalStateException caught below.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // The front camera (id 1) gets a 270-degree hint and any other gets 90, so that players
        // rotate the file to match the portrait preview.
        if (cameraId == 1) {
            mediaRecorder.setOrientationHint(270);
        } else {
            mediaRecorder.setOrientationHint(90);
        }
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoSize(videoWidth, videoHeight);
        // 384 * 1024 = 393216 bits per second.
        mediaRecorder.setVideoEncodingBitRate(384 * 1024);

        if (frameRate != -1)
            mediaRecorder.setVideoFrameRate(frameRate);

        // Naming the file by the current time in milliseconds gives each recording its own file.
        // videoPath keeps this value even if prepare fails.
        videoPath = PathUtil.getInstance().getVideoPath() + "/" + System.currentTimeMillis() + ".mp4";
        mediaRecorder.setOutputFile(videoPath);
        // 设置录制的视频最长时间
        mediaRecorder.setMaxDuration(300000);

        // setMaxDuration(300000) above makes the recorder report
        // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED to onInfo after 300 seconds.
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());


        try {
            // On either failure the recorder is released, so mediaRecorder is null again and the
            // next startRecording attempts a full prepare.
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            // This is thrown if the previous calls are not called with the
            // proper order
            e.printStackTrace();
            releaseRecorder();
            camera.lock();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            releaseRecorder();
            camera.lock();
            return false;
        }

        return true;
    }


    public void stopRecording() {
        // Listeners are removed before stop so that no info or error callback re-enters this
        // method during teardown. Each step checks for null, so calling it again after a stop only
        // repeats harmless checks.
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            try {
                // A RuntimeException is only logged; the recorder and camera are still
                // released.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                EMLog.e("video", "stopRecording error:" + e.getMessage());
            }
        }
        // Runs whether or not stop threw, so a failed stop still frees the recorder before the
        // camera is released.
        releaseRecorder();
        if (camera != null) {
            camera.stopPreview();
            releaseCamera();
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    protected void releaseCamera() {
        // Any exception from stopping or releasing the camera is swallowed, and camera stays
        // non-null only if release itself threw.
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 切换前后摄像头
     */
    @SuppressLint("NewApi")
    public void switchCamera() {

        // Switching happens only while a camera is open and the device reports at least two
        // cameras. The button is disabled while the switch runs and enabled again afterwards,
        // including after a failure.
        if (camera != null) {
            if (Camera.getNumberOfCameras() >= 2) {
                // 切换前后摄像头
                switchCameraButton.setEnabled(false);
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                try {
                    // cameraId changes only after the new camera opens. For example, if cameraId
                    // is 0 and opening camera 1 throws, cameraId stays 0 and camera is left null
                    // for surfaceCreated or prepareRecorder to reopen.
                    switch (cameraId) {
                        case 0:
                            camera = Camera.open(1);// 1前置,0后置
                            cameraId = 1;
                            break;
                        case 1:
                            camera = Camera.open(0);
                            cameraId = 0;
                            break;
                        default:
                            break;
                    }
                    camera.lock();
                    camera.setDisplayOrientation(90);
                    // Uses the VideoView's holder directly instead of the surfaceHolder field.
                    camera.setPreviewDisplay(videoView.getHolder());
                    camera.startPreview();
                    chooseCameraSettings();
                } catch (Exception e) {
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                }
                switchCameraButton.setEnabled(true);
            }
        }
    }

    /**
     * 视频发送
     *
     * @param view
     */

    public void sendVideo(View view) {

        // An empty path means prepareRecorder never ran, so only a log line results. Otherwise the
        // path goes to PublishActivity and this screen closes.
        if (TextUtils.isEmpty(videoPath)) {

            EMLog.e("Recorder", "recorder fail please try again!");
        } else {
            PublishActivity.startWithVideo(hostActivity,recordType,typeId,subject,0,111, videoPath);
            finish();
        }

    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        EMLog.v("video", "onInfo");
        // This is the same teardown as the stop button, except that the play view is made visible
        // here. The negative button has a null listener, so cancel only closes the dialog.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            EMLog.v("video", "max duration reached");
            stopRecording();
            switchCameraButton.setVisibility(View.VISIBLE);
            chronometer.stop();
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.INVISIBLE);
            playVideoView.setVisibility(View.VISIBLE);
            chronometer.stop();
            if (videoPath != null) {
                String st = getResources().getString(R.string.Whether_to_send);
                new AlertDialog.Builder(this).setMessage(st).setPositiveButton(R.string.ok, new MaxDurationSendListener(this))
                        .setNegativeButton(R.string.cancel, null).setCancelable(false).show();

            }
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        EMLog.e("video", "recording onError:");
        // Tears down the recorder and camera, then tells the user the recording stopped.
        stopRecording();
        Toast.makeText(this, "Recording error has occurred. Stopping the recording", Toast.LENGTH_SHORT).show();
    }

    public void saveBitmap(Bitmap bm) {
        // Always writes to the same file at the root of external storage, so each call overwrites
        // the previous image. The JPEG is compressed at quality 100.
        File f = new File(Environment.getExternalStorageDirectory(), "a.jpg");

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any recording is stopped and the recorder released here before the camera.
        stopRecording();
        releaseCamera();
        // Releases the lock here as well, in case the activity is destroyed while onPause left a
        // lock in place.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through back, which releases the recorder and camera before
        // finishing.
        back(null);
    }

    private void showOpenCameraError() {
        // The dialog cannot be cancelled, so the user has to press OK, which is handled by
        // CameraErrorListener.
        new AlertDialog.Builder(this).setTitle(R.string.prompt)
                .setMessage(R.string.Open_the_equipment_failure).setPositiveButton(R.string.ok, new CameraErrorListener(this)).setCancelable(false).show();
    }

    private void showNoSdCardError() {
        new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage("No sd card!")
                .setPositiveButton(R.string.ok, new NoSdCardListener(this)).setCancelable(false).show();
    }

    public static void start(Activity act, String recordType, String typeId,String subject,int requestCode) {
        // The three extras are read back in initViews. The caller's request code lets it receive
        // this screen's result.
        Intent intent = new Intent(act, MyRecorderVideoActivity.class);
        intent.putExtra("type", recordType);
        intent.putExtra("subject",subject);
        intent.putExtra("type_id", typeId);
        act.startActivityForResult(intent,requestCode);
        CommonUtils2.playTransition(act, TransitionType.PUSH_LEFT);
    }
}
