/*
 * Adds a DMarker to BaseCoorMessageBean; toString lists the field values by reflection in the
 * commons-lang default style.
 */
package com.obvalin.bean;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CoorMarkerMessageBean extends BaseCoorMessageBean {

	DMarker marker;

	public DMarker getMarker() {
		return marker;
	}

	public void setMarker(DMarker marker) {
		this.marker = marker;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.DEFAULT_STYLE);
	}

}
