/*
 * Declares the Retrofit contract for the app's map, team, messaging and account server calls: each
 * abstract method describes one HTTP request, and Retrofit generates an implementation that turns
 * the arguments into path segments, query strings, form fields, JSON or multipart bodies and
 * headers, then parses the reply into the declared bean, a String or a raw Gson JsonElement. Most
 * methods carry a session value in a "token" header. Methods taking @Url instead receive their
 * address from the caller and use an "Authorization" header. The interface holds no state, so
 * calls can be made in any order the server allows.
 */
package com.obvalin.api;

import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.CorporationInfoResult;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.FilterItems;
import com.obvalin.bean.FilterResults;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LayerCreate;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.LocalUser;
import com.obvalin.bean.LocatMessage;
import com.obvalin.bean.MapCreatTemp;
import com.obvalin.bean.MapInfo;
import com.obvalin.bean.Member;
import com.obvalin.bean.Message;
import com.obvalin.bean.MessageResult;
import com.obvalin.bean.Org;
import com.obvalin.bean.Peration;
import com.obvalin.bean.Reply;
import com.obvalin.bean.Response;
import com.obvalin.bean.SortResult;
import com.obvalin.bean.UserMember;
import com.obvalin.bean.UserZt;
import com.obvalin.bean.WarnMonitor;
import com.obvalin.bean.WarnMsgAll;
import com.obvalin.bean.WarnSetMsg;
import com.obvalin.bean.apibean.MessageIds;
import com.obvalin.bean.apibean.MsgPeration;
import com.obvalin.bean.apibean.PostActiveImage;
import com.obvalin.bean.apibean.PostBindImage;
import com.obvalin.bean.apibean.PostBindWx;
import com.obvalin.bean.apibean.PostCheckCode;
import com.obvalin.bean.apibean.PostCheckPhoneName;
import com.obvalin.bean.apibean.PostCompany;
import com.obvalin.bean.apibean.PostHeatmapStyle;
import com.obvalin.bean.apibean.PostLayerAttrs;
import com.obvalin.bean.apibean.PostLine;
import com.obvalin.bean.apibean.PostLogin;
import com.obvalin.bean.apibean.PostLoginWx;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PostPhones;
import com.obvalin.bean.apibean.PostRegion;
import com.obvalin.bean.apibean.PostRegist;
import com.obvalin.bean.apibean.PostReply;
import com.obvalin.bean.apibean.PostResetPwd;
import com.obvalin.bean.apibean.PostSmsCaptcha;
import com.obvalin.bean.apibean.PostSortStyle;
import com.obvalin.bean.apibean.PostTextStyle;
import com.obvalin.bean.apibean.PostUniformStyle;
import com.obvalin.bean.apibean.PostUpdatePwd;
import com.obvalin.bean.apibean.PostUserInfo;
import com.obvalin.bean.apibean.PutEditPassWord;
import com.obvalin.bean.apibean.PutLayerAttr;
import com.obvalin.bean.apibean.PutLayerAttrs;
import com.obvalin.bean.apibean.PutLine;
import com.obvalin.bean.apibean.PutMarker;
import com.obvalin.bean.apibean.PutRegion;
import com.obvalin.bean.bluebike.AddBike;
import com.obvalin.bean.bluebike.BlueGoMap;
import com.obvalin.bean.pulldata.LayerData;
import com.obvalin.bean.pulldata.PullDataBean;
import com.obvalin.bean.result.BlueSingleResult;
import com.obvalin.bean.result.LoginRes;
import com.obvalin.bean.result.Msg;
import com.obvalin.bean.result.Res;
import com.obvalin.bean.result.ResCheckNamePhone;
import com.obvalin.bean.result.ResImage;
import com.obvalin.bean.result.ResProduct;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.bean.ylsgt.Product;
import com.obvalin.bean.ylsgt.Punch;
import com.obvalin.bean.ylsgt.PutYlsgtMarker;
import com.obvalin.bean.ylsgt.PutYlsgtMarkerLatLng;
import com.obvalin.bean.ylsgt.RecordInfo;
import com.obvalin.bean.ylsgt.ReplyList;
import com.obvalin.bean.ylsgt.RequestRecordInfo;
import com.obvalin.bean.ylsgt.UpLoadImg;
import com.obvalin.common.URLS;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 用这个来写接口定义
 */

