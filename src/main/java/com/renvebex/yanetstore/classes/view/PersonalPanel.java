/*
 * Inflates the personal layout, finds its yongyaotixing button and registers itself as that
 * button's click listener. A click there starts MedicationsRemindersManagerActivity through the
 * context given at construction.
 */
package com.renvebex.yanetstore.classes.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.renvebex.yanetstore.MedicationsRemindersManagerActivity;
import com.renvebex.yanetstore.R;

/**
 * 个人页面<br>
 * 
 */
public class PersonalPanel implements View.OnClickListener {
	public static final String TAG = PersonalPanel.class.getSimpleName();
	private View rootView;
	private Context context;

	private Button medicationReminderButton; // 用药提醒按钮
	private int layoutId;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public PersonalPanel(Context context) {
		this.context = context;
		layoutId = R.layout.content_personal_fragment;
		initViews();
		// bindListeners dereferences medicationReminderButton, so it must follow initViews, which
		// looks the button up only when an inflater is available.
		bindListeners();
	}

	private void setView(View rootView) {
		this.rootView = rootView;
	}

	private void initViews() {

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (layoutInflater != null) {
			setView(layoutInflater.inflate(layoutId, null));
			medicationReminderButton = (Button) rootView
					.findViewById(R.id.content_personal_fragment_button_yongyaotixing);
		}
	}

	private void bindListeners() {
		medicationReminderButton.setOnClickListener(this);
	}

	public View getView() {
		return rootView;
	}

	@Override
	public void onClick(View v) {

		// Only the yongyaotixing id has a case; a click from any other view leaves the switch with
		// no action.
		switch (v.getId()) {

		case R.id.content_personal_fragment_button_yongyaotixing:

			// 用药提醒页面
			Intent intent = new Intent(context,
					MedicationsRemindersManagerActivity.class);
			context.startActivity(intent);
			break;

		}

	}

}
