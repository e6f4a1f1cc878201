/*
 * Keeps process-wide mutable state in static fields: the open map and share IDs, server hosts
 * derived from BaseUrl, a user list and the Application.
 */
package com.obvalin.common;

import android.app.Application;

import com.obvalin.bean.UserMember;

import java.util.ArrayList;
import java.util.HashMap;

public class StatciClass {
    public static final String BASE_PENELOPE_URL = "https://account.mapvendor.example/";
    public static final String WEB_LOGIN = BASE_PENELOPE_URL + "?redirectUrl=http://192.168.2.222:8081/&proName=zt&operationType=login";
    public static HashMap hashMap = new HashMap();
    public static String mapId = "";
    public static String BaseUrl = "zt.mapvendor.example";//  baseUrl
    public static String openMid = "";//分享地图的ID
    public static String currentActivity = "";
    public static String linkMapId = ""; // 关联的地图ID
    /**
     * host, faye_host and oss_host are built from BaseUrl once, at class initialization, so
     * reassigning BaseUrl afterwards leaves all three unchanged.
     */
    public static String host = "https://" + BaseUrl;
    public static String faye_host = "wss://faye." + BaseUrl + "/faye";
    public static String oss_host = "https://assets." + BaseUrl;
    public static String version = "2000";
    public static ArrayList<UserMember> users = new ArrayList<>();
    public static Application application;
    public static boolean originalImag = false;

}
