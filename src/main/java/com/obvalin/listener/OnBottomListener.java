/*
 * Single-method callback; implementers receive onBottom with no arguments.
 */
package com.obvalin.listener;

public interface OnBottomListener {
	
	void onBottom();
	
}
