package com.cyrevo;

import android.content.Intent;

import com.cyrevo.ui.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone would: the launcher screen, then each screen the app opens by
 * itself, printing each screen's class and visible text. Where a screen waits for the user, it
 * takes the next of the user's actions from -Dstart.do (comma-separated "click:id_name" or
 * "type:id_name=text"), and stops when there are none left.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		AppHost host = new AppHost().launch(NavigationActivity.class, new Intent(Intent.ACTION_MAIN));
		String[] actions = System.getProperty("start.do", "").isEmpty() ? new String[0] : System.getProperty("start.do").split(",");
		int next = 0;
		print(host);
		while (true) {
			if (host.follow(4000)) {
				print(host);
				continue;
			}
			if (next == actions.length) {
				System.out.println("== waiting for the user");
				return;
			}
			String action = actions[next++];
			System.out.println("-- user: " + action);
			if (action.startsWith("click:")) {
				host.click(action.substring(6));
			} else if (action.startsWith("type:")) {
				String[] parts = action.substring(5).split("=", 2);
				host.type(parts[0], parts[1]);
			}
		}
	}

	private static void print(AppHost host) {
		System.out.println("== " + host.current.getClass().getName());
		System.out.print(host.screenText());
	}
}
