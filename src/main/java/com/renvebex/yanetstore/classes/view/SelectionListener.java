package com.renvebex.yanetstore.classes.view;

/**
 * 监听根据分类位置{@link com.renvebex.yanetstore.classes.view.ClassesPanel}
 * <br>
 * 
 */
public interface SelectionListener {

	/**
	 * 子类被选择
	 * @param category
	 * @param subcategory
	 * @param content
	 */
	public void onSubcategorySelected(String category, String subcategory,
			String content);
}
