/*
 * Gathers shared literals as public static fields: string keys and tag values, default styling
 * numbers for regions and lines, small integer codes, and operation names. Nothing is computed,
 * and every field except GUEST is final. The final String and primitive fields are therefore
 * compile-time constants that Java copies into each class that uses them, so a changed value only
 * takes effect in classes recompiled against it. Strings match by exact, case-sensitive text.
 * Constants that share a value are interchangeable in equals() checks, and two of them cannot both
 * label cases in one string switch.
 */
package com.obvalin.common;

public class Params {

    /**
     * The same word begins CACHE_DIR, but as a separate literal, so editing one does not change
     * the other.
     */
    public static final String APP = "obvalin";
    public static final String WEB_NAVIGATION = "WEB_NAVIGATION";//跳转到浏览器
    public static final String BAIDU_NAVIGATION = "BAIDU_NAVIGATION";//使用百度地图导航
    public static final String GAODE_NAVIGATION = "GAODE_NAVIGATION";//使用高德地图导航
    public static final String TITLE = "title";
    /**
     * Region, Marker and Line hold their own names as values. They differ only by letter case from
     * the int codes REGION and LINE and from the uppercase keys below, so the exact spelling picks
     * which constant is meant.
     */
    public static final String Region = "Region";
    public static final String Marker = "Marker";
    public static final String Line = "Line";
    public static final String VALID = "captcha";
    public static final String TIETONG = "zhongyitietong";
    public static final String YLSGT = "YLSGT";
    /**
     * Same text as PASSWORD near the end of the class, so either constant matches the same key.
     */
    public static final String PWD = "password";
    public static final String PHONE = "phone";
    public static final String NICK_NAME = "nickname";
    public static final String USER = "user";
    public static final String MID = "mid";
    public static final String CODE = "CODE";
    public static final String MSG = "MSG";
    public static final String REPLYLIST_ID = "REPLYLIST_ID";
    public static final String URL = "URL";
    public static final String BASE_MAP = "BASE_MAP";
    /**
     * LAT and LNG hold lowercase values, distinct from the uppercase MARKER_LAT and MARKER_LNG
     * keys, because string comparison is case-sensitive.
     */
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String LATLNG = "LATLNG";
    public static final String LATLNGS = "LATLNGS";
    public static final String TYPE = "type";
    /**
     * The value ends with a space, so appending a token directly gives a string of the form
     * "Bearer <token>" with no extra formatting.
     */
    public static final String BEARER = "Bearer ";
    /**
     * FIELD_TYPE holds an uppercase key, while the next four constants hold the lowercase type
     * words string, number, enum and date. Compare against those constants rather than retyping
     * the words.
     */
    public static final String FIELD_TYPE = "FIELD_TYPE";
    public static final String FIELD_TXT = "string";
    public static final String FIELD_NUM = "number";
    public static final String FIELD_ENUM = "enum";
    public static final String FIELD_DATE = "date";
    public static final String DREGION = "DREGION";
    /**
     * The value carries a trailing space after DMARKER_ID, so it matches only text built from this
     * constant, not the bare word.
     */
    public static final String DMARKER_ID = "DMARKER_ID ";
    public static final String CURRENT_MAP_ORGID = "CURRENT_MAP_ORGID";
    public static final String MAPSTYLE = "MAPSTYLE";
    public static final String REGIONSTYLE = "REGIONSTYLE";
    public static final String CHOOSE_STYLE = "CHOOSE_STYLE";
    /**
     * Default region styling: fill and stroke both use #ff0000, but as two separate constants, so
     * recolouring one leaves the other. The fill opacity of 0.2 sits well below the stroke's 0.8,
     * and the stroke weight is the int 1.
     */
    public static final String REGION_FILL_COLOR = "#ff0000";
    public static final float REGION_FILL_OPACITY = 0.2f;
    public static final float REGION_STROKE_OPACITY = 0.8f;
    public static final int REGION_STROKE_WEIGHT = 1;
    public static final String REGION_STROKE_COLOR = "#ff0000";
    public static final String REGION_FILL_OINTENT = "REGION_FILL_OINTENT";
    public static final String REGION_FILL_CINTENT = "REGION_FILL_CINTENT";
    public static final String REGION_STROKE_OINTENT = "REGION_STROKE_OINTENT";
    public static final String REGION_STROKE_CINTENT = "REGION_STROKE_CINTENT";
    public static final String REGION_STROKE_WINTENT = "REGION_STROKE_WINTENT";
    public static final String DREGION_TITLE = "DREGION_TITLE";
    public static final String CODE_MESSAGE = "CODE_MESSAGE";
    public static final String LOCALUSERID = "LOCALUSERID";
    public static final String LOCALUSER = "LOCALUSER";
    public static final String MESSAGE = "MESSAGE";
    public static final String VALUE = "VALUE";
    public static final String REPLY = "REPLY";
    public static final String TITLE_ID = "TITLE_ID";
    public static final String PERATION_ID = "PERATION_ID";
    public static final String CHOOSE_SIZE = "CHOOSE_SIZE";
    public static final String CHOOSE_COLOR = "CHOOSE_COLOR";
    public static final String ADDATTR = "ADDATTR";
    public static final String ATTRID = "ATTRID";
    public static final String ACTIVE = "ACTIVE";
    public static final String TEAM_ID = "TEAM_ID";
    public static final String SYSTEM_ICON = "SYSTEM_ICON";
    public static final String TEAMNAME = "TEAMNAME";
    public static final String COLOR = "COLOR";
    public static final String DESCRIPTION_ID = "DESCRIPTION_ID";
    public static final String CREATEMAP_SUCCESS = "CREATEMAP_SUCCESS";
    public static final String ADDRESS = "address";
    public static final String CURRENTLAYER = "CURRENTLAYER";
    public static final String HIDELAYER = "HIDELAYER";
    public static final String SHOW = "show";
    public static final String REIGON_ID = "REIGON_ID";
    public static final String TXTFONT = "TXTFONT";
    public static final String CHOOSE_ICON_SYSTEM = "CHOOSE_ICON_SYSTEM";
    public static final String PUNCH_DISTANCE = "PUNCH_DISTANCE";
    public static final String POST_REGIST = "POST_REGIST";//注册
    public static final String HEATLAYERWEIGHT = "HEATLAYERWEIGHT";
    public static final String HEATCOLOR = "HEATCOLOR";
    public static final String TEMPLATE = "TEMPLATE";
    public static final String IMAGEARRY = "IMAGEARRY";
    public static final String REGIST_CODE = "REGIST_CODE";//注册验证码
    public static final String EXTRA_IMAGE_LIST = "EXTRA_IMAGE_LIST";
    public static final String IMAGESHOW = "IMAGESHOW";
    public static final String ADDMINEICON = "ADDMINEICON";
    public static final String SHOWLAYER = "SHOWLAYER";
    public static final String EXITMAP = "EXITMAP";
    public static final String MAPTEMP = "MAPTEMP";
    public static final String TASK_ID = "TASK_ID";
    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    public static final String COMPANY = "COMPANY";
    public static final String LINESENTITY = "LINESENTITY";
    public static final String LAYRYTYPE = "LAYRYTYPE";
    public static final String EDIT_TYPE = "EDIT_TYPE";
    public static final String DONT_EDIT = "DONT_EDIT";
    public static final String MAP_TYPE_SATELLITE = "MAP_TYPE_SATELLITE";
    public static final String MAP_TYPE_NORMAL = "MAP_TYPE_NORMAL";
    public static final int MAKER = 0;
    public static final int REGION = 1;
    public static final String LINE_UNIFOR_TITLE = "LINE_UNIFOR_TITLE";
    public static final String LINE_TITLE = "LINE_TITLE";
    public static final String LINE_OPACITY = "LINE_OPACITY";
    /**
     * Line defaults are colour #1087bf, opacity 0.80f and weight 4. LINE_ADD_WEIGHT also holds 4
     * but is a separate constant, so the two widths can be changed independently.
     */
    public static final String LINE_DEFAULT_COLOR = "#1087bf";
    public static final float LINE_DEFAULT_OPACITY = 0.80f;
    public static final String LINE_EIDTH = "LINE_EIDTH";
    public static final int LINE_DEFAULT_WEIGHT = 4;
    public static final int LINE_ADD_WEIGHT = 4;
    public static final String CHOOSE_MARKER_SYSTEMICON = "CHOOSE_MARKER_SYSTEMICON";//选择系统图标
    public static final String CHOOSE_MARKER_MINEICON = "CHOOSE_MARKER_MINEICON";//选择我的图标
    public static final String CHOOSE_MARKEREDIT_ICON = "CHOOSE_MARKEREDIT_ICON";//选择编辑视图的图标
    public static final String DELETE_MARKER = "DELETE_MARKER";
    public static final int LINE = 3;//传递线
    public static final String LINESTYLE = "LINESTYLE";//传递线样式
    /**
     * Unlike every other field here, GUEST is not final, so any code may reassign it at run time
     * and readers see the last stored value. It is also not copied into other classes the way the
     * final constants are.
     */
    public static String GUEST = "访客";
    /**
     * ADMIN, MEMBER and GUEST hold role labels as Chinese text, so anything compared with them
     * must match those exact characters.
     */
    public static final String ADMIN = "管理员";
    public static final String MEMBER = "成员";
    public static final String BITMAP = "BITMAP";
    public static final String SHOW_MOBILENET_UPLOADDIALOG = "SHOW_MOBILENET_UPLOADDIALOG";//设置提示
    public static final String SHOW_MOBILENET_UPLOADFIRSTTIME = "SHOW_MOBILENET_UPLOADFIRSTTIME";//这里才是流量网络下的提示和土司

