package com.renvebex.yanetstore.classes.view;

/**
 * 用于监听第一层级的变动
 * <br>
 * 
 */
public interface CategoryListener {

	/**
	 * 选择第一层级
	 * @param position
	 * @param content
	 */
	public void onCategorySelected(int position, String content);
}
