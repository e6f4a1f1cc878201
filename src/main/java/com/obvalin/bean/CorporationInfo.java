/*
 * A plain bean, and Lombok generates getters and setters for its three text fields.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 团队提交的企业信息。
 */
@Getter
@Setter
public class CorporationInfo {

    private String corporation_name;
    private String industry;
    private String license_img;
}
