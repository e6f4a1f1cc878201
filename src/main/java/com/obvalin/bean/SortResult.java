/*
 * Dispatch result with a status flag, a message, coordinates and the matched regions, each region
 * giving its title and attribute maps.
 */
package com.obvalin.bean;

import java.util.LinkedHashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 分单结果：地址的位置和它落入的区域。
 */
@Getter
@Setter
public class SortResult {

    private boolean status;
    private String msg;
    private double lat;
    private double lng;
    private List<RegionsEntity> regions;

    @Getter
    @Setter
    public static class RegionsEntity {
        private String title;
        /**
         * LinkedHashMap keeps each attribute's keys in insertion order.
         */
        private List<LinkedHashMap<String, Object>> attrs;
    }
}
