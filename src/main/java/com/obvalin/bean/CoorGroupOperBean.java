/*
 * Serializable pair of an action string and the GroupBean it applies to, with plain getters and
 * setters.
 */
package com.obvalin.bean;

import java.io.Serializable;

public class CoorGroupOperBean implements Serializable {

    String action;
    GroupBean group;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

}