    /**
     * MAP_ID holds map_id, which differs in text from the MAPID key further down, so the two are
     * not interchangeable.
     */
    public static final String MAP_ID = "map_id";
    public static final String LAYER_ID = "layer_id";
    public static final String LINE_ID = "LINE_ID";
    public static final String REGION_ID = "REGION_ID";
    public static final String MARKER_ID = "MARKER_ID";
    public static final String ADD_PRODUCT = "ADD_PRODUCT";
    /**
     * MAPADD is the two-letter value ad, unrelated in text to ADD_MAP on the next line.
     */
    public static final String MAPADD = "ad";
    public static final String ADD_MAP = "ADD_MAP";
    public static final String MAPORG  = "default";
    /**
     * A relative path with no leading slash, so it resolves against whatever base directory it is
     * joined to.
     */
    public static final String  CACHE_DIR = "obvalin/Cache";
    /**
     * Singular operation names such as createRegion differ from the plural forms below, such as
     * createRegions, so each operation keeps its own exact string.
     */
    public static final String CREATE_REGION = "createRegion";
    public static final String CREATE_LINE = "createLine";
    public static final String UPDATE_REGION = "updateRegion";
    public static final String UPDATE_LINE = "updateLine";
    public static final String DESTROY_REGION = "destroyRegion";
    public static final String DESTROY_LINE = "destroyLine";
    /**
     * From here on, many constants are named exactly like their value; for example, createRegions
     * holds createRegions.
     */
    public static final String createRegions = "createRegions";
    public static final String createLines = "createLines";
    public static final String updateRegions = "updateRegions";
    public static final String updateLines = "updateLines";
    public static final String updateRegionsStyle = "updateRegionsStyle";
    public static final String updateLinesStyle = "updateLinesStyle";
    public static final String updateRegionsAttrs = "updateRegionsAttrs";
    public static final String updateLinesAttrs = "updateLinesAttrs";
    public static final String CREATE_RECORD = "CREATE_RECORD";
    public static final String destroyRegions = "destroyRegions";
    public static final String destroyLines = "destroyLines";
    public static final String REGION_LAYER = "region_layer";
    public static final String LINE_LAYER = "line_layer";
    /**
     * CREATE_LINE_LAYER and createLineLayer share one value, as do CREATE_REGION_LAYER and
     * createRegionLayer. equals() cannot tell either pair apart, and a string switch may use only
     * one constant of each pair as a case label.
     */
    public static final String CREATE_LINE_LAYER = "createLineLayer";
    public static final String CREATE_REGION_LAYER = "createRegionLayer";
    public static final String createLineLayer = "createLineLayer";
    public static final String createRegionLayer = "createRegionLayer";
    public static final String updateLineLayerAttrs = "updateLineLayerAttrs";
    public static final String updateRegionLayerAttrs = "updateRegionLayerAttrs";
    public static final String updateLineLayerStyle = "updateLineLayerStyle";
    public static final String updateRegionLayerStyle = "updateRegionLayerStyle";
    /**
     * The same duplication holds here: DESTROY_LINE_LAYER equals destroyLineLayer, and
     * DESTROY_REGION_LAYER equals destroyRegionLayer.
     */
    public static final String DESTROY_LINE_LAYER = "destroyLineLayer";
    public static final String DESTROY_REGION_LAYER = "destroyRegionLayer";
    public static final String destroyLineLayer = "destroyLineLayer";
    public static final String destroyRegionLayer = "destroyRegionLayer";
    public static final String createLayerFeatures = "createLayerFeatures";
    public static final String UPDATE_LINE_LAYER = "updateLineLayer";
    public static final String UPDATE_REGION_LAYER = "updateRegionLayer";
    public static final String updateRegionLayerBase = "updateRegionLayerBase";
    public static final String updateLineLayerBase = "updateLineLayerBase";
    public static final String UPDATE_MAP_INFO = "UPDATE_MAP_INFO";
    public static final String DISTANCE = "DISTANCE";
    public static final String VIP_TEAM = "VIP_TEAM";
    public static final String PRODUCTS = "PRODUCTS";
    public static final String ORG_ID = "org_id";
    public static final String UPLOAD_IMAGE = "UPLOAD_IMAGE";
    /**
     * CREATE_LAYER and DESTROY_LAYER hold createMarkerLayer and destroyMarkerLayer, the same text
     * as the camelCase constants a few lines down. UPDATE_LAYER's updateMarkerLayer has no such
     * twin, since the camelCase marker-layer updates end in Base, Attrs or Style.
     */
    public static final String CREATE_LAYER = "createMarkerLayer";
    public static final String UPDATE_LAYER = "updateMarkerLayer";
    public static final String DESTROY_LAYER = "destroyMarkerLayer";
    public static final String createMarkers = "createMarkers";
    public static final String updateMarkers = "updateMarkers";
    public static final String destroyMarkers = "destroyMarkers";
    public static final String createMarkerLayer = "createMarkerLayer";
    public static final String updateMarkerLayerBase = "updateMarkerLayerBase";
    public static final String updateMarkerLayerAttrs = "updateMarkerLayerAttrs";
    public static final String updateMarkerLayerStyle = "updateMarkerLayerStyle";
    public static final String destroyMarkerLayer = "destroyMarkerLayer";
    /**
     * URLS also declares a CREATE_MARKER, which holds a request address, so code that sees both
     * must qualify the name with its class.
     */
    public static final String CREATE_MARKER = "createMarker";
    public static final String UPDATE_MARKER = "updateMarker";
    public static final String DESTROY_MARKER = "destroyMarker";
    public static final String updateMarkersAttrs = "updateMarkersAttrs";
    public static final String updateMarkersStyle = "updateMarkersStyle";

