/*
 * Shows the classroom tab: inflates the shared base layout, puts the localized tab title in its
 * top bar and places a ClassroomPanel view in the content area. The panel is created once per
 * fragment instance and re-added whenever the view is rebuilt, so onDestroyView must detach it
 * from the old container first.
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
import com.renvebex.yanetstore.classes.view.ClassroomPanel;

public class ClassRoomFragment extends Fragment {
	public static final String TAG = ClassRoomFragment.class.getSimpleName();

	private int layoutId;
	private View rootView;
	private TextView titleView;
	private FrameLayout topContainer;
	private FrameLayout contentContainer;

	private ClassroomPanel contentView;

	public ClassRoomFragment() {

	}

	private void setRootView(View rootView) {
		this.rootView = rootView;
	}

	public void setTopContainer(FrameLayout container) {
		topContainer = container;
	}

	private void showTitle() {
		titleView.setText(getActivity().getResources().getString(R.string.tab_bar_class_room));
		titleView.setVisibility(View.VISIBLE);
	}

	private void hideTitle() {
		titleView.setVisibility(View.GONE);
	}

	/**
	 * Index 0 puts the panel beneath any other children of the FrameLayout; the reused view must
	 * have no parent here, or addView throws.
	 */
	private void addContent() {
		if(contentView == null) {
			contentView = new ClassroomPanel(getActivity());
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

		contentContainer = (FrameLayout) rootView.findViewById(R.id.fragment_base_content);

		titleView = (TextView) rootView.findViewById(R.id.textView_fragment_base_top_title);
		showTitle();
		addContent();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		hideTitle();
		clearContent();
		super.onDestroyView();
	}

}
