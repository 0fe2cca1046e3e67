/*
 * Drives a first launch from the launcher: the guide pager, then the splash screen, then the
 * sign-in choice. It then checks that a second launch in the same AppHost skips the guide. Each
 * step waits with host.follow for the screen that the app opens by itself.
 */
package com.cyrevo;

import android.content.Intent;

import com.cyrevo.ui.LoginRegisterStateActivity;
import com.cyrevo.ui.NavigationActivity;
import com.cyrevo.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartShowsGuideThenSplashThenSignInChoice() {
		AppHost host = new AppHost().launch(NavigationActivity.class, new Intent(Intent.ACTION_MAIN));
		// The guide pager must hold four pages before its go button is pressed.
		assertEquals(4, ((com.cyrevo.costom.view.MyViewPager) host.view("face_viewpager")).getAdapter().getCount());
		host.click("go_btn");
		assertTrue(host.follow(1000));
		assertEquals(SplashActivity.class, host.current.getClass());
		assertTrue(host.screenText().contains("1.0"));
		// The splash screen moves on by itself, so this wait is longer than the wait after the
		// guide button.
		assertTrue(host.follow(5000));
		assertEquals(LoginRegisterStateActivity.class, host.current.getClass());

		// The guide shows only once: the next start goes straight to the splash screen.
		host.launch(NavigationActivity.class, new Intent(Intent.ACTION_MAIN));
		assertTrue(host.follow(1000));
		assertEquals(SplashActivity.class, host.current.getClass());
	}
}