    public static final String MAP_LEVEL = "MAP_LEVEL";
    /**
     * The permission_ constants are sixteen distinct consecutive ints from 0 to 15, with
     * CREATE_PUNCH declared between the first two. A new code should take 16 to keep them unique.
     */
    public static final int permission_all = 0;
    public static final String CREATE_PUNCH = "CREATE_PUNCH";
    public static final int permission_storage = 1;
    public static final int permission_locate = 2;
    public static final int permission_camera = 3;
    public static final int permission_phone = 4;
    public static final int permission_jump_to_app = 5;
    public static final int permission_go_to_here = 6;
    public static final int permission_lin_around_to = 7;
    public static final int permission_lin_serach_around = 8;
    public static final int permission_rl_serach_around = 9;
    public static final int permission_iv_map_search = 10;
    public static final int permission_iv_dingwei = 11;
    public static final int permission_activity_dynamicstate = 12;
    public static final int permission_show_guid_view = 13;
    public static final int permission_search_near_rl_to_here = 14;
    public static final int permission_search_near_rl_serach_around = 15;
    public static final String USERID = "USERID";
    /**
     * FAILEDLOAD and FINISHEDLOAD hold camelCase values, unlike most keys in this class, so they
     * match only that exact casing.
     */
    public static final String FAILEDLOAD = "failedLoading";
    public static final String FINISHEDLOAD = "finishedLoading";
    public static final String LAYERGUID = "LAYERGUID";
    public static final String LAYERUPDATE = "LAYERUPDATE";
    public static final String MAPGUID = "MAPGUID";
    public static final String MAPID = "MAPID";
    public static final String IMAGE = "IMAGE";
    public static final String IMG_COUNT = "IMG_COUNT";
    public static final String IMAGE_POSITON = "IMAGE_POSITON";
    public static final String LINE_LATLNGS = "LINE_LATLNGS";
    public static final String IMAGE_NAME = "IMAGE_NAME";
    /**
     * HIDE is the lowercase word hide, the counterpart of SHOW, which holds show.
     */
    public static final String HIDE = "hide";
    public static final String LAYER_TITLE = "LAYER_TITLE";
    public static final String MAP_TITLE = "MAP_TITLE";
    public static final String MAP_TYPE = "MAP_TYPE";
    public static final String MARKER_ADDR_TITLE = "MARKER_ADDR_TITLE";
    public static final String MARKER_ADDR_CITY = "MARKER_ADDR_CITY";
    public static final String MARKER_ADDR_INFO = "MARKER_ADDR_INFO";

