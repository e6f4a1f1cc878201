/*
 * Reply whose data holds ProductInfos, a list of Product entries. Either data or the list reads
 * null when the reply omits it, so check both.
 */
package com.obvalin.bean.result;

import java.util.List;

public class ResProduct extends Res {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public List<Product> ProductInfos;

        public List<Product> getProductInfos() {
            return ProductInfos;
        }

        public void setProductInfos(List<Product> productInfos) {
            ProductInfos = productInfos;
        }
    }
}