public interface ApiService {
    /**
     * Sends no token header; the reply stays a raw JsonElement, so callers read its fields by name
     * rather than through a bean.
     */
    @GET("mobile/config.json")
    Observable<JsonElement> getConfig();

    /**
     * Posts only the phone as a form field to the password SMS path; postCode below sends the same
     * field to the general SMS path.
     */
    @POST("api/sms/password.json")
    @FormUrlEncoded
    Observable<JsonElement> postSmsCode(@Field("phone") String phone);

    @POST("api/sms.json")
    @FormUrlEncoded
    Observable<JsonElement> postCode(@Field("phone") String phone);

    /**
     * Form-encoded phone plus captcha; a null argument for either field is left out of the body by
     * Retrofit rather than sent empty.
     */
    @POST("api/users/password.json")
    @FormUrlEncoded
    Observable<JsonElement> postPasToken(@Field("phone") String phone, @Field("captcha") String cap);

    /**
     * Sends a PutEditPassWord as a converted body with no token header, unlike putPassWord further
     * down, which uses the token header and old and new password form fields.
     */
    @PUT("api/users/password.json")
    Observable<JsonElement> putPassword(@Body PutEditPassWord put);

    /**
     * The mid value replaces the {mid} placeholder URL-encoded; Retrofit rejects a null path value
     * with an exception before any request is sent.
     */
    @GET("api/maps/{mid}/all_members")
    Observable<ArrayList<Member>> getActiveMems(@Header("token") String token, @Path("mid") String mid);

    /**
     * Each map entry becomes one query parameter; a null key or value in the map makes Retrofit
     * throw instead of skipping it.
     */
    @GET("map/push_data")
    Observable<PullDataBean> getPullData(@Header("token") String token, @QueryMap() Map<String, String> maps);

    @GET("api/replies/records")
    Observable<ArrayList<Reply>> getActiveList(@Header("token") String token, @QueryMap() Map<String, String> maps);

    @GET("api/replies.json")
    Observable<ArrayList<Reply>> getRelies(@Header("token") String token, @Query("id") String id);

    @POST("api/replies.json")
    Observable<Reply> postReply(@Header("token") String token, @Body PostReply postReply);

    /**
     * Deletes a reply through the ".json" path, while putReply edits it through the path without
     * that suffix and sends the new text as the "content" form field.
     */
    @DELETE("api/replies/{replyId}.json")
    Observable<JsonElement> delterReply(@Header("token") String token, @Path("replyId") String replyid);

    @PUT("api/replies/{replyId}")
    @FormUrlEncoded
    Observable<JsonElement> putReply(@Header("token") String token, @Path("replyId") String replyId, @Field("content") String content);

    /**
     * The same PostBindImage body is sent to the line, region and marker update_imgs paths, so the
     * feature type is chosen only by which of these three methods is called.
     */
    @POST("api/lines/update_imgs")
    Observable<JsonElement> postBindLIneImage(@Header("token") String token, @Body PostBindImage post);

    @POST("api/regions/update_imgs")
    Observable<JsonElement> postBindRegionImage(@Header("token") String token, @Body PostBindImage post);

    @POST("api/markers/update_imgs")
    Observable<JsonElement> postBindMarkerImage(@Header("token") String token, @Body PostBindImage post);

    /**
     * Unlike the three bind calls above, the reply id goes in the path and the body is a
     * PostActiveImage.
     */
    @POST("api/replies/{replyId}/update_imgs")
    Observable<JsonElement> postActiveBindimg(@Header("token") String token, @Path("replyId") String replyId, @Body PostActiveImage post);

    /**
     * The status filter is fixed inside the relative URL, so this call takes only the token;
     * getAccountMes uses the same path with a different fixed status.
     */
    @GET("api/messages?status=unread")
    Observable<ArrayList<Message>> getMessage(@Header("token") String token);

    @GET("api/maps/{mid}/details")
    Observable<AllInfoMapBean> getMapDetails(@Header("token") String token, @Path("mid") String mid);

    /**
     * Sends the ids of the messages to update as the request body.
     */
    @PUT("api/messages")
    Observable<JsonElement> putMessage(@Header("token") String token, @Body MessageIds ids);

