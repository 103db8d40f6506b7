/*
 * Holds one ImageView reference, set and read through its accessors.
 */
package com.renvebex.yanetstore.model;

import android.widget.ImageView;

public class ImageHolder {
	private ImageView image;

	public ImageView getImage() {
		return image;
	}

	public void setImage(ImageView image) {
		this.image = image;
	}
}
