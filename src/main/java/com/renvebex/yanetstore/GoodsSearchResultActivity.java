/*
 * Runs a goods search by category identifiers and lists the products found. onCreate reads the
 * first, second and third class extras, creates the results list, finds the views and binds the
 * listeners. Only then does it put thirdClass into the search box with submit on and check the
 * comprehensive button, so any listener those calls trigger is already attached. executeSearch
 * starts a ProductLoader on a new thread with this activity as its callback, and onProductsLoaded
 * refills results and refreshes the list. A rotating loading image runs meanwhile; when it ends,
 * the activity hides it and toasts the result count.
 */
package com.renvebex.yanetstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Toast;

import com.renvebex.yanetstore.loader.ProductLoader;
import com.renvebex.yanetstore.loader.ProductsCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果，按照三级分类进行搜索。
 */
public class GoodsSearchResultActivity extends Activity implements
		Animation.AnimationListener, ProductsCallback {
	public static final String logTag = GoodsSearchResultActivity.class
			.getSimpleName();

	int highlightColor;
	int normalColor;

	// 顶部动画面板
	private View animationContainer;
	private ImageView animationView;

	// 头部布局
	SearchView searchView;
	RadioButton comprehensiveButton;// 综合
	private RadioButton salesButton;// 销量
	private RadioButton priceButton;// 价格

	// 列表区域
	private ListView resultList;
	private GoodsSearchResultAdapter resultAdapter;
	/**
	 * Created once in onCreate and refilled in place, so the object handed to the adapter stays
	 * the one being updated.
	 */
	List results;

	// 搜索商品所属各级分类标识
	String firstClass;// 第一级分类标识
	String secondClass;// 第二级分类标识
	String thirdClass;// 第三级分类标识

	// 输入法管理器
	InputMethodManager inputMethodManager;

	private void initViews() {
		// 顶部动画面板
		animationContainer = findViewById(R.id.view_GoodsSearchResultActivity_animationView_container);
		animationView = (ImageView) findViewById(R.id.imageView_GoodsSearchResultActivity_animationView);

		// 头部布局
		searchView = (SearchView) findViewById(R.id.searchView_GoodsSearchResultActivity);
		comprehensiveButton = (RadioButton) findViewById(R.id.radioButton_GoodsSearchResultActivity_zonghe);
		salesButton = (RadioButton) findViewById(R.id.radioButton_GoodsSearchResultActivity_xiaoliang);
		priceButton = (RadioButton) findViewById(R.id.radioButton_GoodsSearchResultActivity_jiage);

		// 列表区域
		resultList = (ListView) findViewById(R.id.listView_GoodsSearchResultActivity);

	}

	private void showToast(String content) {
		Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	private void bindListeners() {
		searchView.setOnQueryTextListener(new GoodsQueryTextListener(this));
		comprehensiveButton.setOnCheckedChangeListener(new GoodsFilterCheckListener(this));
		salesButton.setOnCheckedChangeListener(new GoodsSortCheckListener(this));
		priceButton.setOnCheckedChangeListener(new GoodsViewCheckListener(this));

		resultList.setOnItemClickListener(new GoodsItemClickListener(this));
	}

	/**
	 * Each class field stays null when the intent lacks that extra; thirdClass later becomes the
	 * initial query.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			firstClass = intent.getStringExtra("first_classes");
			secondClass = intent
					.getStringExtra("second_classes");
			thirdClass = intent.getStringExtra("third_classes");
		}
	}

	/**
	 * 显示加载进度动画，每圈1秒，重复10次，结束时将调用
	 * {@link #onAnimationEnd(android.view.animation.Animation)} 方法
	 */
	final void showLoadingAnimation() {
		// Pivots at half the view's own width and height, so the image turns about its center.
		// setRepeatCount(10) means one run plus ten repeats, about 11 seconds before
		// onAnimationEnd.
		RotateAnimation animation = new RotateAnimation(0, 359,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		animation.setDuration(1 * 1000);
		animation.setRepeatCount(10);
		animation.setAnimationListener(this);

		animationContainer.setVisibility(View.VISIBLE);
		animationView.startAnimation(animation);
	}

	private void hideLoadingAnimation() {
		// Tolerates views that were not found, since hiding is reached both from the loader
		// callback and from the animation's end.
		if (animationContainer != null && animationView != null) {
			animationView.clearAnimation();
			animationContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * The loader runs on a new thread; its handler, built here on the UI thread, calls
	 * onProductsLoaded on the UI thread.
	 */
	final void executeSearch(String firstClass, String secondClass,
			String thirdClass) {
		ProductLoader loader = new ProductLoader(firstClass, secondClass,
				thirdClass);
		loader.setListener(this);
		new Thread(loader).start();
	}

	final void updateResultList() {
		// The adapter is made once, the first time results exists, and reused afterwards; later
		// calls only notify it that the data changed.
		if (resultAdapter == null && results != null) {
			resultAdapter = new GoodsSearchResultAdapter(this, this, results);
			this.resultList.setAdapter(resultAdapter);
		}

		resultAdapter.notifyDataSetChanged();
	}

	@Override
	public void onProductsLoaded(List products) {
		// Clearing first means a null or empty load leaves an empty list rather than stale
		// products.
		results.clear();
		if (products != null && !products.isEmpty()) {
			results.addAll(products);
		}
		updateResultList();
		// Stops the spinner as soon as data arrives instead of after the full animation run.
		hideLoadingAnimation();
	}

	public void goBack(View backButton) {
		finish();
	}

	/* 以下是动画的监听者实现 */

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		hideLoadingAnimation();

		int count = 0;
		// For example, three products give the toast has_searched + 3 + number_of_result, and zero
		// gives not_search_result.
		if (results != null) {
			count = results.size();
		}

		if (count <= 0) {
			showToast(getString(R.string.not_search_result));
		} else {
			showToast(getString(R.string.has_searched) + results.size()
					+ getString(R.string.number_of_result));
			updateResultList();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_search_result);

		// 读取传入的各级分类标识
		readIntentExtras();

		Resources res = getResources();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		highlightColor = res.getColor(R.color.holo_red_light);
		normalColor = res.getColor(R.color.dark_grey_black);

		// 初始化结果集
		results = new ArrayList<>();

		// 初始化UI
		initViews();
		// 绑定监听器
		bindListeners();

		// Listeners are bound above, so submitting here reaches the query listener with the
		// initial thirdClass. SearchView does not submit a null or empty query.
		searchView.setQuery(thirdClass, true);
		comprehensiveButton.setChecked(true);
	}

}
