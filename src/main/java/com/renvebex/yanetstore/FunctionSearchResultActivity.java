/*
 * Shows a function-class result screen titled from the FUNCTIONS_CLASSES intent extra, with a
 * selector button wired to FunctionSelectorClickListener. onCreate loads two colours, reads the
 * extra, finds the views and then attaches the listener, in that order, because setListeners needs
 * the button that initViews finds. showProgressDialog opens a progress dialog and queues a delayed
 * message that carries that dialog to the DismissDialogHandler held in dismissHandler. The dialog
 * also reports its own dismissal to a DialogDismissListener.
 */
package com.renvebex.yanetstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 用来显示用户搜索到的数据。
 */
public class FunctionSearchResultActivity extends Activity {
	public static final String logTag = FunctionSearchResultActivity.class
			.getSimpleName();

	private final int resultMode = 1;
	TextView titleView;
	Button selectorButton;

	private ListView listView;
	private TextView emptyView;

	int whiteColor;
	int highlightColor;
	String functionClasses;

	/**
	 * Returns null when there is no intent or the extra is absent; initViews then leaves the title
	 * untouched.
	 */
	private String getFunctionClasses() {
		Intent intent = getIntent();
		if (intent == null) {
			return null;
		} else {
			return intent
					.getStringExtra("FUNCTIONS_CLASSES");
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.textView_FunctionSearchResultActivity_topPanel_title);
		selectorButton = (Button) findViewById(R.id.button_FunctionSearchResultActivity_functionsSelector);
		emptyView = (TextView) findViewById(R.id.textView_FunctionSearchResultActivity_null);
		listView = (ListView) findViewById(R.id.listView_FunctionSearchResultActivity_show);

		if (functionClasses != null && !functionClasses.isEmpty()) {
			titleView.setText(functionClasses);
		}
	}

	private void setListeners() {
		selectorButton.setOnClickListener(new FunctionSelectorClickListener(
				this));

	}

	final void showProgressDialog() {
		ProgressDialog progress = new ProgressDialog(this);
		OnDismissListener listener = new DialogDismissListener(this);
		progress.setOnDismissListener(listener);

		// 10秒后由Handler关闭对话框
		Message msg = new Message();
		msg.what = 1;
		msg.obj = progress;

		dismissHandler.sendMessageDelayed(msg, 10000);
		progress.show();
	}

	/**
	 * Created when the activity object is built, so it already exists before onCreate or any
	 * showProgressDialog call.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler dismissHandler = new DismissDialogHandler(this);

	public void goBack(View button) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_classes_display);

		Resources res = getResources();
		whiteColor = res.getColor(R.color.white);
		highlightColor = res.getColor(R.color.holo_red_light);

		functionClasses = getFunctionClasses();
		initViews();
		setListeners();
	}
}
