package com.cyrevo;

import android.content.Intent;

import com.cyrevo.ui.NavigationActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Starts the app as a phone would: the launcher screen, then each screen the app opens by
 * itself, printing each screen's class and visible text. Where a screen waits for the user, it
 * takes the next of the user's actions from -Dstart.do (comma-separated "click:id_name" or
 * "type:id_name=text"), and stops when there are none left. -Dstart.account=mobile:password first
 * registers that account on the replacement server, as if it had signed up on another phone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		AppHost host = new AppHost().launch(NavigationActivity.class, new Intent(Intent.ACTION_MAIN));
		String account = System.getProperty("start.account", "");
		if (!account.isEmpty()) {
			register(account.split(":", 2)[0], account.split(":", 2)[1]);
		}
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

	private static void register(String mobile, String password) throws Exception {
		post("sendregsms", "mobile=" + mobile);
		post("reg", "mobile=" + mobile + "&password=" + password + "&code=" + StubServer.smsCode(mobile));
	}

	private static void post(String ac, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://api.example/index.php?app=api&mod=reg&ac=" + ac).openConnection();
		connection.setDoOutput(true);
		connection.getOutputStream().write(form.getBytes("UTF-8"));
		connection.getInputStream().close();
	}

	private static void print(AppHost host) {
		System.out.println("== " + host.current.getClass().getName());
		System.out.print(host.screenText());
	}
}
