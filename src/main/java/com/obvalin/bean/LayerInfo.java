/*
 * Serializable record of a layer name with show and edit flags; it starts with an empty name and
 * both flags false.
 */
package com.obvalin.bean;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LayerInfo implements Serializable {

	String layerName = "";

	boolean showLayer = false;
	boolean isEdit = false;

	/**
	 * Prints every field on its own line through commons-lang reflection, so new fields appear
	 * without changes here.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	public String getLayerName() {
		return layerName;
	}

	public void setLayerName(String layerName) {
		this.layerName = layerName;
	}

	public boolean isShowLayer() {
		return showLayer;
	}

	public void setShowLayer(boolean showLayer) {
		this.showLayer = showLayer;
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

}
