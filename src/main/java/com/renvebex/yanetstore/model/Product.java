/*
 * Serializable record of one product's name, description, bitmap, prices and stock, filled through
 * setters by ProductLoader.
 */
package com.renvebex.yanetstore.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Product implements Serializable {
	private String name;
	private String description;
	private Bitmap image;
	private double price;
	/**
	 * ProductLoader sets this to price plus 10, so for a price of 3 it is 13.
	 */
	private double originalPrice;
	/**
	 * ProductLoader fills this with a random value from 0 to 999 plus i.
	 */
	private long stock;

	public String getName() {
		return name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setStock(long stock) {
		this.stock = stock;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getPrice() {
		return price;
	}
}
