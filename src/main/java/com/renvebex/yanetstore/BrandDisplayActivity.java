/*
 * Reads a brand string from the launching intent and shows it in a short toast once the layout is
 * set.
 */
package com.renvebex.yanetstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class BrandDisplayActivity extends Activity {
	private void showBrandName() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		String brand = intent.getStringExtra("BRANDS_WHICH");
		// Concatenating with an empty string turns a missing extra into the text "null" instead of
		// failing.
		Toast.makeText(this, "" + brand, Toast.LENGTH_SHORT).show();
	}

	public static final String logTag = BrandDisplayActivity.class
			.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_display);
		showBrandName();
	}

}
