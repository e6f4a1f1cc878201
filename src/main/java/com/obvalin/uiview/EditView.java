/*
 * Attribute editing hook that sets an enumerated edit type and returns the layer's attribute types
 * as a raw ArrayMap.
 */
package com.obvalin.uiview;

import androidx.collection.ArrayMap;

public interface EditView {

    void setEnumEdit(String type);

    ArrayMap getLayerAtrType();

}
