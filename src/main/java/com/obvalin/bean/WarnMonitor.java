/*
 * Warning monitor on a layer: its name, on/off state, trigger conditions, notice options and its
 * messages.
 */
package com.obvalin.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 预警监控：mtype 0、1 为阈值条件，2 为记录变化。
 */
@Getter
@Setter
public class WarnMonitor {

    private String id;
    private String name;
    private String layer_id;
    private String layer_type;  //marker_layer | line_layer | region_layer
    private int mtype;
    private boolean open;
    private ConditionsBean conditions;
    private NoticeBean notice;
    private List<WarnMessage> msgs;

    @Getter
    @Setter
    public static class ConditionsBean {
        /**
         * field, operate and val form a threshold test; the create, update and destroy flags
         * select which record changes are watched.
         */
        private String field;
        private String operate;
        private String val;
        private boolean create;
        private boolean update;
        private boolean destroy;
    }

    /**
     * 提醒方式。
     */
    @Getter
    @Setter
    public static class NoticeBean {
        /**
         * Boxed Booleans, so each option can be null as well as true or false.
         */
        private Boolean highlight;
        private Boolean voice;
        private Boolean alert;
    }
}
