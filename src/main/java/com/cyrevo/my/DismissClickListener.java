/*
 * Negative-button handler of the update dialog built by VersionCheckCallback; it only dismisses
 * the dialog it is given.
 */
package com.cyrevo.my;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener
{

	final VersionCheckCallback callback;

	DismissClickListener(VersionCheckCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
