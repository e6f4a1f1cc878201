/*
 * GroupBean subtype with no members of its own; Groups uses it for created groups.
 */
package com.obvalin.bean;

public class CreatedGroup extends GroupBean {

}
