/*
 * Click listener for OrganizaChildAdapter cells; it keeps the adapter reference and takes no
 * action when a cell is clicked.
 */
package com.cyrevo.adapter;

import android.view.View;

class OrganizaChildClickListener implements View.OnClickListener {

	final OrganizaChildAdapter adapter;

	OrganizaChildClickListener(OrganizaChildAdapter adapter) {

		this.adapter = adapter;

	}

	@Override
	public void onClick(View v) {

	}

}
