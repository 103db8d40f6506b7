/*
 * Displays the product details layout only; it reads and binds no data.
 */
package com.renvebex.yanetstore;

import android.app.Activity;
import android.os.Bundle;

public class GoodsDetailsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details);

	}
}
