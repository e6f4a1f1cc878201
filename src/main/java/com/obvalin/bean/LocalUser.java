/*
 * Wraps a list of UserPositionsEntity entries under user_positions.
 */
package com.obvalin.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 地图成员的位置列表。
 */
@Getter
@Setter
public class LocalUser {

    private List<UserPositionsEntity> user_positions;
}
