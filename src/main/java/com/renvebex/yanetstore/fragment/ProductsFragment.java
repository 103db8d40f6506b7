/*
 * Products tab: puts a search-and-scan bar over a product content view in the base layout and
 * turns bar actions into screen launches. The bar and the content view are created once per
 * fragment instance and re-added on each view rebuild, after onDestroyView detaches them and
 * clears the bar's listener.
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
import com.renvebex.yanetstore.R;
import com.renvebex.yanetstore.ScanActivity;
import com.renvebex.yanetstore.panel.SearchScanListener;
import com.renvebex.yanetstore.panel.SearchScanPanel;

public class ProductsFragment extends Fragment implements SearchScanListener{
	public static final String TAG = ProductsFragment.class.getSimpleName();
	
	private int layoutId;
	private View rootView;
	private FrameLayout topContainer;
	private FrameLayout contentContainer;
	
	/**
	 * Fully qualified because its simple name clashes with the HomeFragment fragment in this
	 * package.
	 */
	private com.renvebex.yanetstore.classes.view.HomeFragment contentView;
	private SearchScanPanel topBar;
	
	public ProductsFragment() {
		
	}
	
	private void showTopBar() {
		if(topBar == null) {
			topBar = new SearchScanPanel(getActivity());
		}
		topContainer.addView(topBar.getRootView(), 0);
		topBar.setListener(ProductsFragment.this);
	}

	private void setRootView(View rootView) {
		this.rootView = rootView;
	}
	
	private void clearTopBar() {
		// Drops the listener before removing the bar so the retained panel no longer reaches this
		// fragment.
		topBar.setListener(null);
		topContainer.removeAllViews();
	}
	
	/**
	 * Unlike the bar, the content view gets no listener here.
	 */
	private void addContent() {
		if(contentView == null) { 
			contentView = new com.renvebex.yanetstore.classes.view.HomeFragment(getActivity());
		}
		contentContainer.addView(contentView.getRootView(), 0);
	}
	
	private void clearContent() {
		contentContainer.removeAllViews();
	}
	
	// 1 = search, 2 = scan
	@Override
	public void onAction(int actionId) {
		// Any other id fails both tests and does nothing.
		if(actionId == 1) {
			Intent intent = new Intent(getActivity(), GoodsSearchActivity.class);
			startActivity(intent);
		} else if(actionId == 2) {
			Intent scanIntent = new Intent(getActivity(), ScanActivity.class);
			startActivity(scanIntent);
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
		showTopBar();
		addContent();
		
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		clearContent();
		clearTopBar();
		super.onDestroyView();
	}

	

}
