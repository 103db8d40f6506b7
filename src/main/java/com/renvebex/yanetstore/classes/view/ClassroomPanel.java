/*
 * Inflates the classroom layout, looks up its six buttons and registers itself as the click
 * listener of each. onClick dispatches on the clicked view's id. The yaoyaocha button starts
 * ScanActivity and the yongyaotixing button starts MedicationsRemindersManagerActivity, both
 * through the context given at construction. Any other id falls through to the default branch and
 * nothing happens.
 */
package com.renvebex.yanetstore.classes.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.renvebex.yanetstore.MedicationsRemindersManagerActivity;
import com.renvebex.yanetstore.R;
import com.renvebex.yanetstore.ScanActivity;

/**
 * 课堂页面<br>
 * 
 */
public class ClassroomPanel implements View.OnClickListener {
	public static final String TAG = ClassroomPanel.class.getSimpleName();
	private View rootView;
	private Context context;

	private Button scanButton; // 扫描按钮
	private Button medicationReminderButton; // 用药提醒按钮
	private Button herbalBookButton; // 丸方汤书按钮
	private Button healthNewsButton; // 健康资讯按钮
	private Button diseaseEncyclopediaButton; // 疾病百科按钮
	private Button drugEncyclopediaButton; // 药品百科按钮
	private int layoutId;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public ClassroomPanel(Context context) {
		this.context = context;
		layoutId = R.layout.content_classroom_fragment;
		initViews();
		// bindListeners dereferences every button field, so it must run after initViews has looked
		// them up.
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

			// All lookups sit inside the inflater check, so if no inflater is available, the
			// button fields stay null along with rootView.
			scanButton = (Button) rootView
					.findViewById(R.id.content_classroom_fragment_button_yaoyaocha);
			medicationReminderButton = (Button) rootView
					.findViewById(R.id.content_classroom_fragment_button_yongyaotixing);
			herbalBookButton = (Button) rootView
					.findViewById(R.id.content_classroom_fragment_button_wanfangtang);
			healthNewsButton = (Button) rootView
					.findViewById(R.id.content_classroom_fragment_button_jiankangzixun);
			diseaseEncyclopediaButton = (Button) rootView
					.findViewById(R.id.content_classroom_fragment_button_jibingbaike);
			drugEncyclopediaButton = (Button) rootView
					.findViewById(R.id.content_classroom_fragment_button_yaopinbaike);
		}
	}

	private void bindListeners() {
		scanButton.setOnClickListener(this);
		medicationReminderButton.setOnClickListener(this);
		herbalBookButton.setOnClickListener(this);
		healthNewsButton.setOnClickListener(this);
		diseaseEncyclopediaButton.setOnClickListener(this);
		drugEncyclopediaButton.setOnClickListener(this);
	}

	public View getView() {
		return rootView;
	}

	@Override
	public void onClick(View v) {

		// The case labels rely on the R.id values being compile-time constants.
		switch (v.getId()) {
		case R.id.content_classroom_fragment_button_yaoyaocha:
			// 扫描药品
			Intent scan = new Intent(context, ScanActivity.class);
			context.startActivity(scan);
			break;
		case R.id.content_classroom_fragment_button_yongyaotixing:

			Intent intent = new Intent(context,
					MedicationsRemindersManagerActivity.class);
			context.startActivity(intent);
			break;
		default:
			break;
		}

	}

}
