/*
 * Company name, licence image reference and the user's position within the company.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号服务：提交公司信息。
 */
@Getter
@Setter
public class PostCompany {
    private String CompanyName;
    private String LicenseImg;
    private String Position;
}
