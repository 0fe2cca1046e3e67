// Stand-in for the Vitamio player's log (obfuscated name io.vov.a.e): writes to android.util.Log.
package io.vov.a;

import android.util.Log;

public class e {
	public static void b(String message, Object... values) {
		StringBuilder sb = new StringBuilder(message);
		for (Object value : values) {
			sb.append(' ').append(value);
		}
		Log.i("Vitamio", sb.toString());
	}
}
