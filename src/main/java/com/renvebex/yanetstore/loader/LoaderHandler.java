/*
 * On message code 1, passes the loader's current product list to its listener, if one is set, then
 * discards any still-queued messages with the same code.
 */
package com.renvebex.yanetstore.loader;

import android.os.Handler;
import android.os.Message;

class LoaderHandler extends Handler {
	final ProductLoader loader;

	LoaderHandler(ProductLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (loader.listener != null) {
				loader.listener.onProductsLoaded(loader.products);
			}
			break;

		}
		loader.handler.removeMessages(msg.what);
	}
}