    @HTTP(method = "DELETE", path = "api/messages", hasBody = true)
    Observable<JsonElement> deleteMessage(@Header("token") String token, @Body MessageIds ids);

    /**
     * Cursor paging: limit 20 with last_message_id "57" requests
     * api/messages?limit=20&last_message_id=57, and passing null for last_message_id leaves that
     * parameter out.
     */
    @GET("api/messages")
    Observable<ArrayList<Message>> getMessages(@Header("token") String token, @Query("limit") int limit, @Query("last_message_id") String last_message_id);

    /**
     * page is a primitive int, so it is always sent and cannot be omitted.
     */
    @GET("api/orgs/{teamId}/maps")
    Observable<ArrayList<MapInfo>> getMapinfos(@Header("token") String token, @Path("teamId") String team, @Query("page") int page);

    /**
     * Returns a plain String, which needs a Retrofit converter able to produce String to be
     * registered on the instance that builds this interface.
     */
    @GET("api/maps/{mid}/permission")
    Observable<String> getMapPermission(@Header("token") String token, @Path("mid") String mid);

    @GET("api/maps/{mid}/user_positions")
    Observable<LocalUser> getUserPositions(@Header("token") String token, @Path("mid") String mid);

    @GET("api/messages?status=markeredness")
    Observable<ArrayList<Message>> getAccountMes(@Header("token") String token);

    /**
     * Sends the position as one form string; putLocatMap below sends the same field scoped to a
     * map id in the path.
     */
    @PUT("api/users/position")
    @FormUrlEncoded
    Observable<LocatMessage> putLocat(@Header("token") String token, @Field("position") String position);

    @PUT("api/maps/{mid}/position")
    @FormUrlEncoded
    Observable<LocatMessage> putLocatMap(@Header("token") String token, @Path("mid") String mid, @Field("position") String position);

    @GET("api/orgs/{orgid}/corporation_info")
    Observable<CorporationInfoResult> getCorporationInfo(@Header("token") String token, @Path("orgid") String orgid);

    /**
     * Every FieldMap entry becomes a form field; null keys or values make Retrofit throw.
     */
    @PUT("api/orgs/{orgid}/corporation_info")
    @FormUrlEncoded
    Observable<MessageResult> putCorporationInfo(@Header("token") String token, @Path("orgid") String orgid, @FieldMap Map<String, String> map);

    /**
     * Same endpoint as putCorporationInfo but returns a reactive-streams Publisher, which only
     * works if a call adapter producing that type is registered.
     */
    @PUT("api/orgs/{orgid}/corporation_info")
    @FormUrlEncoded
    Publisher<MessageResult> putCorporationInfo1(@Header("token") String token, @Path("orgid") String orgid, @FieldMap Map<String, String> map);

    @POST("api/orgs/{orgid}/license_img")
    @Multipart
    Observable<String> postLicenseImg(@Header("token") String token, @Path("orgid") String orgid, @Part MultipartBody.Part file);

    /**
     * Publisher variant of postLicenseImg, with the same call adapter requirement as
     * putCorporationInfo1.
     */
    @POST("api/orgs/{orgid}/license_img")
    @Multipart
    Publisher<String> postLicenseImg1(@Header("token") String token, @Path("orgid") String orgid, @Part MultipartBody.Part file);

    /**
     * The caller supplies the address: Retrofit uses an absolute url as given and resolves a
     * relative one against the base URL, and the credential goes in "Authorization", not "token".
     */
    @GET
    Observable<LoginRes> getCompanyInfo(@Url String url, @Header("Authorization") String token);

    @PUT
    Observable<LoginRes> updateUserInfo(@Url String url, @Header("Authorization") String token, @Body PostUserInfo postUserInfo);

    /**
     * Issued as a POST that carries only the Authorization header and no body.
     */
    @POST
    Observable<LoginRes> getUserInfo(@Url String url, @Header("Authorization") String token);

    /**
     * Posts PostCompany to the caller-given address.
     */
    @POST
    Observable<LoginRes> updateUserCompany(@Url String url, @Header("Authorization") String token, @Body PostCompany postCompany);

    /**
     * Sends no auth header; the PostLoginWx body alone identifies the login, and the result is
     * parsed as LoginRes.
     */
    @POST
    Observable<LoginRes> loginWx(@Url String url, @Body PostLoginWx postLoginWx);

