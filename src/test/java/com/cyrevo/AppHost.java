package com.cyrevo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Plays the phone's part for the app under Robolectric: starts the activities the app asks for,
 * runs its main looper while replies and timers come in, and acts as the user on the screen.
 */
public class AppHost {

	public Activity current;

	/** Starts the replacement server (once) with a fresh store, then the given screen. */
	public AppHost launch(Class<? extends Activity> screen, Intent intent) {
		StubServer.start();
		StubServer.reset();
		current = Robolectric.buildActivity(screen, intent).setup().get();
		return this;
	}

	/**
	 * Runs the main looper until the app starts another screen or asks for nothing more for
	 * quietMillis; a started screen becomes current. Returns whether one was started.
	 */
	public boolean follow(long quietMillis) {
		Application app = RuntimeEnvironment.getApplication();
		long end = System.currentTimeMillis() + quietMillis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				try {
					@SuppressWarnings("unchecked")
					Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					current = Robolectric.buildActivity(type, next).setup().get();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return false;
	}

	/** Runs the main looper for a while, so that replies from the server come in. */
	public void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public View view(String idName) {
		int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
		View view = current.findViewById(id);
		if (view == null) {
			throw new IllegalStateException("no view " + idName + " on " + current.getClass().getSimpleName());
		}
		return view;
	}

	public AppHost click(String idName) {
		view(idName).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	public AppHost type(String idName, String text) {
		((TextView) view(idName)).setText(text);
		return this;
	}

	/** The text the screen shows, one visible text view a line. */
	public String screenText() {
		StringBuilder builder = new StringBuilder();
		collect(current.getWindow().getDecorView(), builder);
		return builder.toString();
	}

	private static void collect(View view, StringBuilder builder) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			builder.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), builder);
			}
		}
	}
}
