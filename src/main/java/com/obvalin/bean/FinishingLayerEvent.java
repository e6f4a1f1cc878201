/*
 * Immutable wrapper that carries one FinishLoading message; the field is set only by the
 * constructor and read through its getter.
 */
package com.obvalin.bean;

/**
 * 把后台任务结束消息经 EventBus 交给属性编辑页。
 */
public class FinishingLayerEvent {

    FinishLoading coorLineLayerMessageBean;

    public FinishLoading getCoorLineLayerMessageBean() {
        return coorLineLayerMessageBean;
    }

    public FinishingLayerEvent(FinishLoading coorLineLayerMessageBean) {
        this.coorLineLayerMessageBean = coorLineLayerMessageBean;
    }
}
