// Stand-in for the Vitamio player's library check (obfuscated name io.vov.vitamio.a_2): playback goes
// through Android's own player here, so the library is always present.
package io.vov.vitamio;

import android.app.Activity;

public class a_2 {
	/** True: the player is ready to use. */
	public static boolean a(Activity activity) {
		return true;
	}
}
