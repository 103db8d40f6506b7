/*
 * Row holder for MedicationRemindersAdapter; it stores only its owning adapter.
 */
package com.renvebex.yanetstore;

class MedicationReminderViewHolder {
	final MedicationRemindersAdapter adapter;

	MedicationReminderViewHolder(MedicationRemindersAdapter adapter) {
		this.adapter = adapter;
	}

}
