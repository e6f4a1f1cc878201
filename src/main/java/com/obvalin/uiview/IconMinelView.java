/*
 * User icon picker callbacks: show images, mark the selected one, offer a choice of source, and
 * report deletion by list position.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Image;

import java.util.ArrayList;

public interface IconMinelView {

    void setImags(ArrayList<Image> list);

    void setSelected(Image selected);

    void showChooseWay();

    void deleIconSuccess(int position);

}
