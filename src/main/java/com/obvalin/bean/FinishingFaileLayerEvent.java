/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.obvalin.bean;

public class FinishingFaileLayerEvent {

}
