/*
 * Region style screen contract that declares no methods.
 */
package com.obvalin.uiview;

public interface RegionStyleView {


}
