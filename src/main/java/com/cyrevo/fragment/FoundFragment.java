/*
 * Screen with two tappable rows: onActivityCreated wires both to onClick, which opens the club
 * list or the scanner screen. onSaveInstanceState stores conflict or account-removed flags taken
 * from the hosting MainActivity, and a restored isConflict flag makes onActivityCreated skip the
 * wiring.
 */
package com.cyrevo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterio.cn.R;
import com.cyrevo.club.ClubListActivity;
import com.cyrevo.ui.MainActivity;
import com.cyrevo.zxing.CaptureActivity;

public class FoundFragment extends Fragment implements View.OnClickListener{
	private View clubLayout,zxingLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_found, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
		
		// getView() is non-null here because onCreateView returned the inflated layout.
		clubLayout = getView().findViewById(R.id.club_layout);
		zxingLayout = getView().findViewById(R.id.zxing_layout);
		clubLayout.setOnClickListener(this);
		zxingLayout.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.club_layout:
			ClubListActivity.launch(getActivity());
			break;
		case R.id.zxing_layout:
			CaptureActivity.launch(getActivity());
			break;
		default:
			break;
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The host must be a MainActivity or this cast throws; conflict is checked first, so at
		// most one flag is written.
		if(((MainActivity)getActivity()).isConflict){
			outState.putBoolean("isConflict", true);
		}else if(((MainActivity)getActivity()).isAccountRemoved()){
			outState.putBoolean("account_removed", true);
		}
	}
}
