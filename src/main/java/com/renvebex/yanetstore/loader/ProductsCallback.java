/*
 * Receives the generated product list on the loader handler's thread.
 */
package com.renvebex.yanetstore.loader;

import java.util.List;

public interface ProductsCallback {
	public void onProductsLoaded(List products);
}
