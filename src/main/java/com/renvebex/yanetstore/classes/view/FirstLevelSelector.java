/*
 * Wraps the ten first-level radio buttons of the category layout. The constructor looks them up in
 * the given root view and gives each one its own check listener bound to this selector. Those
 * listeners read this class's package-visible context and categoryListener to restyle the button
 * and to report a fixed category number from 1 to 10. selectCategory turns a number into a
 * setChecked call on the matching radio, so a selection made in code and one made by touch reach
 * the CategoryListener the same way.
 */
package com.renvebex.yanetstore.classes.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.renvebex.yanetstore.R;

/**
 * 药品分类第一层级选择器<br>
 * 
 */
public class FirstLevelSelector {
	public static final String TAG = FirstLevelSelector.class.getSimpleName();
	private View rootView;
	/**
	 * Package-visible so the check listeners can load colors through it.
	 */
	Context context;

	private RadioButton remenRadio; // 热门按钮
	private RadioButton yaopinRadio; // 药品按钮
	private RadioButton zhongyaoRadio; // 中药/养生
	private RadioButton yiliaoRadio; // 医疗器械
	private RadioButton muyingRadio; // 母婴用品
	private RadioButton yingyangRadio; // 营养保健
	private RadioButton chengrenRadio; // 成人用品
	private RadioButton meizhuangRadio; // 美妆护理
	private RadioButton ryongRadio; // 日用百货
	private RadioButton yinxingRadio; // 隐形眼镜

	/**
	 * Being static, this one value is shared by every FirstLevelSelector; only selectCategory
	 * writes it, and only after the range check.
	 */
	private static int currentCategory = 1;
	/**
	 * Package-visible so each check listener can call it; it may be null, in which case the
	 * listeners only restyle.
	 */
	CategoryListener categoryListener;

	/**
	 * Set this before calling selectCategory, or the callback from that check is skipped.
	 */
	public void setCategoryListener(CategoryListener l) {
		categoryListener = l;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public FirstLevelSelector(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;

		// With a null context or root view, nothing is looked up, the radio fields stay null and
		// selectCategory cannot be used.
		if (this.context != null && this.rootView != null) {
			bindViews();
			setListeners();
		}

	}

	private void bindViews() {
		remenRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_remen_tuijian);
		yaopinRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_yaopin_zhuanqu);
		zhongyaoRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_zhongyao_yangsheng);
		yiliaoRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_yiliao_qixie);
		muyingRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_muying_yongpin);
		yingyangRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_yingyang_baojian);
		chengrenRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_chengren_yongpin);
		meizhuangRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_meizhuang_huli);
		ryongRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_ryong_baihuo);
		yinxingRadio = (RadioButton) rootView
				.findViewById(R.id.content_classes_fragment_classes_first_yinxing_yanjing);

	}

	private void setListeners() {

		// Each listener reports the same number that selectCategory uses for its radio, from 1 for
		// remenRadio to 10 for yinxingRadio. If only one side changes, a pick reports the wrong
		// category.
		remenRadio.setOnCheckedChangeListener(new HotItemCheckListener(this));
		yaopinRadio
				.setOnCheckedChangeListener(new YaopinItemCheckListener(this));
		zhongyaoRadio
				.setOnCheckedChangeListener(new ZhongyaoItemCheckListener(this));
		yiliaoRadio
				.setOnCheckedChangeListener(new YiliaoItemCheckListener(this));
		muyingRadio
				.setOnCheckedChangeListener(new MuyingItemCheckListener(this));
		yingyangRadio
				.setOnCheckedChangeListener(new YingyangItemCheckListener(this));
		chengrenRadio
				.setOnCheckedChangeListener(new ChengrenItemCheckListener(this));
		meizhuangRadio
				.setOnCheckedChangeListener(new MeizhuangItemCheckListener(
						this));
		ryongRadio.setOnCheckedChangeListener(new RyongItemCheckListener(this));
		yinxingRadio
				.setOnCheckedChangeListener(new YinxingItemCheckListener(this));

	}

	/**
	 * 选择一个分类选项
	 * 
	 * @param position
	 *            指向等待被选择的第一级位置
	 */
	public void selectCategory(int position) {

		// An out-of-range position returns before currentCategory changes, so the last valid value
		// is kept.
		if (position < 1 || position > 10) {
			return;
		}

		// The chain below checks the matching radio. For example, 3 checks zhongyaoRadio, whose
		// listener restyles it and reports 3 with its text. Checking a radio that is already
		// checked does not change its state, so no callback follows.
		currentCategory = position;

		// 改变按钮选择状态。并且调用选择
		if (position == 1) {
			remenRadio.setChecked(true);
		} else if (position == 2) {
			yaopinRadio.setChecked(true);
		} else if (position == 3) {
			zhongyaoRadio.setChecked(true);
		} else if (position == 4) {
			yiliaoRadio.setChecked(true);
		} else if (position == 5) {
			muyingRadio.setChecked(true);
		} else if (position == 6) {
			yingyangRadio.setChecked(true);
		} else if (position == 7) {
			chengrenRadio.setChecked(true);
		} else if (position == 8) {
			meizhuangRadio.setChecked(true);
		} else if (position == 9) {
			ryongRadio.setChecked(true);
		} else if (position == 10) {
			yinxingRadio.setChecked(true);
		}

	}

}
