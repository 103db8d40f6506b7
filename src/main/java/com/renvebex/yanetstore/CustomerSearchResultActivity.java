/*
 * Displays a result screen whose title comes from the CUSTOMER_CLASSES intent extra. onCreate
 * stores the extra in a field before initViews reads it, and goBack closes the screen.
 */
package com.renvebex.yanetstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 用来显示用户搜索到的数据。
 */
public class CustomerSearchResultActivity extends Activity {
	public static final String logTag = CustomerSearchResultActivity.class
			.getSimpleName();

	private String customerClasses;
	private TextView titleView;

	private String getCustomerClasses() {
		Intent intent = getIntent();
		if (intent == null) {
			return null;
		} else {
			return intent.getStringExtra("CUSTOMER_CLASSES");
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.textView_CustomerSearchResultActivity_topPanel_title);

		// When the extra is missing or empty, the title keeps the text the layout gives it.
		if (customerClasses != null && !customerClasses.isEmpty()) {
			titleView.setText(customerClasses);
		}
	}

	/**
	 * Takes a View so the layout can bind it as a click handler; it only finishes the activity.
	 */
	public void goBack(View button) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_search_result);

		customerClasses = getCustomerClasses();

		initViews();
	}

}
