/*
 * WeChat profile fields (product, nickname, location, gender code, avatar URL, language and union
 * id) gathered into one object.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 微信登录信息，交给登录网页（键名为大写开头）。
 */
@Getter
@Setter
public class PostLoginWx {
    private String Product;
    private String NickName;
    private String City;
    private String Country;
    private int Gender;
    private String HeadImgURL;
    private String Language;
    private String Province;
    private String UnionID;
}
