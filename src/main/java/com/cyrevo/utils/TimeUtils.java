package com.cyrevo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times from the server are Unix seconds, given as numbers or as numeric text, and the times the
 * app sends back (parseDate, c(String)) are seconds too. Only now() is in milliseconds. All
 * texts use the default time zone.
 */
public class TimeUtils {

	/** Full time of one moment: "2015-09-01 09:30". */
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

	/** Date as the pickers write it: "2015年9月1日". */
	private static final String PICKER_DATE = "yyyy年M月d日";

	/** Picker date and time run together, as EventsEditorActivity and TaskDateSetListener join them. */
	private static final String PICKER_DATE_TIME = "yyyy年M月d日HH:mm";

	private static final long MINUTE = 60;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	/** The clock in milliseconds (AppPreferences.setLastTime/isOneDayPassed). */
	public static long now() {
		return System.currentTimeMillis();
	}

	/** Seconds to "yyyy-MM-dd HH:mm" (event start and end, task deadline). */
	public static String formatTime(long seconds) {
		return format(DATE_TIME, seconds);
	}

	/** Numeric text in seconds to "yyyy-MM-dd HH:mm"; blank gives "". */
	public static String formatTime(String seconds) {
		return StringUtils.isBlank(seconds) ? "" : formatTime(toLong(seconds));
	}

	/** Same as formatTime(String): "yyyy-MM-dd HH:mm" (task feedback rows). */
	public static String formatDateTime(String seconds) {
		return formatTime(seconds);
	}

	/** Seconds to "yyyy-MM-dd" (my tasks list). */
	public static String formatDate(long seconds) {
		return format("yyyy-MM-dd", seconds);
	}

	/** Seconds to the picker's date "yyyy年M月d日", as the deadline was chosen (task list). */
	public static String formatTaskTime(long seconds) {
		return format(PICKER_DATE, seconds);
	}

	/** Numeric text in seconds to the list form of formatSendTime; blank gives "". */
	public static String formatListTime(String seconds) {
		return StringUtils.isBlank(seconds) ? "" : formatSendTime(toLong(seconds));
	}

	/** Numeric text in seconds to the list form of formatSendTime; blank gives "". */
	public static String formatAddTime(String seconds) {
		return formatListTime(seconds);
	}

	/**
	 * Seconds to the text of a list row, by age: under a minute (or in the future) "刚刚", under
	 * an hour "5分钟前", under a day "3小时前", older in this year "09-01 09:30", earlier years
	 * "2014-09-01".
	 */
	public static String formatSendTime(long seconds) {
		long age = now() / 1000 - seconds;
		if (age < MINUTE) {
			return "刚刚";
		}
		if (age < HOUR) {
			return age / MINUTE + "分钟前";
		}
		if (age < DAY) {
			return age / HOUR + "小时前";
		}
		if (format("yyyy", seconds).equals(format("yyyy", now() / 1000))) {
			return format("MM-dd HH:mm", seconds);
		}
		return format("yyyy-MM-dd", seconds);
	}

	/** Seconds to the picker's date text "yyyy年M月d日" (EventsEditorActivity date views). */
	public static String c(long seconds) {
		return format(PICKER_DATE, seconds);
	}

	/** Seconds to the picker's time text "HH:mm" (EventsEditorActivity time views). */
	public static String d(long seconds) {
		return format("HH:mm", seconds);
	}

	/** "yyyy年M月d日HH:mm" (date and time views joined) to seconds; text that does not parse gives 0. */
	public static long c(String dateTime) {
		return parseDate(dateTime);
	}

	/** "yyyy年M月d日HH:mm" (the deadline date plus "00:00") to seconds; text that does not parse gives 0. */
	public static long parseDate(String dateTime) {
		try {
			return new SimpleDateFormat(PICKER_DATE_TIME).parse(dateTime).getTime() / 1000;
		} catch (ParseException e) {
			return 0;
		}
	}

	private static String format(String pattern, long seconds) {
		return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
	}

	private static long toLong(String seconds) {
		return Long.parseLong(seconds.trim());
	}
}
