/*
 * A View.OnClickListener whose onClick body is empty, so any click it receives has no effect.
 */
package com.cyrevo.listener;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}

}