    public static final String WX_UNION_ID = "WX_UNION_ID";// 微信union_id

    public static final String MARKER_LAYER = "marker_layer";
    public static final String MARKER_LAT = "MARKER_LAT";
    public static final String MARKER_LNG = "MARKER_LNG";
    public static final String MARKER_TITLE = "MARKER_TITLE";
    public static final String SEARCHED_BAIDU_MARKER = "SEARCHED_BAIDU_MARKER";
    public static final String BAIDU_MARKER_RESULT = "BAIDU_MARKER_RESULT"; // 百度搜索的地点
    public static final String SHOW_SPEC_MARKER = "SHOW_SPEC_MARKER"; // 在地图上标记特定的点
    public static final String SHOW_SPEC_LINE = "SHOW_SPEC_LINE"; // 在地图上标记特定的线
    public static final String SHOW_SPEC_REGION = "SHOW_SPEC_REGION"; // 在地图上标记特定的面
    public static final String ONLY_SHOW = "ONLY_SHOW";

    public static final String SHOW_GUIDE = "SHOW_GUIDE";// 展示引导页

    public static final String MOITOR_IDS = "MOITOR_IDS";
    public static final String PHONE_NUMBERS = "PHONE_NUMBERS";
    public static final String CREATE_CONTACT_USERS = "CREATE_CONTACT_USERS";
    public static final String INVITE_SUCCESS = "INVITE_SUCCESS";
    public static final String RESET_SUCCESS = "RESET_SUCCESS";
    public static final String SHOW_BOTTOM_GUIDE = "SHOW_BOTTOM_GUIDE";
    public static final String UPDATE_TEAM = "UPDATE_TEAM";
    /**
     * A complete Chinese sentence rather than a key, so it is message text and not an identifier.
     */
    public static final String USER_ERROR = "用户不存在或者授权已经过期";
    public static final String BLUEGOGO = "BLUEGOGO";
    public static final String HEADER_PATH = "HEADER_PATH";
    public static final String LAYER_TYPE ="LAYER_TYPE";
    public static final String PASSWORD_TOKEN ="PASSWORD_TOKEN";
    public static final String FIRST_LOGIN = "FIRST_LOGIN";//标识第一次登陆
    public static final String ICON_BUBBLE = "ICON_BUBBLE";
    public static final String DEFAULT_TEMPLATE_ID = "DEFAULT_TEMPLATE_ID";//默认模板

