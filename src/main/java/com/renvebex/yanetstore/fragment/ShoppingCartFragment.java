/*
 * Shopping cart tab: inflates the base layout, puts the cart title in its top bar and shows an
 * EmptyCartPanel in the content area. The panel is created once per fragment instance and reused
 * across view rebuilds, so onDestroyView removes it from the old container before the next
 * onCreateView adds it again.
 */
package com.renvebex.yanetstore.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvebex.yanetstore.R;
import com.renvebex.yanetstore.classes.view.EmptyCartPanel;

public class ShoppingCartFragment extends Fragment {
	public static final String TAG = ShoppingCartFragment.class.getSimpleName();
	
	private int layoutId;
	private View rootView;
	private FrameLayout topContainer;
	private FrameLayout contentContainer;

	private TextView titleView;
	
	private EmptyCartPanel contentView;
	
	public ShoppingCartFragment() {
		
	}
	
	private void showTitle() {
		titleView.setText(getActivity().getResources().getString(R.string.tab_bar_shopping_car));
		titleView.setVisibility(View.VISIBLE);
	}

	private void setRootView(View rootView) {
		this.rootView = rootView;
	}
	
	private void setTopContainer(FrameLayout topContainer) {
		this.topContainer = topContainer;
	}

	private void hideTitle() {
		titleView.setVisibility(View.GONE);
	}

	
	private void setContentContainer(FrameLayout container) {
		contentContainer = container;
	}
	
	/**
	 * Index 0 places the panel beneath other children; the reused view must be parentless here,
	 * which the earlier clearContent call ensures.
	 */
	private void addContent() {
		if(contentView == null) { 
			contentView = new EmptyCartPanel(getActivity());
		}
		contentContainer.addView(contentView.getView(), 0);
	}

	private void clearContent() {
		contentContainer.removeAllViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Chosen here so onCreateView can inflate it with attachToRoot false, leaving the
		// container to attach the returned root.
		layoutId = R.layout.fragment_base;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(layoutId, container, false);
		setRootView(root);
		setTopContainer((FrameLayout) rootView.findViewById(R.id.fragment_base_top));
		setContentContainer((FrameLayout) rootView.findViewById(R.id.fragment_base_content));
		titleView = (TextView) rootView.findViewById(R.id.textView_fragment_base_top_title);
		showTitle();
		addContent();
		
		return rootView;
	}
	
	/**
	 * Clears the content before hiding the title so the panel is detached from the old container
	 * before the view is dropped.
	 */
	@Override
	public void onDestroyView() {
		clearContent();
		hideTitle();
		super.onDestroyView();
	}



}
