/*
 * Inflates the content_shoppingcar_null_fragment layout and hands it out through getView.
 * bindListeners registers nothing and onClick's switch has no cases, so the panel itself reacts to
 * no clicks.
 */
package com.renvebex.yanetstore.classes.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.renvebex.yanetstore.R;

/**
 * 购物车为空时的页面<br>
 * 
 */
public class EmptyCartPanel implements View.OnClickListener {
	public static final String TAG = EmptyCartPanel.class.getSimpleName();
	private View rootView;
	private Context context;

	private int layoutId;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public EmptyCartPanel(Context context) {
		this.context = context;
		layoutId = R.layout.content_shoppingcar_null_fragment;
		initView();
		bindListeners();
	}

	private void setView(View rootView) {
		this.rootView = rootView;
	}

	private void initView() {

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (layoutInflater != null) {
			// With a null parent, the layout root gets no layout params until the caller attaches
			// it; without an inflater, rootView stays null.
			setView(layoutInflater.inflate(layoutId, null));
		}
	}

	private void bindListeners() {

	}

	public View getView() {
		return rootView;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		}

	}

}
