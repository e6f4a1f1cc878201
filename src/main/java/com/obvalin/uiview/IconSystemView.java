/*
 * Built-in icon picker that receives an array of file names and marks one of them as selected.
 */
package com.obvalin.uiview;

public interface IconSystemView {

    void setImagFilename(String[] filnames);

    void setSelected(String filename);
}
