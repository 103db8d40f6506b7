/*
 * Hosts five tab screens in one container under a bottom tab bar. The TabBarView is added to its
 * container, and this activity is set as its listener before tab 1 is selected. onTabSelected maps
 * tab ids 1 to 5 onto fragments, creating each one on first use and then swapping it into the
 * container with a replace transaction.
 */
package com.renvebex.yanetstore;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.renvebex.yanetstore.fragment.ClassRoomFragment;
import com.renvebex.yanetstore.fragment.HomeFragment;
import com.renvebex.yanetstore.fragment.PersonalFragment;
import com.renvebex.yanetstore.fragment.ProductsFragment;
import com.renvebex.yanetstore.fragment.ShoppingCartFragment;
import com.renvebex.yanetstore.panel.TabBarView;
import com.renvebex.yanetstore.panel.TabSelectListener;

public class MainActivity extends Activity implements TabSelectListener {

	private FrameLayout tabBarContainer;
	private TabBarView tabBar;

	private FragmentManager fragmentManager;
	private int containerId;

	private ProductsFragment homeFragment;
	private HomeFragment categoryFragment;
	private ClassRoomFragment classRoomFragment;
	private ShoppingCartFragment shoppingCartFragment;
	private PersonalFragment personalFragment;

	@Override
	public void onTabSelected(int tabId) {
		// Ids outside 1 to 5 fall through with no transaction. Tab 1 shows a ProductsFragment held
		// in homeFragment, and tab 2 a HomeFragment held in categoryFragment.
		switch (tabId) {
		case 1:
			if (homeFragment == null) {
				homeFragment = new ProductsFragment();
			}
			// replace removes the fragment currently in the container, so one tab's fragment is
			// attached at a time; the cached instance is reused when that tab returns.
			fragmentManager.beginTransaction()
					.replace(containerId, homeFragment).commit();
			break;
		case 2:
			if (categoryFragment == null) {
				categoryFragment = new HomeFragment();
			}
			fragmentManager.beginTransaction()
					.replace(containerId, categoryFragment).commit();
			break;
		case 3:
			if (classRoomFragment == null) {
				classRoomFragment = new ClassRoomFragment();
			}
			fragmentManager.beginTransaction()
					.replace(containerId, classRoomFragment).commit();
			break;
		case 4:
			if (shoppingCartFragment == null) {
				shoppingCartFragment = new ShoppingCartFragment();
			}
			fragmentManager.beginTransaction()
					.replace(containerId, shoppingCartFragment).commit();
			break;
		case 5:
			if (personalFragment == null) {
				personalFragment = new PersonalFragment();
			}
			fragmentManager.beginTransaction()
					.replace(containerId, personalFragment).commit();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		fragmentManager = getFragmentManager();

		// Stored once so every tab transaction targets the same container.
		containerId = R.id.frameLayout_MainActivity_tab_container;

		// 初始化下方导航栏
		tabBarContainer = (FrameLayout) findViewById(R.id.frameLayout_MainActivity_tabBar_container);
		tabBar = new TabBarView(this);
		tabBarContainer.addView(tabBar.getRootView(), 0);
		tabBar.setListener(this);
		tabBar.selectTab(1);
	}
}
