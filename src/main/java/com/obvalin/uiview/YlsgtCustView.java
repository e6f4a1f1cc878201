/*
 * Implemented by YlsgtCustSampleActivity, which merges chosen quantities into the list it
 * receives.
 */
package com.obvalin.uiview;

import com.obvalin.bean.ylsgt.Product;

import java.util.ArrayList;

/**
 * 客户样品。
 */
public interface YlsgtCustView {

    void setProducts(ArrayList<Product> products);
}
