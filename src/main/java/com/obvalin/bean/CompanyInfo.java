/*
 * A plain bean with capitalized field names, so Lombok produces getName, getLicenseImg and so on.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号服务的单位信息，键名首字母大写；执照地址为 LicenseHost + "/" + LicenseImg。
 */
@Getter
@Setter
public class CompanyInfo {

    private String Name;
    private String Position;
    private String LicenseImg;
    private String LicenseHost;
}
