package com.renvebex.yanetstore.model;

/**一个空Model*/
public class EmptyModel {

	
}
