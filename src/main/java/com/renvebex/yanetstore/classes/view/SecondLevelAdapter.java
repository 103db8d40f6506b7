/*
 * Supplies the rows of the second-level list. Each row shows one sub-category name on a button and
 * holds a grid for the third-level names. showGrid fetches those names from GoodsCategories using
 * the panel's selected category and the row's text. It wraps each name in a map and binds them to
 * the grid through a SimpleAdapter whose key, layout and view ids come from the owning
 * SecondLevelPanel. hideGrid hides the grid and removes its adapter.
 */
package com.renvebex.yanetstore.classes.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.SimpleAdapter;

import com.renvebex.yanetstore.R;
import com.renvebex.yanetstore.data.GoodsCategories;
import com.renvebex.yanetstore.data.SearchHistoryDb;
import com.renvebex.yanetstore.widgets.BaseGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 1. 每个列表项目的类型是{@link Button}<br>
 <br>
 2. 从 {@link com.renvebex.yanetstore.data.GoodsCategories}获取三个子目录的列表项值<br>
</pre>
 * 
 */
class SecondLevelAdapter extends BaseAdapter {
	final SecondLevelPanel owner;

	/**
	 * This is the same list object the owning SecondLevelPanel passes in; its elements must be
	 * CharSequences, because getView casts them for the button text.
	 */
	private List items;

	private LayoutInflater inflater;
	private Context context;
	private int itemLayoutId = R.layout.item_listview_classes_fragment_second;

	public SecondLevelAdapter(SecondLevelPanel owner, Context context,
			List items) {

		super();
		this.owner = owner;
		this.context = context;
		this.items = items;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 查询第三级分类名称，并转换为SimpleAdapter所需的数据
	 * 
	 * @param category
	 * @param subcategory
	 * @return
	 */
	private List queryItems(String category, String subcategory) {

		SearchHistoryDb.getInstance(context); // Ensure initialized

		List thirdItems = GoodsCategories.getInstance().getThirdLevelNames(
				category, subcategory);

		List gridItems = new ArrayList();

		// A null or empty result gives an empty list rather than null, so SimpleAdapter always
		// receives a list.
		if (thirdItems == null || thirdItems.isEmpty()) {
			return gridItems;
		}

		for (int i = 0; i < thirdItems.size(); i++) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			// Each map has one entry under labelKeys[0], which SimpleAdapter shows in view
			// labelIds[0]; names ["A", "B"] become two maps, one per grid cell.
			map.put(owner.labelKeys[0], thirdItems.get(i));

			gridItems.add(map);
		}

		return gridItems;
	}

	final void showGrid(ItemHolder holder) {
		holder.gridView.setVisibility(View.VISIBLE);

		// owner.selectedCategory is the first-level title last set by showCategory, and
		// holder.text is passed as the sub-category argument.
		List gridItems = queryItems(owner.selectedCategory, holder.text);

		SimpleAdapter adapter = new SimpleAdapter(context, gridItems,
				owner.itemLayoutId, owner.labelKeys, owner.labelIds);
		holder.gridView.setAdapter(adapter);

		// The listener gets the same gridItems list that the grid displays.
		holder.gridView.setOnItemClickListener(new ItemSelectListener(this,
				holder, gridItems));

	}

	final void hideGrid(ItemHolder holder) {
		holder.gridView.setVisibility(View.GONE);
		// Removing the adapter drops the old grid data; showGrid builds a new adapter each time it
		// is called.
		holder.gridView.setAdapter(null);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// A row's id is simply its position.
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		// The recycled view argument is overwritten, so every call inflates a new row and a new
		// holder, and nothing is reused between calls.
		view = inflater.inflate(itemLayoutId, null);

		ItemHolder holder = new ItemHolder(this);
		holder.button = (Button) view
				.findViewById(R.id.item_listview_classes_fragment_second_label);
		// 获取网格视图。
		holder.gridView = (BaseGridView) view
				.findViewById(R.id.item_listview_classes_fragment_second_gridView);

		// The cast requires each item to be a CharSequence; ClassesPanel supplies Strings read
		// from resource arrays.
		holder.button.setText((CharSequence) items.get(position));

		holder.button.setOnClickListener(new TagButtonClickListener(this,
				holder));

		return view;
	}

}
