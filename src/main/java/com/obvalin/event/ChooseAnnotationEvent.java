/*
 * An empty marker type: its class alone identifies the event, and it carries no data.
 */
package com.obvalin.event;

public class ChooseAnnotationEvent {
}
