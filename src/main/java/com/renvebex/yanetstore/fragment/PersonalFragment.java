/*
 * Personal tab: inflates the base layout, shows the personal title in its top bar and places a
 * PersonalPanel in the content area. The panel is built once per fragment instance and reused when
 * the view is recreated, so onDestroyView removes it from its container before the old view is
 * dropped.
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
import com.renvebex.yanetstore.classes.view.PersonalPanel;

public class PersonalFragment extends Fragment {
	public static final String TAG = PersonalFragment.class.getSimpleName();
	
	private int layoutId;
	private View rootView;
	private FrameLayout topContainer;
	private FrameLayout contentContainer;

	private TextView titleView;
	
	private PersonalPanel contentView;
	
	public PersonalFragment() {
		
	}
	
	private void showTitle() {
		titleView.setText(getActivity().getResources().getString(R.string.tab_bar_personal));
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
		this.contentContainer = container;
	}
	
	private void addContent() {
		if(contentView == null) { 
			contentView = new PersonalPanel(getActivity());
		}
		// Index 0 puts the panel beneath other children; it must have no parent at this point,
		// which clearContent in onDestroyView ensures for the reused view.
		contentContainer.addView(contentView.getView(), 0);
	}

	private void clearContent() {
		contentContainer.removeAllViews();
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
		setTopContainer((FrameLayout) rootView.findViewById(R.id.fragment_base_top));
		setContentContainer((FrameLayout) rootView.findViewById(R.id.fragment_base_content));
		titleView = (TextView) rootView.findViewById(R.id.textView_fragment_base_top_title);
		showTitle();
		addContent();
		
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		clearContent();
		// Hides the old title after the content is cleared; the next onCreateView looks up the
		// title in the newly inflated layout and shows it again.
		hideTitle();
		super.onDestroyView();
	}
}
