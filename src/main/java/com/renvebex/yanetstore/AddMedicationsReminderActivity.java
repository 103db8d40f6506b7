/*
 * Displays the add-medication-reminder layout; it has no state or logic of its own.
 */
package com.renvebex.yanetstore;

import android.app.Activity;
import android.os.Bundle;

public class AddMedicationsReminderActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_medications_reminder);

	}
}
