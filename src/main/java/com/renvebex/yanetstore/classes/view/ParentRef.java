/*
 * Holds one GridAdapter reference, fixed when the object is built.
 */
package com.renvebex.yanetstore.classes.view;

class ParentRef {
	final GridAdapter parent;

	ParentRef(GridAdapter parent) {
		this.parent = parent;
	}
}
