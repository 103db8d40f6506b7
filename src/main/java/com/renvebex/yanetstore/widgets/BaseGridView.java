/*
 * GridView whose only change is in measuring height; the three constructors pass straight through
 * to GridView.
 */
package com.renvebex.yanetstore.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 当GridView的高度为wrap_content的时候，按最大高度测量，使其显示所有的内容。
 */
public class BaseGridView extends GridView {

	public BaseGridView(Context context) {
		super(context);
	}

	public BaseGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = heightMeasureSpec;
		// MAX_VALUE >> 2 fits in MeasureSpec's 30 size bits, whereas MAX_VALUE itself would spill
		// into the mode bits.
		if (this.getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
			// 如果设置了wrap_content，则以极大的高度值测量，以显示全部内容
			expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
					MeasureSpec.AT_MOST);
		}

		// For fixed or match_parent heights the parent's height spec passes through unchanged.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
