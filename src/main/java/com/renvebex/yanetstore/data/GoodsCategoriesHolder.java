/*
 * Builds the single GoodsCategories once, when this class is first initialised.
 */
package com.renvebex.yanetstore.data;

final class GoodsCategoriesHolder {
	static final GoodsCategories instance = new GoodsCategories();

}