    /**
     * Like loginWx, carries no auth header; only the PostBindWx body is sent.
     */
    @POST
    Observable<LoginRes> postWxBind(@Url String url, @Body PostBindWx postBindWx);

    @GET("api/users/info")
    Observable<UserZt> getZtUserInfo(@Header("token") String token);

    /**
     * The has_map filter is fixed in the URL.
     */
    @GET("api/orgs?has_map=false")
    Observable<ArrayList<Org>> getOrgs(@Header("token") String token);

    @GET("api/templates")
    Observable<ArrayList<MapCreatTemp>> getMapCreatTemp(@Header("token") String token);

    @GET("api/orgs/{orgId}")
    Observable<Org> getOrgInfo(@Header("token") String token, @Path("orgId") String orgId);

    /**
     * The action query is fixed in the relative URL and appended after the substituted orgId.
     */
    @GET("api/orgs/{orgId}?&&action=add_map_member")
    Observable<Org> getOrgInfoAddmap(@Header("token") String token, @Path("orgId") String orgId);

    /**
     * Sends the new title as a single form field.
     */
    @PUT("api/orgs/{orgId}/title")
    @FormUrlEncoded
    Observable<JsonElement> putOrgName(@Header("token") String token, @Path("orgId") String orgId, @Field("title") String title);

    @GET("api/maps/{mid}/members")
    Observable<ArrayList<UserMember>> getMapMembers(@Header("token") String token, @Path("mid") String mid);

    /**
     * Although named post, this sends a PUT with the permission value as a form field.
     */
    @PUT("api/maps/{mid}/permission")
    @FormUrlEncoded
    Observable<JsonElement> postMapPermission(@Header("token") String token, @Path("mid") String mid, @Field("permission") String permission);

    /**
     * A POST whose inputs are only the two query parameters; no body is sent, and the created map
     * comes back as AllInfoMapBean.
     */
    @POST("api/maps")
    Observable<AllInfoMapBean> getCreateMapInfo(@Header("token") String token, @Query("org_id") String org_id, @Query("template") String template);

    /**
     * Two overloads share this PUT: this one sends fixed mid, title, level and center fields,
     * while the next sends mid plus any fields the map holds.
     */
    @PUT("api/maps")
    @FormUrlEncoded
    Observable<JsonElement> putMapinfo(@Header("token") String token, @Field("mid") String mid, @Field("title") String title, @Field("level") String level, @Field("center") String center);

    @PUT("api/maps")
    @FormUrlEncoded
    Observable<JsonElement> putMapinfo(@Header("token") String token, @Field("mid") String mid, @FieldMap Map<String, String> maps);

    /**
     * Deletes the map by id; the response is returned as raw JSON.
     */
    @DELETE("api/maps/{mid}")
    Observable<JsonElement> deleteMap(@Header("token") String token, @Path("mid") String mid);

    /**
     * The member to remove is passed as the user_id query parameter.
     */
    @DELETE("api/maps/{mid}/remove_member")
    Observable<JsonElement> deleteMember(@Header("token") String token, @Path("mid") String mid, @Query("user_id") String user);

    /**
     * Calls under the "service/" prefix use their own result beans, such as BlueGoMap, Msg,
     * BlueSingleResult and AddBike.
     */
    @GET("service/bluegogo/maps/{mid}/details")
    Observable<BlueGoMap> getTaskDetails(@Header("token") String token, @Path("mid") String mid);

    @GET("api/maps/{mid}/filter_config")
    Observable<FilterItems> getFilterConfig(@Header("token") String token, @Path("mid") String mid);

    /**
     * Filter criteria travel as form fields from the map; the result is parsed into FilterResults.
     */
    @POST("api/maps/{mid}/advanced_filter")
    @FormUrlEncoded
    Observable<FilterResults> postAdvancedFilter(@Header("token") String token, @Path("mid") String mid, @FieldMap() Map<String, String> maps);

    /**
     * Updates a whole task with form fields; putSingle below targets one bike in the task and
     * sends no body.
     */
    @PUT("service/bluegogo/maps/{mid}/tasks/{taskId}")
    @FormUrlEncoded
    Observable<Msg> putAll(@Header("token") String token, @Path("mid") String mid, @Path("taskId") String taskId, @FieldMap() Map<String, String> maps);

