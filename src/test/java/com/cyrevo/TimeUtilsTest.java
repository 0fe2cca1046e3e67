/*
 * Checks TimeUtils' labels for message times (relative for recent times, a date for last year) and
 * round trips of the picker's date text, with times in epoch seconds.
 */
package com.cyrevo;

import com.cyrevo.utils.TimeUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TimeUtilsTest {

	/**
	 * A negative argument gives a time in the future.
	 */
	private static long ago(long seconds) {
		return System.currentTimeMillis() / 1000 - seconds;
	}

	@Test
	public void listTimeByAge() {
		assertEquals("刚刚", TimeUtils.formatSendTime(ago(30)));
		// A time an hour in the future still reads as just now.
		assertEquals("刚刚", TimeUtils.formatSendTime(ago(-3600)));
		assertEquals("5分钟前", TimeUtils.formatSendTime(ago(5 * 60 + 10)));
		assertEquals("3小时前", TimeUtils.formatSendTime(ago(3 * 3600 + 10)));
		long lastYear = TimeUtils.parseDate((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1) + "年3月4日10:20");
		assertEquals((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1) + "-03-04", TimeUtils.formatSendTime(lastYear));
		assertEquals("", TimeUtils.formatListTime(" "));
	}

	@Test
	public void pickerTextRoundTrip() {
		long time = TimeUtils.c("2015年9月1日09:30");
		assertEquals("2015年9月1日", TimeUtils.c(time));
		assertEquals("09:30", TimeUtils.d(time));
		assertEquals("2015-09-01 09:30", TimeUtils.formatTime(time));
		// A plain ISO date is not the picker's form and parses to 0.
		assertEquals(0, TimeUtils.parseDate("2015-09-01"));
	}
}
