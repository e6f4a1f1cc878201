/*
 * Declares an empty interface, so implementers need to provide no methods.
 */
package com.obvalin.uiview;

public interface PersonCenterView {
}