    public static final String MAP_CENTER = "MAP_CENTER";//默认地图缩放中点
    public static final String MAP_TILE = "MAP_TILE";
    public static final String REGION_UNI_TITLE = "REGION_UNI_TITLE";
    public static final String TAG_TYPE = "TAG_TYPE";
    public static final String LAYER_TAG = "LAYER_TAG";
    public static final String MARKER_ICON_STYLE = "MARKER_ICON_STYLE";
    public static final String LAYER_TAG_STYLE = "LAYER_TAG_STYLE";
    public static final String CREATE_LINE_ACCESS = "CREATE_LINE_ACCESS";
    public static final String CREATE_REGION_ACCESS = "CREATE_REGION_ACCESS";
    /**
     * Four distinct values for the expand behaviours named in the trailing comments. Compare
     * against the constants, not the text.
     */
    public static final String MENU_ALL_EXPAND = "MENU_ALL_EXPAND";//全部展开
    public static final String MENU_BAN_EXPAND = "MENU_BAN_EXPAND";//禁止展开
    public static final String MENU_HIDE_EXPAND = "MENU_HIDE_EXPAND";//隐藏展开
    public static final String MENU_NO_CONTROL = "MENU_NO_CONTROL";//不控制展开
    /**
     * Identical to PWD; both hold password.
     */
    public static final String PASSWORD = "password";

    /**
     * A mixed-case field name with the lowercase value privacy_show.
     */
    public static final String Privacy_Show = "privacy_show";
}
