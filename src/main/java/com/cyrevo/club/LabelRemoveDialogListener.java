package com.cyrevo.club;

import android.content.DialogInterface;

/**
 * The type Label remove dialog listener.
 */
class LabelRemoveDialogListener implements DialogInterface.OnClickListener {
	private final ClubLabelSetActivity activity;
	private final int position;

	/**
	 * Instantiates a new Label remove dialog listener.
	 *
	 * @param activity the activity
	 * @param position the position
	 */
	LabelRemoveDialogListener(ClubLabelSetActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// position was fixed when the dialog was built, so it must still be a valid index into
		// tags when the button is pressed.
		activity.tags.remove(position);
		activity.refreshTags(activity.tags);
		activity.deleteDialog.dismiss();
	}
}
