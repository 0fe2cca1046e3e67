package com.cyrevo.costom.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取验证码按钮: each click goes to the listener set by setOnClickListener and then starts a
 * 60-second countdown, during which the button is disabled and shows the seconds left. When the
 * countdown ends, or stopTimer() is called, the original text comes back.
 */
public class TimeButton extends Button {

	private static final long COUNTDOWN_MILLIS = 60 * 1000;

	private View.OnClickListener clickListener;
	private CountDownTimer timer;
	private CharSequence originalText;

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
		super.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				startTimer();
			}
		});
	}

	private void startTimer() {
		stopTimer();
		originalText = getText();
		setEnabled(false);
		timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				setText(millisUntilFinished / 1000 + "秒后重新获取");
			}

			@Override
			public void onFinish() {
				stopTimer();
			}
		};
		timer.start();
	}

	/** Cancels a running countdown and restores the button. */
	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
			setText(originalText);
			setEnabled(true);
		}
	}
}
