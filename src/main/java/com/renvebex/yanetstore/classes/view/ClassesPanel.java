/*
 * Builds the category screen. It inflates one layout, creates a SecondLevelPanel and a
 * FirstLevelSelector over it, and listens to both. A first-level pick arrives in
 * onCategorySelected, which records its title and tells the second-level panel which picture and
 * sub-category names to show. A third-level pick arrives in onSelected and is passed on to the
 * outside SelectionListener with that recorded title. The sub-category name lists come from
 * string-array resources and are indexed by category number minus 2.
 */
package com.renvebex.yanetstore.classes.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.renvebex.yanetstore.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 1. 处理来自于{@link SecondLevelPanel}和{@link FirstLevelSelector}的选择事件。 2.
 * 切换第二层级的页面视图。
 * 
 */
public class ClassesPanel implements CategoryListener, ThirdLevelSelectionListener {

	public static final String TAG = ClassesPanel.class.getSimpleName();

	private Context context;
	private SecondLevelPanel secondLevelPanel; // 第二层级页面
	private FirstLevelSelector firstLevelSelector; // 第一层级选择器

	// 各一级分类（热门推荐除外）的子分类列表
	private List subCategories;

	private SelectionListener listener;

	private int layoutId;
	private View rootView; // 根视图

	/**
	 * Title last reported by FirstLevelSelector; it is null until the first first-level callback
	 * arrives.
	 */
	private String selectedCategory; // 当前所在第一级分类位置

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public ClassesPanel(Context context) {
		this.context = context;
		layoutId = R.layout.content_classes_fragment;
		// Order matters here. initPanels needs the rootView that initView inflates, and
		// initSubCategories runs last. So during initPanels only category 1, which reads no
		// sub-category list, may be selected.
		initView();
		initPanels();
		initSubCategories();

	}

	private void setView(View rootView) {
		this.rootView = rootView;
	}

	private void initView() {

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (layoutInflater != null) {
			// With a null parent, the layout root gets no layout params until a caller attaches
			// it; if no inflater is returned, rootView stays null.
			setView(layoutInflater.inflate(layoutId, null));
		}
	}

	/**
	 * 根据选择的项目，切换第二级页面的提示视图。
	 */
	private void loadSecondLevel(int category, String title) {
		// Categories 2 to 10 map to list indexes 0 to 8; for example, 4 reads index 2, the
		// yiliao_qixie_classes names. Any other value, including 1, goes to showCategory with no
		// title and no rows.
		if (category > 1 && category <= 10) {
			// 加载对应一级分类的子分类
			secondLevelPanel.showCategory(category, title,
					(List) subCategories.get(category - 2));
		} else {
			// 热门推荐：不加载子分类
			secondLevelPanel.showCategory(category, null, null);
		}

	}

	/**
	 * 创建需要的pane， 并设置第一级目录选择器的监听器
	 */
	private void initPanels() {

		// 1 加载第二层视图
		if (secondLevelPanel == null) {

			secondLevelPanel = new SecondLevelPanel(context, rootView);
			secondLevelPanel.setListener(this);
		}

		// 选择第一级视图回调
		if (firstLevelSelector == null) {
			// 2. 加载第一层级转换按钮
			firstLevelSelector = new FirstLevelSelector(context, rootView);
			firstLevelSelector.setCategoryListener(this);

			// If this changes remenRadio's checked state, its HotItemCheckListener calls
			// onCategorySelected with 1 before the constructor goes on to initSubCategories.
			firstLevelSelector.selectCategory(1);
		}

	}

	/**
	 * 初始化子目录列表
	 * 
	 */
	private void initSubCategories() {

		if (subCategories == null) {
			subCategories = new ArrayList(10);
		}
		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.yaopin_zhuanqu_classes)));
		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.zhongyao_yangsheng_classes)));
		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.yiliao_qixie_classes)));
		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.muying_yongpin_classes)));

		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.yingyang_baojian_classes)));
		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.chengren_yongpin_classes)));
		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.meizhuang_huli_classes)));
		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.ryong_baihuo_classes)));

		subCategories.add(Arrays.asList(context.getResources()
				.getStringArray(R.array.yinxing_yanjing_classes)));

	}

	@Override
	public void onCategorySelected(int index, String title) {

		selectedCategory = title;
		loadSecondLevel(index, title);
	}

	public View getView() {
		return rootView;
	}

	public void setListener(SelectionListener childListener) {
		listener = childListener;
	}

	@Override
	public void onSelected(String label, String content) {

		// The outside listener is optional; when none is set, third-level picks go nowhere.
		if (listener != null) {
			listener.onSubcategorySelected(selectedCategory, label, content);
		}
	}

}