    @PUT("service/bluegogo/maps/{mid}/tasks/{taskId}/bikes/{markerId}")
    Observable<BlueSingleResult> putSingle(@Header("token") String token, @Path("mid") String mid, @Path("taskId") String taskId, @Path("markerId") String markerId);

    @DELETE("service/bluegogo/maps/{mid}/tasks/{taskId}/bikes/{markerId}")
    Observable<JsonElement> deleMarker(@Header("token") String token, @Path("mid") String mid, @Path("taskId") String taskId, @Path("markerId") String marker);

    @POST("service/bluegogo/maps/{mid}/bikes")
    @FormUrlEncoded
    Observable<AddBike> postAddMarker(@Header("token") String token, @Path("mid") String mid, @FieldMap Map<String, String> maps);

    /**
     * Coordinates are converted to query text, so lat 30.5 and lng 114.25 request
     * ...bikes?lat=30.5&lng=114.25.
     */
    @GET("service/bluegogo/maps/{mid}/bikes")
    Observable<ArrayList<DMarker>> getBikes(@Header("token") String token, @Path("mid") String mid, @Query("lat") double lat, @Query("lng") double lng);
    /**
     * Takes a complete caller-built address with no headers and returns raw JSON.
     */
    @GET
    Observable<JsonElement> getBaiduToGaode(@Url String url);

