/*
 * Serializable container for two group lists, joined and created, each typed by its own GroupBean
 * subclass; both lists are null until set.
 */
package com.obvalin.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Groups implements Serializable {

	ArrayList<JoinedGroup> joined;

	ArrayList<CreatedGroup> created;

	public ArrayList<JoinedGroup> getJoined() {
		return joined;
	}

	public void setJoined(ArrayList<JoinedGroup> joined) {
		this.joined = joined;
	}

	public ArrayList<CreatedGroup> getCreated() {
		return created;
	}

	public void setCreated(ArrayList<CreatedGroup> created) {
		this.created = created;
	}

}
