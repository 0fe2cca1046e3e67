package com.cyrevo.club;

import android.widget.RadioGroup;

import com.jalterio.cn.R;

/**
 * The type Album radio listener.
 */
class AlbumRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final ClubAddAlbumActivity activity;

    /**
     * Instantiates a new Album radio listener.
     *
     * @param activity the activity
     */
    AlbumRadioListener(ClubAddAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio0 maps to type 1; every other checked id, including -1 when the group is cleared,
        // maps to type 2.
        if (checkedId == R.id.radio0) {
            activity.selectedType = 1;
        } else {
            activity.selectedType = 2;
        }
    }
}