    /**
     * Annotation order does not matter to Retrofit; this is still a form-encoded POST built from
     * the map.
     */
    @FormUrlEncoded
    @POST("api/sign_ins")
    Observable<JsonElement> postSignIns(@Header("token") String token, @FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @PUT("api/sign_ins/status")
    Observable<JsonElement> setPunchDistance(@Header("token") String token, @FieldMap Map<String, String> maps);

    /**
     * getSignIns and getPunch both return Punch lists but read different paths, with filters
     * passed as query maps.
     */
    @GET("api/sign_ins")
    Observable<ArrayList<Punch>> getSignIns(@Header("token") String token, @QueryMap Map<String, String> maps);

    @GET("api/sign_ins/records")
    Observable<ArrayList<Punch>> getPunch(@Header("token") String token, @QueryMap Map<String, String> maps);

    /**
     * All inputs, including layer_type, go in the query string; no body is sent.
     */
    @GET("api/layers/members")
    Observable<ArrayList<Peration>> getLayerMembers(@Header("token") String token, @Query("mid") String mid,@Query("id")String id,@Query("layer_type") String layer_type);

    /**
     * A POST carrying only query parameters; the result is parsed into MsgPeration.
     */
    @POST("api/layers/members")
    Observable<MsgPeration> postLayerMembers(@Header("token") String token, @Query("mid") String mid,@Query("id")String id,@Query("user_id")String user_id,@Query("layer_type") String layer_type);

    @DELETE("api/layers/members")
    Observable<JsonElement> deleteLayerMembers(@Header("token") String token, @Query("mid") String mid,@Query("id")String id,@Query("user_id")String user_id,@Query("layer_type") String layer_type);

    /**
     * feature_ids is sent as one query string, so the caller must join several ids into the format
     * the server expects.
     */
    @POST("api/features/members")
    Observable<MsgPeration> postFeatureMembers(@Header("token") String token, @Query("mid") String mid,@Query("id")String id,@Query("user_id")String user_id,@Query("layer_type") String layer_type,@Query("feature_ids") String feature_ids);

    @DELETE("api/features/members")
    Observable<JsonElement> delFeatureMembers(@Header("token") String token, @Query("mid") String mid,@Query("id")String id,@Query("user_id")String user_id,@Query("layer_type") String layer_type,@Query("feature_ids") String feature_ids);

    /**
     * Overloads getProducts: this version takes a caller-given address and an Authorization
     * header, while the one taking only a token reads a fixed path.
     */
    @GET
    Observable<ResProduct> getProducts(@Url String url,@Header("Authorization") String token);
    /**
     * postResetPwd, postLoginCode, postCheckCode and postNewUser all send JSON bodies to
     * caller-given addresses without auth headers and parse Res.
     */
    @POST
    Observable<Res> postResetPwd(@Url String url, @Body PostResetPwd body);

    @POST
    Observable<LoginRes> postLogin(@Url String url, @Body PostLogin body);

    //手机号+密码登录（账号服务 sign）
    @POST(URLS.SIGN)
    @FormUrlEncoded
    Observable<JsonElement> getUserString(@Field("Phone") String phone, @Field("Password") String password);

    @POST
    Observable<Res> postLoginCode(@Url String url, @Body PostSmsCaptcha body);

    /**
     * Parses the same generic Res result as postResetPwd.
     */
    @POST
    Observable<Res> postCheckCode(@Url String url, @Body PostCheckCode post);

    @POST
    Observable<Res> postNewUser(@Url String url, @Body PostRegist postRegist);

    /**
     * Returns ResCheckNamePhone rather than the generic Res, so the body of this check has its own
     * result shape.
     */
    @POST
    Observable<ResCheckNamePhone> postCheckNamePhone(@Url String url, @Body PostCheckPhoneName body);

    /**
     * Unlike the other Res calls, this one also sends the Authorization header.
     */
    @POST
    Observable<Res> postUpdatePwd(@Url String url, @Header("Authorization") String token, @Body PostUpdatePwd body);

    /**
     * Multipart request: the unnamed file part plus one extra part per PartMap entry, where each
     * map key becomes that part's name.
     */
    @POST
    @Multipart
    Observable<ResImage> postPenelopeImage(@Url String url, @Header("Authorization") String token, @Part MultipartBody.Part body, @PartMap Map<String, RequestBody> params);

    /**
     * Registration sends only form fields from the map and no token.
     */
    @FormUrlEncoded
    @POST("api/users/reg.json")
    Observable<JsonElement> postRegist(@FieldMap Map<String, String> maps);

    /**
     * The header parameter name differs, but it still fills the "token" header.
     */
    @FormUrlEncoded
    @PUT("api/users/new_password")
    Observable<JsonElement> putPassWord(@Header("token") String urrei, @Field("old_password") String old, @Field("password") String newp);

    @FormUrlEncoded
    @PUT("api/users/nickname")
    Observable<JsonElement> putNickName(@Header("token") String urrei, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("api/api_call_feq")
    Observable<JsonElement> postCallFeq(@Header("token") String token, @Field("mid") String mid, @Field("address") String address);

    /**
     * org_id is a primitive int query, always sent.
     */
    @GET("api/custom_icons")
    Observable<ArrayList<Image>> getCustomImages(@Header("token") String token, @Query("org_id") int orgid);

    /**
     * The int org_id is turned into its own named part by the registered converter, next to the
     * unnamed file part.
     */
    @Multipart
    @POST("api/custom_icon")
    Observable<JsonElement> postCustonIcon(@Header("token") String token, @Part("org_id") int orgId, @Part MultipartBody.Part file);

    /**
     * Removes an icon by id and org id, both passed as query values.
     */
    @DELETE("api/custom_icons")
    Observable<JsonElement> deleCustonIcon(@Header("token") String token, @Query("id") String id, @Query("org_id") int orgid);

    @Multipart
    @POST("api/users/avatar")
    Observable<JsonElement> postAvatar(@Header("token") String token, @Part MultipartBody.Part parts);

    @GET("api/monitorings")
    Observable<ArrayList<WarnMonitor>> getMonitors(@Header("token") String token, @Query("mid") String mid);

    /**
     * The open flag is sent as the form text "true" or "false".
     */
    @PUT("api/monitorings/{monitoring_id}/status")
    @FormUrlEncoded
    Observable<WarnSetMsg> putMonitors(@Header("token") String token, @Path("monitoring_id") String monitoring_id, @Field("mid") String mid, @Field("open") boolean open);

    @GET("api/monitoring_messages")
    Observable<WarnMsgAll> getMonitorMsg(@Header("token") String token, @Query("mid") String mid, @Query("page") int page);

    /**
     * Layer data is filtered by the query map while the map id goes in the path.
     */
    @GET("api/maps/{mid}/layer_data")
    Observable<LayerData> getLayerData(@Header("token") String token, @Path("mid") String mid, @QueryMap Map<String, String> map);

    @GET("service/aimei/maps/{mid}/details")
    Observable<AllInfoMapBean> getAimeiMapinfo(@Header("token") String token, @Path("mid") String mid);

    /**
     * putLayerAttribute, putLineLayerAttribute and putRegionLayerAttribute send the same
     * PutLayerAttr body and differ only by path.
     */
    @PUT("api/marker_layers.json")
    Observable<JsonElement> putLayerAttribute(@Header("token") String token, @Body PutLayerAttr putLayerAttr);

    /**
     * The layer segment is chosen by the caller, for example "marker_layers" gives
     * api/marker_layers/attr.
     */
    @PUT("api/{layer}/attr")
    Observable<JsonElement> putLayerAttr(@Header("token") String token, @Path("layer") String layer, @Body PutLayerAttrs putLayerAttr);

    @POST("api/{layer}/attr")
    Observable<JsonElement> postLayerAttr(@Header("token") String token, @Path("layer") String layer, @Body PostLayerAttrs attrs);
    /**
     * The Java parameter is named category_id, but the value is sent under the query key attr_id;
     * the line and region versions below do the same.
     */
    @DELETE("api/marker_layers/attr.json")
    Observable<JsonElement> deleteLayerAttr(@Header("token") String token, @Query("mid") String mid, @Query("id") String id, @Query("attr_id") String category_id);

    @PUT("api/line_layers.json")
    Observable<JsonElement> putLineLayerAttribute(@Header("token") String token, @Body PutLayerAttr putLayerAttr);

    @PUT("api/region_layers.json")
    Observable<JsonElement> putRegionLayerAttribute(@Header("token") String token, @Body PutLayerAttr putLayerAttr);

    /**
     * Only the marker layer creation is parsed into LayerCreate; the line and region versions
     * return raw JSON.
     */
    @POST("api/marker_layers.json")
    @FormUrlEncoded
    Observable<LayerCreate> postCreateMarkerLayer(@Header("token") String token, @Field("mid") String mid, @Field("title") String title);

    @POST("api/line_layers")
    @FormUrlEncoded
    Observable<JsonElement> postCreateLineLayer(@Header("token") String token, @Field("mid") String mid, @Field("title") String title);

    @POST("api/region_layers.json")
    @FormUrlEncoded
    Observable<JsonElement> postCreateRegionLayer(@Header("token") String token, @Field("mid") String mid, @Field("title") String title);

    @DELETE("api/line_layers/attr.json")
    Observable<JsonElement> deleteLineLayerAttr(@Header("token") String token, @Query("mid") String mid, @Query("id") String id, @Query("attr_id") String category_id);

    @DELETE("api/region_layers/attr.json")
    Observable<JsonElement> deleteRegionLayerAttr(@Header("token") String token, @Query("mid") String mid, @Query("id") String id, @Query("attr_id") String category_id);

    /**
     * The marker to delete is identified by mid and id query values, not by path.
     */
    @DELETE("api/markers.json")
    Observable<JsonElement> deleteMarker(@Header("token") String token, @Query("mid") String mid, @Query("id") String id);

    /**
     * Create and update both return the resulting DMarker parsed from the reply.
     */
    @POST("api/markers.json")
    Observable<DMarker> postCreateMarker(@Header("token") String token, @Body PostMarker marker);
    @PUT("api/markers.json")
    Observable<DMarker> putUpadteMarker(@Header("token") String token, @Body PutMarker marker);

    /**
     * Two overloads hit this path and differ only by body type, so the argument's static type
     * picks which body is sent.
     */
    @PUT("api/elesa_ganter/markers/{markerId}")
    Observable<DMarker> putUpadteYlsgtMarker(@Header("token") String token,@Path("markerId") String id,@Body PutYlsgtMarker marker);

    @PUT("api/elesa_ganter/markers/{markerId}")
    Observable<DMarker> putUpadteYlsgtMarker(@Header("token") String token,@Path("markerId") String id,@Body PutYlsgtMarkerLatLng marker);

    @GET("api/elesa_ganter/products")
    Observable<ArrayList<Product>> getProducts(@Header("token") String token);

    /**
     * Contacts are filtered by marker id through the query string.
     */
    @GET("api/elesa_ganter/contacts")
    Observable<ArrayList<Contact>> getContacts(@Header("token") String token,@Query("marker_id") String id);

    @POST("api/elesa_ganter/contacts")
    Observable<Response> postContacts(@Header("token") String token,@Body Contact list);

    /**
     * Replies are paged by marker id and page number.
     */
    @GET("api/elesa_ganter/replies")
    Observable<ArrayList<ReplyList>> getGtReplies(@Header("token") String token,@Query("marker_id") String id,@Query("page") int page);

    @GET("api/elesa_ganter/replies/{id}")
    Observable<RecordInfo> getGtReplyInfo(@Header("token") String token,@Path("id") String id);

    @POST("api/elesa_ganter/replies")
    Observable<Response> postGtReplyInfo(@Header("token") String token,@Body RequestRecordInfo body);

    /**
     * The path id here is an int, while getGtReplyInfo takes it as a String.
     */
    @PUT("api/elesa_ganter/replies/{id}")
    Observable<Response> putGtReplyInfo(@Header("token") String token,@Path("id") int id,@Body RequestRecordInfo body);

    @POST("api/elesa_ganter/replies/update_imgs")
    Observable<JsonElement> postUpdateImages(@Header("token") String token,@Body UpLoadImg body);

    @POST("api/elesa_ganter/markers")
    Observable<DMarker> postCreateYlsgtMarker(@Header("token") String token, @Body PostMarker marker);

    /**
     * Line and region uniform styles are sent as form maps, while the marker style calls below
     * send typed JSON bodies and return the updated Layer.
     */
    @POST("api/line_layers/uniform_style")
    @FormUrlEncoded
    Observable<JsonElement> postLineLayerStyle(@Header("token") String token, @FieldMap() Map<String, String> maps);

    @POST("api/region_layers/uniform_style")
    @FormUrlEncoded
    Observable<JsonElement> postRegionLayerStyle(@Header("token") String token, @FieldMap() Map<String, String> maps);

    @POST("api/marker_layers/uniform_style")
    Observable<Layer> postUniformStyle(@Header("token") String token, @Body PostUniformStyle style);

    @POST("api/marker_layers/sort_style")
    Observable<Layer> postSortStyle(@Header("token") String token, @Body PostSortStyle style);

    @POST("api/marker_layers/text_style")
    Observable<Layer> postTextStyle(@Header("token") String token, @Body PostTextStyle textStyle);

    @POST("api/marker_layers/heatmap_style")
    Observable<Layer> postHeatmapStyle(@Header("token") String token, @Body PostHeatmapStyle heatmapStyle);

    /**
     * Uploads one unnamed file part and parses the reply as ImageGet.
     */
    @POST("api/imgs/upload")
    @Multipart
    Observable<ImageGet> postImage(@Header("token") String token, @Part MultipartBody.Part file);

    /**
     * The phones to invite travel in the PostPhones body, and the map id in the path.
     */
    @POST("api/maps/{mapMid}/invite")
    Observable<JsonElement> postInviteMember(@Header("token") String token, @Path("mapMid") String mid, @Body PostPhones phone);

    /**
     * Sends the view as form fields: the two corner strings plus zoom, a float converted to text
     * such as "12.5".
     */
    @POST("api/maps/{mid}/sort")
    @FormUrlEncoded
    Observable<SortResult> postSort(@Header("token") String token, @Path("mid") String mid, @Field("address") String address, @Field("south_west") String south_west, @Field("north_east") String north_east, @Field("zoom") float zoom);

    /**
     * Line and region updates send full typed bodies and return the stored entity.
     */
    @PUT("api/lines")
    Observable<LinesEntity> putUpdateLine(@Header("token") String token, @Body PutLine putLine);

    @PUT("api/regions")
    Observable<CusRegion> putUpdateRegion(@Header("token") String token, @Body PutRegion putRegion);

    @POST("api/lines")
    Observable<LinesEntity> postCreateLine(@Header("token") String token, @Body PostLine line);

    @POST("api/regions")
    Observable<CusRegion> postCreateRegion(@Header("token") String token, @Body PostRegion postRegion);

    /**
     * Both delete calls identify the feature by layer_id, mid and id query values, with the line
     * version below taking the same three.
     */
    @DELETE("api/regions")
    Observable<JsonElement> deleteRegion(@Header("token") String token, @Query("layer_id") String layerid, @Query("mid") String mid, @Query("id") String region_id);

    @DELETE("api/lines")
    Observable<JsonElement> deleteLine(@Header("token") String token, @Query("layer_id") String layer_id, @Query("mid") String mid, @Query("id") String line_id);
}
