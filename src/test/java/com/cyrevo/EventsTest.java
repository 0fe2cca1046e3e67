package com.cyrevo;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrevo.ui.EventsBookDetailActivity;
import com.cyrevo.ui.EventsHistoryActivity;
import com.cyrevo.ui.EventsSponsorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event screens. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	private final AppHost host = new AppHost();

	@Test
	public void sponsorScreenListsSponsorsAndHistoryRowsOpenTheBook() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		EventsSponsorActivity.start(caller);
		assertTrue(host.follow(1000));
		host.click("zbf_add_tv");
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		for (String name : new String[] { "青年基金", "", "校友会" }) {
			((EditText) popup.getContentView().findViewById(com.jalterio.cn.R.id.input_ed)).setText(name);
			popup.getContentView().findViewById(com.jalterio.cn.R.id.ok_btn).performClick();
		}
		ViewGroup sponsors = (ViewGroup) host.view("zbf_layout");
		assertEquals("青年基金", ((TextView) ((ViewGroup) sponsors.getChildAt(0)).getChildAt(0)).getText().toString());
		assertEquals("校友会", ((TextView) ((ViewGroup) sponsors.getChildAt(0)).getChildAt(1)).getText().toString());

		EventsHistoryActivity.start(caller);
		assertTrue(host.follow(1000));
		ListView rows = (ListView) host.view("list");
		assertEquals(20, rows.getAdapter().getCount());
		rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
		assertTrue(host.follow(1000));
		assertEquals(EventsBookDetailActivity.class, host.current.getClass());
	}
}
