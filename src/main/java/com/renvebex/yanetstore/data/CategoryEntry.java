/*
 * Holds one second-level category name under its first-level category, with the third-level name
 * list shared from the owning GoodsCategories.
 */
package com.renvebex.yanetstore.data;

import java.util.List;

class CategoryEntry {
	final GoodsCategories owner;
	String category;
	String name;
	List<String> thirdLevelNames;

	CategoryEntry(GoodsCategories owner, String category, String name) {
		this.owner = owner;
		this.category = category;
		this.name = name;

		//获取owner的三级分类
		this.thirdLevelNames = owner.thirdLevelNames;
	}
}
