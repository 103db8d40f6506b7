/*
 * Builds a random list of placeholder products when run and delivers it through ProductsCallback
 * one second later. run() stores the list in products and posts a delayed message to
 * LoaderHandler, which reads that field on the handler's looper thread, so the listener must be
 * set before that delivery.
 */
package com.renvebex.yanetstore.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.renvebex.yanetstore.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductLoader implements Runnable {
	public static final String TAG = ProductLoader.class.getSimpleName();
	private String firstClass;
	private String secondClass;
	private String thirdClass;
	ProductsCallback listener;
	List products;
	@SuppressLint("HandlerLeak")
	Handler handler = new LoaderHandler(this);

	public ProductLoader(String firstClass, String secondClass, String thirdClass) {
		this.firstClass = firstClass;
		this.secondClass = secondClass;
		this.thirdClass = thirdClass;
	}

	private List createProducts(String firstClass, String secondClass, String thirdClass) {
		List products = new ArrayList();
		// Yields 0 to 6 products; since i stays below 10, i / 10 adds 0 to price and stock.
		int num = (int) (Math.random() * 7);
		for (int i = 0; i < num; i++) {
			Product product = new Product();
			product.setImage(null);
			product.setName("功能简述" + i);
			product.setDescription("商品简称" + i);
			product.setPrice((int) (Math.random() * 5) + i / 10);
			product.setOriginalPrice(product.getPrice() + 10);
			product.setStock((int) (Math.random() * 1000) + i / 10 + i);
			products.add(product);
		}

		return products;

	}

	public void setListener(ProductsCallback listener) {
		this.listener = listener;
	}

	public void run() {
		this.products = createProducts(firstClass, secondClass, thirdClass);
		// If run() is called twice within the delay, the first delivery reports the second list
		// and removes the later message, giving one callback.
		handler.sendEmptyMessageDelayed(1, 1000);
	}
}
