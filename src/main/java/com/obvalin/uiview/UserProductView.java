/*
 * Callback that hands the page the list of products the user has.
 */
package com.obvalin.uiview;

import com.obvalin.bean.result.Product;

import java.util.List;

/**
 * 用户已开通的产品列表。
 */
public interface UserProductView {

    void setProductInfos(List<Product> productInfos);
}
