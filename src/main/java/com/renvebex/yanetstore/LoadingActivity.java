/*
 * Shows a start screen, then after 3 seconds hands message 1 to LoadingHandler. gotoMainActivity
 * opens MainActivity and finishes this screen, so Back does not return to it. The guide button is
 * hidden, and its click method gotoGuideActivity also calls gotoMainActivity.
 */
package com.renvebex.yanetstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

/**
 * 实现延时和异步等待处理。该Activity启动时通过Handler发送延时等待消息， 然后导致当前Activity结束生命周期，通过startActivity方法结束当前Activity
 * 生命周期，同时启动下一个Activity的生命周期。
 * 
 * 
 */
public class LoadingActivity extends Activity {
	public static final String logTag = LoadingActivity.class.getSimpleName();

	/**
	 * Built with the activity instance so the delayed message can reach it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler delayHandler = new LoadingHandler(this);

	final void gotoMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	private Button guideButton;

	public void gotoGuideActivity(View button) {
		gotoMainActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);

		guideButton = (Button) findViewById(R.id.button_loadingActivity_gotoGuideActivity);
		guideButton.setText("启动界面" + "\n" + "点击进入\t引导界面");
		guideButton.setVisibility(View.GONE);

		// 延时3秒后由Handler处理跳转
		final int delay = 3 * 1000;
		delayHandler.sendEmptyMessageDelayed(1,
				delay);
	}
}
