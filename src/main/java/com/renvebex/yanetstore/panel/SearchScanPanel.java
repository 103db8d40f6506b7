/*
 * Inflates the search/scan panel and wires its two buttons to click handlers that report action 1
 * (search) or 2 (scan) to the listener given by setListener. The caller embeds getRootView() in
 * its own layout; with a null context nothing is inflated and the root view stays null.
 */
package com.renvebex.yanetstore.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.renvebex.yanetstore.R;

public class SearchScanPanel {

	public static final String TAG = SearchScanPanel.class.getSimpleName();
	private int layoutId;
	private Context context;
	private View rootView;

	private Button searchButton;
	private Button scanButton;

	SearchScanListener listener;

	public SearchScanPanel(Context context) {
		this.context = context;
		this.layoutId = R.layout.panel_search_scan;

		if (this.context != null) {
			this.initViews();
			this.bindListeners();
		}
	}

	private void setRootView(View rootView) {
		this.rootView = rootView;
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			// Inflated with no parent, so the root element's layout params take effect only once
			// the caller adds the view to a container.
			this.setRootView(inflater.inflate(layoutId, null));
			this.searchButton = (Button) this.rootView
					.findViewById(R.id.pannel_search_scan_button_search);
			this.scanButton = (Button) this.rootView
					.findViewById(R.id.pannel_search_scan_button_scan);
		}
	}

	/**
	 * Requires initViews to have found both buttons.
	 */
	private void bindListeners() {
		this.searchButton.setOnClickListener(new SearchClickListener(this));
		this.scanButton.setOnClickListener(new ScanClickListener(this));
	}

	public View getRootView() {
		return rootView;
	}

	public void setListener(SearchScanListener listener) {
		this.listener = listener;
	}
}
