/*
 * Two-value level setting: FULL or NONE.
 */
package com.obvalin.util;

public enum LogLevel {

    FULL, NONE

}
