/*
 * Inflates a five-button tab bar and gives each radio button a checked-change handler that reports
 * its tab number (1 home through 5 personal) to the TabSelectListener and recolors its text.
 * selectTab checks a button in code, which fires that same handler, so the listener hears about
 * programmatic and user selections alike. Both colors are read once from resources in the
 * constructor; a null context skips all setup and leaves the root view null.
 */
package com.renvebex.yanetstore.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.renvebex.yanetstore.R;

public class TabBarView {
	public static final String TAG = TabBarView.class.getSimpleName();
	private int layoutId;
	private Context context;
	private View rootView;
	private RadioButton homeButton;
	private RadioButton classesButton;
	private RadioButton classRoomButton;
	private RadioButton shoppingCartButton;
	private RadioButton personalButton;
	/**
	 * Read by the tab listeners; stays 0 when the context is null.
	 */
	int selectedColor;
	int unselectedColor;
	/**
	 * Package-visible so the five tab listeners can call it; while null they neither notify nor
	 * recolor.
	 */
	TabSelectListener listener;

	public TabBarView(Context context) {
		this.context = context;
		layoutId = R.layout.tabbar_main_activity;
		if (this.context != null) {
			selectedColor = context.getResources().getColor(
					R.color.dark_grey_black);
			unselectedColor = context.getResources().getColor(R.color.white);
			this.initViews();
			this.bindListeners();
		}
	}

	private void setRootView(View rootView) {
		this.rootView = rootView;
	}

	private View findView(int id) {
		return this.rootView.findViewById(id);
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			// Inflated without a parent; the caller attaches getRootView() to its own layout.
			this.setRootView(inflater.inflate(layoutId, null));
			this.homeButton = (RadioButton) this
					.findView(R.id.tabBar_item_homePage_MainActivity);
			this.classesButton = (RadioButton) this
					.findView(R.id.tabBar_item_classes_MainActivity);
			this.classRoomButton = (RadioButton) this
					.findView(R.id.tabBar_item_classRoom_MainActivity);

			this.shoppingCartButton = (RadioButton) this
					.findView(R.id.tabBar_item_shoppingCar_MainActivity);
			this.personalButton = (RadioButton) this
					.findView(R.id.tabBar_item_personal_MainActivity);
		}
	}

	private void bindListeners() {
		this.homeButton
				.setOnCheckedChangeListener(new HomeTabListener(this));
		this.classesButton
				.setOnCheckedChangeListener(new ClassesTabListener(this));
		this.classRoomButton
				.setOnCheckedChangeListener(new ClassRoomTabListener(this));
		this.shoppingCartButton
				.setOnCheckedChangeListener(new ShoppingCartTabListener(this));
		this.personalButton
				.setOnCheckedChangeListener(new PersonalTabListener(this));
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * For example, selectTab(4) checks the shopping-cart button, whose handler calls
	 * onTabSelected(4). Values outside 1 to 5 do nothing, and checking an already checked button
	 * fires no change callback.
	 */
	public void selectTab(int which) {
		if (which == 1) {
			homeButton.setChecked(true);
		} else if (which == 2) {
			classesButton.setChecked(true);
		} else if (which == 3) {
			classRoomButton.setChecked(true);
		} else if (which == 4) {
			shoppingCartButton.setChecked(true);
		} else if (which == 5) {
			personalButton.setChecked(true);
		}
	}

	public void setListener(TabSelectListener listener) {
		this.listener = listener;
	}
}
