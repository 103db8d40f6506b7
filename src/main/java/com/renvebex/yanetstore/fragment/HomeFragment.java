/*
 * Home tab: stacks a search-and-scan bar over a category browser in the base layout and turns
 * their callbacks into screen launches. The fragment registers itself as listener on both panels
 * when its view is built and clears the bar's listener when the view is destroyed. Both panels
 * live as long as the fragment and are removed from their containers before the view can be
 * rebuilt, since a view with a parent cannot be added again.
 */
package com.renvebex.yanetstore.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvebex.yanetstore.GoodsSearchActivity;
import com.renvebex.yanetstore.GoodsSearchResultActivity;
import com.renvebex.yanetstore.R;
import com.renvebex.yanetstore.ScanActivity;
import com.renvebex.yanetstore.classes.view.ClassesPanel;
import com.renvebex.yanetstore.classes.view.SelectionListener;
import com.renvebex.yanetstore.panel.SearchScanListener;
import com.renvebex.yanetstore.panel.SearchScanPanel;

public class HomeFragment extends Fragment implements SelectionListener, SearchScanListener{
	public static final String TAG = HomeFragment.class.getSimpleName();

	private int layoutId;
	private View rootView;
	private FrameLayout topContainer;
	private FrameLayout contentContainer;

	private ClassesPanel contentView;
	private SearchScanPanel topBar;

	public HomeFragment() {

	}

	private void showTopBar() {
		if(topBar == null) {
			topBar = new SearchScanPanel(getActivity());
		}
		topContainer.addView(topBar.getRootView(), 0);
		topBar.setListener(HomeFragment.this);
	}

	private void setRootView(View rootView) {
		this.rootView = rootView;
	}

	private void clearTopBar() {
		// Clearing the listener first stops the retained bar from calling back into a fragment
		// whose view is gone; topBar is non-null here because showTopBar ran in onCreateView.
		topBar.setListener(null);
		topContainer.removeAllViews();
	}

	private void addContent() {
		if(contentView == null) {
			contentView = new ClassesPanel(getActivity());
		}
		contentContainer.addView(contentView.getView(), 0);
		contentView.setListener(HomeFragment.this);
	}

	private void clearContent() {
		contentContainer.removeAllViews();
	}

	// 1 = search, 2 = scan
	@Override
	public void onAction(int actionId) {
		// Any other action id matches no case and does nothing.
		switch(actionId) {
			case 1:
				Intent intent = new Intent(getActivity(), GoodsSearchActivity.class);
				startActivity(intent);
				break;
			case 2:
				Intent scanIntent = new Intent(getActivity(), ScanActivity.class);
				startActivity(scanIntent);
				break;
		}

	}

	/**
	 * Launches the result screen only when all three levels are non-null, passing them under the
	 * extras keys first_classes, second_classes and third_classes; a partial selection does
	 * nothing.
	 */
	@Override
	public void onSubcategorySelected(String firstClass, String secondClass, String thirdClass) {
		if(firstClass != null &&
			secondClass != null &&
			thirdClass != null) {
			Intent intent = new Intent(getActivity(), GoodsSearchResultActivity.class);
			intent.putExtra("first_classes", firstClass);
			intent.putExtra("second_classes", secondClass);
			intent.putExtra("third_classes", thirdClass);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layoutId = R.layout.fragment_base;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {
		View root = inflater.inflate(layoutId, container, false);
		setRootView(root);
		topContainer = (FrameLayout) rootView.findViewById(R.id.fragment_base_top);
		contentContainer = (FrameLayout) rootView.findViewById(R.id.fragment_base_content);
		addContent();
		showTopBar();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		clearContent();
		clearTopBar();
		super.onDestroyView();
	}

}
