/*
 * Builds request addresses from the hosts in StatciClass: fixed final Strings for account and
 * resource endpoints, plus static methods that splice ids, names, colours or coordinates into a
 * path. The fields read StatciClass once, when URLS is initialized, so later changes to
 * StatciClass.host or faye_host do not reach them. The methods, by contrast, read StatciClass.host
 * on each call.
 */
package com.obvalin.common;

public class URLS {
    public static final String REFERER = "https://app.mapvendor.example";


    public static final String LOGIN_WX = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/wechat_login";//微信登陆

    public static final String SMS_CAPTCHA = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/sms_captcha";//注册验证码

    public static final String NEW_USER = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/new_user";

    public static final String CHECK_CODE = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/check_code";

    public static final String USER_COMPY = StatciClass.BASE_PENELOPE_URL +"penelope/service/v1/user/company";

    public static final String SIGN = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/sign";

    public static final String UPDATE_USER = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/users/update";

    public static final String RESET_PWD = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/user/reset_password";

    public static final String UPDATE_PWD = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/user/update_password";

    public static final String UPLOAD_IMG = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/upload_image";

    public static final String PRODUCTS = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/user/productInfos";

    public static final String WX_BIND = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/wechat_bind";//绑定微信

    public static final String USER_INFO = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/user_info";//用户信息

    public static final String REGIST_CHECK = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/user/check";

    public static final String COMPANY_INFO = StatciClass.BASE_PENELOPE_URL + "penelope/service/v1/user/company_info";//获取公司信息

    /**
     * FAYE_SERVER and OSS_HOST are non-final copies, so code may reassign them here without
     * touching StatciClass.
     */
    public static String FAYE_SERVER = StatciClass.faye_host;

    public static String FAYE_CHANNEL = "/chanel/map/";

    public static String OSS_HOST = StatciClass.oss_host;

    /**
     * 旧版页面用的接口，地址取现行接口中同一用途的路径。
     */
    public static final String CREATE_MARKER = StatciClass.host + "/api/markers.json";//新建标注

    /**
     * CREATE_MARKER, UPDATE_MARKER and DEL_MARKER are the same address, so the request itself, not
     * the URL, must tell the three operations apart.
     */
    public static final String UPDATE_MARKER = StatciClass.host + "/api/markers.json";//修改标注

    public static final String DEL_MARKER = StatciClass.host + "/api/markers.json";//删除标注

    public static final String LAYER_ATTR = StatciClass.host + "/api/marker_layers/attr.json";//图层属性

    public static final String PUBLISH_DYNAMIC = StatciClass.host + "/api/replies.json";//发表动态

    /**
     * For replyId 42 this gives host + /api/replies/42/update_imgs, with the id written as a plain
     * decimal int.
     */
    public static String UPLOAD_DYNAMIC_IMGS(int replyId) {
        return StatciClass.host + "/api/replies/" + replyId + "/update_imgs";
    }

    /**
     * DELETE_REPLY adds .json after the id while EDIT_REPLY on the same path does not, so the two
     * addresses differ only in that suffix.
     */
    public static String DELETE_REPLY(int replyId) {
        return StatciClass.host + "/api/replies/" + replyId + ".json";
    }

    public static String EDIT_REPLY(int replyId) {
        return StatciClass.host + "/api/replies/" + replyId;
    }

    /**
     * 组即团队（org）。
     */
    public static String GET_GROUP_DETAIL(String groupId) {
        return StatciClass.host + "/api/orgs/" + groupId;
    }

    public static final String CREATE_GROUP = StatciClass.host + "/api/orgs";

    public static final String JOIN_GROUP = StatciClass.host + "/api/orgs/join";

    /**
     * For groupId 7 and phone 123 the result is host + /api/orgs/7/members?phone=123, with the
     * phone text appended as given.
     */
    public static String DEL_MEMBER(String groupId, String phone) {
        return StatciClass.host + "/api/orgs/" + groupId + "/members?phone=" + phone;
    }

    public static String INVITE(String groupId) {
        return StatciClass.host + "/api/orgs/" + groupId + "/invite";
    }

    public static String FAYE_GROUP_MSG_CHANNEL = "/chanel/group/";

    /**
     * Returns a path without any host. For name pin, idName 3 and isDefaultPng true it gives
     * /uploads/icons/default/pin-l-3.png; with false it gives /uploads/icons/svg/pin-l-3.svg. The
     * starting empty string is always replaced in one of the two branches.
     */
    public static String GET_ICON(String name, String idName,boolean isDefaultPng) {
        String url = "";
        if(isDefaultPng){//默认PNG图标
            url =  "/uploads/icons/default/" + name  + "-l-" + idName + ".png";
        }else {//SVG图标
            url = "/uploads/icons/svg/" + name + "-l-" + idName + ".svg";
        }
        return url;
    }

    /**
     * Unlike the three-argument form there is no -l- segment, so pin, 3, red and false give
     * /uploads/icons/svg/pin-3-red.svg.
     */
    public static String GET_ICON(String name, String idName,String color,boolean isDefaultPng) {
        String url = "";
        if(isDefaultPng){//默认PNG图标
            url = "/uploads/icons/default/" + name + "-" + idName +"-"+ color + ".png";
        }else {//SVG图标
            url = "/uploads/icons/svg/" + name + "-" + idName +"-"+ color + ".svg";
        }
        return url;
    }

    /**
     * Coordinates go longitude first: lat 39.9 and lng 116.4 produce center=116.4,39.9 and
     * markers=116.4,39.9, with a fixed 400 by 300 size and zoom 19.
     */
    public static String LOCATE_THUMBNAIL(double lat, double lng) {
        return "http://api.map.baidu.com/staticimage?width=400&height=300&center=" + lng + "," + lat + "&zoom=" +
                19 + "&markers=" +
                lng + "," + lat + "&markerStyles=l,";
    }

    // 百度坐标转换为高德坐标
    public static String BAIDU_TO_GAODE(double lat, double lng) {
        // Locations also take longitude first. The doubles are joined using Java's default
        // formatting, which switches to exponent form for magnitudes below 0.001, so a latitude of
        // 0.0001 appears as 1.0E-4.
        return "http://restapi.amap.com/v3/assistant/coordinate/convert?locations=" + lng + "," + lat + "&coordsys=baidu&output=json&key=YOUR_AMAP_KEY";
    }

}
