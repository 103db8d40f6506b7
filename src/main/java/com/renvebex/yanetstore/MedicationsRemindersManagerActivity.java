/*
 * Shows the medication reminder list with an add button that opens AddMedicationsReminderActivity.
 * onCreate resets the reminder list, sets the empty-state view from it and binds a
 * MedicationRemindersAdapter to it.
 */
package com.renvebex.yanetstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于管理用药提醒-Medications Reminders
 * 
 * 
 */
public class MedicationsRemindersManagerActivity extends Activity {

	private ListView remindersList;
	private MedicationRemindersAdapter remindersAdapter;
	private List reminders;

	private TextView emptyView;

	/**
	 * Creates the list if absent and otherwise empties it, so reminders is never null afterwards.
	 */
	private void resetReminders() {
		// 初始化并清空用药提醒列表
		if (reminders == null) {
			reminders = new ArrayList<>();
		}
		reminders.clear();
	}

	public void addMedicationsReminders(View button) {
		startActivity(new Intent(this, AddMedicationsReminderActivity.class));
	}

	public void goBack(View button) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medications_reminders);

		resetReminders();

		// 显示相应视图
		emptyView = (TextView) findViewById(R.id.textView_MedicationsRemindersManagerActivity_null);
		// The list is empty right after resetReminders, so the empty view is shown on creation.
		if (reminders == null || reminders.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

		// 为 列表设置显示适配器
		remindersList = (ListView) findViewById(R.id.listView_MedicationsRemindersManagerActivity_show);
		// The adapter gets the same list object that was reset above.
		remindersAdapter = new MedicationRemindersAdapter(this, this,
				reminders);
		remindersList.setAdapter(remindersAdapter);
	}
}
