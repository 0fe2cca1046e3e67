/*
 * Toggles the selected flag of the college behind a tapped row, found by the position in the
 * holder's name tag, and sets the row's checkbox to match. For example, an unselected college
 * becomes selected and its box checked; a second tap reverses both.
 */
package com.cyrevo.adapter;

import android.view.View;

import com.cyrevo.entity.CollegeInfoEntity;

class CollegeItemClickListener implements View.OnClickListener {

	private final CollegeAreaAdapter.CollegeViewHolder holder;
	final CollegeAreaAdapter adapter;

	CollegeItemClickListener(CollegeAreaAdapter adapter,
			CollegeAreaAdapter.CollegeViewHolder holder) {

		this.adapter = adapter;
		this.holder = holder;

	}

	@Override
	public void onClick(View v) {

		int position = ((Integer) holder.nameView.getTag()).intValue();

		CollegeInfoEntity college = this.adapter.colleges
				.get(position);
		college.setSelected(!college.isSelected());
		if(college.isSelected()){
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

	}

}
