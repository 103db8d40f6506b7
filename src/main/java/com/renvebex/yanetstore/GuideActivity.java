/*
 * Runs a five-page swipe guide with dot indicators and an enter button that leads to MainActivity.
 * onCreate gives the ViewPager a GuidePagerAdapter over the pages list and fills that list only
 * afterwards, then tells the adapter its data changed. onPageSelected tracks currentPage, shows
 * the enter button only on the last page and checks the matching indicator. onTouch watches
 * horizontal drags at the two ends of the guide and hands over-swipes to GuidePageHandler as
 * messages 1 and 2.
 */
package com.renvebex.yanetstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener,
		View.OnTouchListener {

	ViewPager viewPager;

	private Button enterButton;
	// 以下定义五个颗粒
	RadioButton indicator0;
	private RadioButton indicator1;
	private RadioButton indicator2;
	private RadioButton indicator3;
	RadioButton indicator4;

	private GuidePagerAdapter pagerAdapter;
	List pages = new ArrayList<>();

	int currentPage = 0;

	@SuppressLint("HandlerLeak")
	private Handler pageHandler = new GuidePageHandler(this);

	/**
	 * 
	 * 用于判断事件，{@link #onTouch}
	 * 
	 */
	private float downX, deltaX;

	private void initPages() {
		// Five pages, matching the five indicator buttons; each is a full-size ImageView.
		for (int i = 0; i < 5; i++) {
			ImageView view = new ImageView(this);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			view.setImageResource(R.drawable.ic_launcher);
			pages.add(view);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		// With five pages the last index is 4, so the button appears only there and hides again
		// when paging back.
		if (position == pages.size() - 1) {
			enterButton.setVisibility(View.VISIBLE);
		} else {
			enterButton.setVisibility(View.GONE);
		}

		if (currentPage == 0) {
			indicator0.setChecked(true);
		} else if (currentPage == 1) {
			indicator1.setChecked(true);
		} else if (currentPage == 2) {
			indicator2.setChecked(true);
		} else if (currentPage == 3) {
			indicator3.setChecked(true);
		} else if (currentPage == 4) {
			indicator4.setChecked(true);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	public void gotoMainActivity(View button) {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		indicator0 = (RadioButton) this
				.findViewById(R.id.radioButton_0_GuideActivity);
		indicator1 = (RadioButton) this
				.findViewById(R.id.radioButton_1_GuideActivity);
		indicator2 = (RadioButton) this
				.findViewById(R.id.radioButton_2_GuideActivity);
		indicator3 = (RadioButton) this
				.findViewById(R.id.radioButton_3_GuideActivity);
		indicator4 = (RadioButton) this
				.findViewById(R.id.radioButton_4_GuideActivity);

		// 初始化点击按钮
		enterButton = (Button) findViewById(R.id.button_GuideActivity_gotoMainActivity);
		enterButton.setVisibility(View.GONE);

		viewPager = (ViewPager) findViewById(R.id.viewPager_GuideActivity);

		// 适配器
		pagerAdapter = new GuidePagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setOnTouchListener(this);

		initPages();

		// The pages were added after setAdapter, so the adapter is told to re-read them here.
		pagerAdapter.notifyDataSetChanged();

		indicator0.setChecked(true);

		// 指示器不响应点击
		indicator0.setClickable(false);
		indicator1.setClickable(false);
		indicator2.setClickable(false);
		indicator3.setClickable(false);
		indicator4.setClickable(false);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// Over-swipe threshold is 100 px. On the last page, down at 500 and up at 350 gives
			// deltaX -150 and sends message 1. On the first page, a drag from 200 to 350 gives
			// +150 and sends message 2.
			deltaX = event.getX() - downX;
			if (currentPage == pages.size() - 1) {
				// Re-shows the button on release at the last page, undoing the hide done during a
				// rightward drag that did not change the page.
				enterButton.setVisibility(View.VISIBLE);
				if (deltaX < -100) {
					pageHandler.sendEmptyMessage(1);
				}
			} else if (currentPage == 0) {
				if (deltaX > 100) {
					pageHandler
							.sendEmptyMessage(2);
				}
			}
			deltaX = 0f;
			downX = 0f;
			break;
		case MotionEvent.ACTION_MOVE:
			deltaX = event.getX() - downX;
			if (currentPage == pages.size() - 1 && deltaX > 0) {// 只处理向右滑动隐藏enterButton
				enterButton.setVisibility(View.GONE);
			}
			break;
		}
		// Returning false leaves the event to the ViewPager, so normal paging still happens.
		return false;
	}
}
