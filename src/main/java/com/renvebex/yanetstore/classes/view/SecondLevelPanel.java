/*
 * Drives the second-level area of the category screen: a picture view and a ListView of
 * sub-category names. showCategory swaps the picture for the first-level number, records the title
 * in selectedCategory, refills the shared items list and installs a new SecondLevelAdapter. When
 * that adapter builds third-level grids, it reads selectedCategory and the grid mapping fields
 * from this panel. The listener field holds whoever should be told about third-level picks.
 */
package com.renvebex.yanetstore.classes.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import com.renvebex.yanetstore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 1.根据选择的第一级分类，显示对应的分类图片
 2.将该分类的子分类列表提交到适配器
 </pre>
 * 
 */
public class SecondLevelPanel {

	public static final String TAG = SecondLevelPanel.class.getSimpleName();

	private Context context; // 视图上下文
	private ListView listView; // 子分类列表
	private View pictureView; // 分类图片

	private View rootView;
	/**
	 * Every adapter receives this list by reference, so clearing or filling it changes the
	 * adapter's data too.
	 */
	private List items; // 后续分类列表

	/**
	 * Null while category 1 is shown, because ClassesPanel passes no title for it.
	 */
	String selectedCategory; // 当前选择的分类中文

	private SecondLevelAdapter adapter;
	// 第三级项目选择的监听者
	ThirdLevelSelectionListener listener;
	// 选中与未选中的文字颜色
	int highlightColor;
	int normalColor;
	// 第三级网格项的 SimpleAdapter 映射
	String[] labelKeys = { "item_gridview_third_classes_label" };
	/**
	 * labelKeys and labelIds are parallel arrays in which key i is shown in view id i, so both
	 * must keep the same length.
	 */
	int[] labelIds = { R.id.item_gridview_third_classes_label };
	int itemLayoutId = R.layout.item_gridview_third_classes;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public SecondLevelPanel(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;

		items = new ArrayList(); // 子分类数据
		// Without both a context and a root view, the views, colors and adapter stay unset, and
		// showCategory cannot run.
		if (this.context != null && this.rootView != null) {
			bindViews();

			highlightColor = this.context.getResources().getColor(
					R.color.holo_red_light); // 活动颜色

			normalColor = this.context.getResources().getColor(
					R.color.mid_grey_black);

			adapter = new SecondLevelAdapter(this, this.context, items);
			listView.setAdapter(adapter);

		}
	}

	/**
	 * 找到视图
	 */
	private void bindViews() {
		pictureView = rootView
				.findViewById(R.id.content_classes_fragment_classes_second_linearLayout_picView);
		listView = (ListView) rootView
				.findViewById(R.id.content_classes_fragment_classes_second_linearLayout_listView);
	}

	/**
	 * 加载相应的类别图片。
	 * 
	 */
	private void loadPicture(int category) {

		// A number outside 1 to 10 matches no case, so the previous picture stays in place.
		switch (category) {
		case 1:
			setPicture(context.getResources().getDrawable(R.drawable.classes_rmtj));
			break;
		case 2:
			setPicture(context.getResources().getDrawable(R.drawable.classes_ypzq));
			break;
		case 3:
			setPicture(context.getResources().getDrawable(R.drawable.classes_zyys));
			break;
		case 4:
			setPicture(context.getResources().getDrawable(R.drawable.classes_ylqx));
			break;
		case 5:
			setPicture(context.getResources().getDrawable(R.drawable.classes_myyp));
			break;
		case 6:
			setPicture(context.getResources().getDrawable(R.drawable.classes_yybj));
			break;
		case 7:
			setPicture(context.getResources().getDrawable(R.drawable.classes_cryp));
			break;
		case 8:
			setPicture(context.getResources().getDrawable(R.drawable.classes_mzhl));
			break;
		case 9:
			setPicture(context.getResources().getDrawable(R.drawable.classes_rybh));
			break;
		case 10:
			setPicture(context.getResources().getDrawable(R.drawable.classes_yxyj));
			break;
		}
	}

	public void showCategory(int position, String label, List list) {

		loadPicture(position);

		// For category 1, label and list are null: the title becomes null and the list ends up
		// empty.
		selectedCategory = label;
		// 清除该表
		items.clear();
		if (list != null) {
			items.addAll(list);
		}
		// Instead of notifying the old adapter, a new one is installed; it wraps the same items
		// list.
		adapter = new SecondLevelAdapter(this, context, items); // 刷新adapter
		listView.setAdapter(adapter);
	}

	public void setPicture(Drawable drawable) {
		pictureView.setBackground(drawable);
	}

	public void setListener(ThirdLevelSelectionListener thirdLevelListener) {
		listener = thirdLevelListener;
	}

}
