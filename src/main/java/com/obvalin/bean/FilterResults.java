/*
 * Ids of matching features, kept in separate lists for markers, lines and regions.
 */
package com.obvalin.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 高级筛选结果：符合条件的要素id。
 */
@Getter
@Setter
public class FilterResults {

    private List<String> markers;
    private List<String> lines;
    private List<String> regions;
}
