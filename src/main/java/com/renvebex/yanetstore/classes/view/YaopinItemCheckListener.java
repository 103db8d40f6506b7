/*
 * Restyles yaopinRadio whenever its checked state changes and, when it becomes checked, reports
 * category 2 with the button's text to the owning FirstLevelSelector's categoryListener.
 */
package com.renvebex.yanetstore.classes.view;

import android.widget.CompoundButton;

import com.renvebex.yanetstore.R;

/**
 * 监听“药品”单选
 * 
 */
class YaopinItemCheckListener implements CompoundButton.OnCheckedChangeListener {

	final FirstLevelSelector owner;

	YaopinItemCheckListener(FirstLevelSelector owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			buttonView
					.setBackgroundResource(R.drawable.classes_first_selected);
			buttonView.setTextColor(owner.context.getResources().getColor(
					R.color.holo_red_light));

			if (owner.categoryListener != null) {
				// 2 must match selectCategory's position for yaopinRadio; ClassesPanel turns it
				// into sub-category list index 0, the yaopin_zhuanqu_classes names.
				owner.categoryListener.onCategorySelected(2, buttonView
						.getText().toString());
			}
		} else {
			buttonView
					.setBackgroundResource(R.drawable.classes_first_unselected);
			buttonView.setTextColor(owner.context.getResources().getColor(
					R.color.dark_grey_black));
		}
	}

}
