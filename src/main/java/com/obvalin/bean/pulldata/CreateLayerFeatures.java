/*
 * Pushed change saying a layer gained features. The nested LayerBean carries the layer's numeric
 * id and its feature type.
 */
package com.obvalin.bean.pulldata;

/**
 * 图层新增了要素，type 为 Marker、Line 或 Region。
 */
public class CreateLayerFeatures extends BasePullData {

    private LayerBean layer;

    public LayerBean getLayer() {
        return layer;
    }

    public void setLayer(LayerBean layer) {
        this.layer = layer;
    }

    /**
     * Layer reference. Its type field is separate from the change type that the outer class
     * inherits.
     */
    public static class LayerBean {
        private Integer id;
        private String type;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
