/*
 * Confirms leaving a club. The dialog button closes the inquiry dialog and sends the leave request
 * for the activity's clubId, with ClubLeaveCallback handling the reply.
 */
package com.cyrevo.club;

import android.content.DialogInterface;

import com.cyrevo.http.HttpGetRequestClub;

 class ClubLeaveDialogListener implements DialogInterface.OnClickListener {
     final ClubDetailActivity activity;
     ClubLeaveDialogListener(ClubDetailActivity getActivity) {
         activity = getActivity;
    }
     @Override
     public void onClick(DialogInterface dialog, int which) {
         activity.inquiryDialog.dismiss();
         HttpGetRequestClub.clubLeave(activity.activity, activity.clubId,"", new ClubLeaveCallback(this));
     }
 }
