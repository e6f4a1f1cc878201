/*
 * Exercises the home screen, teams, messages, map creation and templates, and the account screens
 * against the test server. UI taps are mixed with direct ApiService calls that either seed data
 * (maps, messages, invitations, profile fields) or confirm what the UI sent. connect gives each
 * test a fresh ApiService, and token logs in again for every call that needs one. Lists are read
 * through row, which waits until a position exists and is laid out. maps reads the home adapter's
 * own list, so paging can be checked, including its null loading row.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.adapter.MainMaplistAdapter;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.MapInfo;
import com.obvalin.bean.apibean.PostCompany;
import com.obvalin.bean.apibean.PostPhones;
import com.obvalin.bean.apibean.PostUserInfo;
import com.obvalin.uipresenter.Webview0Press;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home, teams and account, messages, map templates, and the rights they rest on. */
public class TeamsAndAccountTest extends AppTestSupport {
    /**
     * ADMIN is the administrator of 测试团队; MEMBER only gains access in the test that invites them.
     */
    private static final String ADMIN = "13800000001", MEMBER = "13800000002";
    /**
     * Account-service base; the account tests append an endpoint path to it for each call.
     */
    private static final String ACCOUNT = "https://account.example/penelope/service/v1/";
    private ApiService api;

    @Before
    public void connect() {
        api = Api.createApiService();
    }

    private String token(String phone) {
        // Every call logs in again with password 123456, which only the password test changes.
        return server.loginToken(phone, "123456");
    }

    private String newMap(String phone, String org, String template) {
        // Creates a map in the given organisation with the named template and returns its mid.
        return api.getCreateMapInfo(token(phone), org, template).blockingFirst().getMid();
    }

    /** The row view at an adapter position, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        // Two waits are needed: the adapter can report the position before any view holder exists,
        // and scrollToPosition is what gets that row laid out.
        waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitUntil("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<MapInfo> maps(Activity home) {
        // Reads the adapter's mapInfos field directly; while more pages remain, its last entry is
        // null as the loading row.
        return ((MainMaplistAdapter) ((RecyclerView) home.findViewById(R.id.rc_view)).getAdapter()).mapInfos;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static int imageRes(ImageView view) {
        // Gives 0 when the view has no drawable, otherwise the resource id the drawable was
        // created from, so tests can compare against R.drawable and R.mipmap ids.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homePagesTheTeamsMapsRefreshesAndSwitchesTeams() {
        // 21 maps fill the first page with 20 maps plus a null loading row at index 20.
        for (int i = 0; i < 21; i++) newMap(ADMIN, "1", "default");
        Activity home = login(ADMIN);
        RecyclerView list = home.findViewById(R.id.rc_view);
        waitUntil("first page and its loading row", () -> maps(home).size() == 21 && maps(home).get(20) == null);
        assertEquals("测试团队", text(home.findViewById(R.id.tv_team_name)));

        list.scrollBy(0, 100000);
        // Scrolling to the end loads the second page, whose map replaces the loading row, giving
        // 21 real entries.
        waitUntil("second page", () -> maps(home).size() == 21 && maps(home).get(20) != null);

        String first = maps(home).get(0).getMid();
        // The first map is renamed over the API, so only a refresh can show the new title.
        api.putMapinfo(token(ADMIN), first, "改名地图", null, null).blockingFirst();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.findViewById(R.id.swp), "mListener")).onRefresh();
        // A refresh goes back to page 1: again 20 maps plus the loading row, now with the renamed
        // first map.
        waitUntil("page 1 again", () -> maps(home).size() == 21 && maps(home).get(20) == null && "改名地图".equals(maps(home).get(0).getTitle()));

        click(home, R.id.lin_team_detail);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lin_rc).getVisibility());
        // The second team row is 华东分部, which has no maps.
        click(row(home.findViewById(R.id.rc_main_team), 1).findViewById(R.id.rl_content));
        assertEquals("华东分部", text(home.findViewById(R.id.tv_team_name)));
        waitUntil("the other team's empty list", () -> home.findViewById(R.id.lin_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void announcementBannerOpensItsPageAndIsMarkedRead() {
        // A kind 1 message whose action carries a URL becomes the home banner.
        server.addMessage(ADMIN, "{\"kind\":1,\"body\":\"新功能上线\",\"message_actions\":[{\"value\":\"https://help.example/new\"}]}");
        Activity home = login(ADMIN);
        waitUntil("the banner", () -> "新功能上线".equals(text(home.findViewById(R.id.new_features))));
        assertEquals(View.VISIBLE, home.findViewById(R.id.new_features).getVisibility());

        click(home, R.id.new_features);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The page is opened with the action's URL in the URL extra.
        assertEquals("https://help.example/new", page.getStringExtra("URL"));
        assertEquals(View.GONE, home.findViewById(R.id.new_features).getVisibility());
        // Opening the banner marks the message read on the server, which leaves getAccountMes
        // empty.
        waitUntil("read on the server", () -> api.getAccountMes(token(ADMIN)).blockingFirst().isEmpty());
    }

    @Test
    public void unreadDotClearsOnceTheMessageIsRead() {
        // A kind 0 message lights the bell but does not make a banner.
        server.addMessage(ADMIN, "{\"kind\":0,\"body\":\"欢迎\"}");
        Activity home = login(ADMIN);
        ImageView bell = home.findViewById(R.id.iv_message);
        waitUntil("the red dot", () -> imageRes(bell) == R.drawable.ic_message_red_dot);
        assertEquals(View.GONE, home.findViewById(R.id.new_features).getVisibility());  // no announcement among the messages
        assertEquals(View.GONE, home.findViewById(R.id.iv_clocemesg).getVisibility());

        click(home, R.id.iv_message);
        Activity messages = next(home);
        click(row(messages.findViewById(R.id.rc_message), 0).findViewById(R.id.rl_content));
        waitUntil("read on the server", () -> api.getMessage(token(ADMIN)).blockingFirst().isEmpty());
        // Returning from the message list is simulated by calling the home's onActivityResult,
        // which makes the home reload its unread state.
        shadowOf(home).callOnActivityResult(200, Activity.RESULT_CANCELED, null);
        waitUntil("the plain bell", () -> imageRes(bell) == R.drawable.ic_message_bubble);
    }

    /** The new-map screen, reached from the home screen's edit button. */
    private Activity openCreate(Activity home) {
        // Waits for the team to be chosen, so the edit button acts for 测试团队.
        waitUntil("team chosen", () -> "测试团队".equals(text(home.findViewById(R.id.tv_team_name))));
        click(home, R.id.iv_edit);
        return next(home);
    }

    @Test
    public void createMapWithTitleOpensItAndListsIt() {
        Activity home = login(ADMIN);
        Activity create = openCreate(home);
        click(create, R.id.tv_sure);
        // An empty title is refused with the title_null dialog before any request is made.
        assertEquals(create.getString(R.string.title_null), dialogMessage());

        ((EditText) create.findViewById(R.id.et_title)).setText("门店分布");
        click(create, R.id.tv_sure);
        waitUntil("the map opened", () -> shadowOf(create).peekNextStartedActivity() != null);
        Intent map = shadowOf(create).getNextStartedActivity();
        assertEquals(BaseMapActivity.class.getName(), map.getComponent().getClassName());
        // The new map opens in BaseMapActivity with ADD_MAP set.
        assertTrue(map.getBooleanExtra("ADD_MAP", false));
        waitUntil("listed at home", () -> maps(home).size() == 1 && "门店分布".equals(maps(home).get(0).getTitle()));
    }

    @Test
    public void createMapFromAChosenTemplate() {
        Activity create = openCreate(login(ADMIN));
        click(create, R.id.rl_maptemp);
        Activity temps = next(create);
        RecyclerView list = temps.findViewById(R.id.rc_cont);
        // The test server offers four templates.
        waitUntil("templates", () -> list.getAdapter().getItemCount() == 4);
        click(row(list, 1));
        // Picking a template finishes that screen with result code 100, and the result is handed
        // to the create screen by hand under the same code.
        assertEquals(100, shadowOf(temps).getResultCode());
        shadowOf(create).callOnActivityResult(100, 100, shadowOf(temps).getResultIntent());

        ((EditText) create.findViewById(R.id.et_title)).setText("配送分单");
        click(create, R.id.tv_sure);
        waitUntil("created", () -> shadowOf(create).peekNextStartedActivity() != null);
        MapInfo made = api.getMapinfos(token(ADMIN), "1", 1).blockingFirst().get(0);
        assertEquals("配送分单", made.getTitle());
        // The second template is fendan, which becomes the new map's viewer_template.
        assertEquals("fendan", made.getViewer_template());
    }

    @Test
    public void ownerDeletesAMapFromItsRow() {
        newMap(ADMIN, "1", "default");
        Activity home = login(ADMIN);
        // For the owner, the row's rl_bottom opens the deletion dialog with the deletmap_war
        // message.
        click(row(home.findViewById(R.id.rc_view), 0).findViewById(R.id.rl_bottom));
        assertEquals(home.getString(R.string.deletmap_war), dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The row disappears after the confirmation, and the server's list is empty too.
        waitUntil("row gone", () -> maps(home).isEmpty());
        assertTrue(api.getMapinfos(token(ADMIN), "1", 1).blockingFirst().isEmpty());
    }

    @Test
    public void frozenTeamOffersCustomerServiceAndAnExtensionApplication() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = login(ADMIN);
        click(home, R.id.lin_team_detail);
        // The third team row is the expired team 旧项目组.
        View frozen = row(home.findViewById(R.id.rc_main_team), 2).findViewById(R.id.rl_content);
        click(frozen);
        assertEquals("团队“旧项目组”的服务已到期", dialogMessage());
        // The negative button leads to the customer-service dial intent checked below.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        allow(home);
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).getNextStartedActivity().getAction());

        // Tapping the frozen team again and choosing the positive button opens the extension
        // application.
        click(frozen);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity apply = next(home);
        click(apply, R.id.tv_sure);
        // The checks run in order: the company name first, then the photo.
        assertEquals("公司名称不能为空", dialogMessage());
        ((EditText) apply.findViewById(R.id.edit_name)).setText("某某科技有限公司");
        click(apply, R.id.tv_sure);
        assertEquals("请添加照片材料", dialogMessage());
        click(apply, R.id.iv_license);
        takePhotoFromMenu(apply);
        click(apply, R.id.tv_sure);
        waitUntil("submitted", () -> "提交成功，请等待审核".equals(dialogMessage()));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(apply.isFinishing());

        click(frozen);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity again = next(home);
        // Reopening the application shows the submitted name and hides the submit button while it
        // is under review.
        waitUntil("under review", () -> again.findViewById(R.id.tv_sure).getVisibility() == View.GONE);
        assertEquals("某某科技有限公司", text(again.findViewById(R.id.edit_name)));
    }

    @Test
    public void openingAMapFollowsItsTemplate() {
        newMap(ADMIN, "1", "fendan");
        newMap(ADMIN, "1", "elesa_ganter");
        newMap(ADMIN, "1", "default");
        Activity home = login(ADMIN);
        RecyclerView list = home.findViewById(R.id.rc_view);
        waitUntil("three maps", () -> maps(home).size() == 3);
        // The list order is not fixed, so the expected screen is derived from each row's own
        // template.
        for (int i = 0; i < 3; i++) {
            MapInfo map = maps(home).get(i);
            click(row(list, i).findViewById(R.id.rl_all));
            Intent opened = shadowOf(home).getNextStartedActivity();
            // fendan opens MapFenDanActivity, elesa_ganter opens YlsgtActivity, and any other
            // template opens BaseMapActivity.
            Class<?> screen = "fendan".equals(map.getViewer_template()) ? MapFenDanActivity.class
                    : "elesa_ganter".equals(map.getViewer_template()) ? YlsgtActivity.class : BaseMapActivity.class;
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            assertEquals(map.getMid(), opened.getStringExtra("mid"));
        }
    }

    @Test
    public void messagesAreMarkedReadAndDeleted() {
        server.addMessage(ADMIN, "{\"kind\":2,\"body\":\"第一条\"}");
        server.addMessage(ADMIN, "{\"kind\":0,\"body\":\"第二条\"}");
        Activity home = login(ADMIN);
        click(home, R.id.iv_message);
        Activity messages = next(home);
        RecyclerView list = messages.findViewById(R.id.rc_message);
        // 第二条 is shown in the first row.
        assertEquals("第二条", text(row(list, 0).findViewById(R.id.tv_title)));

        // tv_sure is tapped before each row is selected and acted on with lin_read or lin_remove.
        click(messages, R.id.tv_sure);
        click(row(list, 0).findViewById(R.id.rl_content));
        click(messages, R.id.lin_read);
        // Marking one of the two messages read leaves one unread on the server.
        waitUntil("one left unread", () -> api.getMessage(token(ADMIN)).blockingFirst().size() == 1);

        click(messages, R.id.tv_sure);
        click(row(list, 1).findViewById(R.id.rl_content));
        click(messages, R.id.lin_remove);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The deleted row leaves the list straight away, before the server confirms.
        assertEquals(1, list.getAdapter().getItemCount());
        waitUntil("deleted on the server", () -> api.getMessages(token(ADMIN), 10, "").blockingFirst().size() == 1);
        // The message left on the server is 第二条, so the deleted row was 第一条.
        assertEquals("第二条", api.getMessages(token(ADMIN), 10, "").blockingFirst().get(0).getBody());
    }

    @Test
    public void onlyPaidTeamAdminsCreateMapsAndOnlyOwnersDeleteThem() {
        Activity trial = login("13000000000");
        click(trial, R.id.iv_edit);
        // The trial account's edit button offers to open the product instead of creating a map.
        pressDialogButton("您还未开通，开通后即可创建地图", DialogInterface.BUTTON_POSITIVE);  // another dialog of the home may open meanwhile
        Intent open = shadowOf(trial).getNextStartedActivity();
        assertEquals(Webview0Activity.class.getName(), open.getComponent().getClassName());
        // The page is opened with isEdit=1 in its URL.
        assertTrue(open.getStringExtra("URL").contains("isEdit=1"));

        PostPhones invite = new PostPhones();
        invite.setPhones(new ArrayList<>(Collections.singletonList(MEMBER)));
        // Inviting MEMBER to a new map of ADMIN puts that map on the member's home list.
        api.postInviteMember(token(ADMIN), newMap(ADMIN, "1", "default"), invite).blockingFirst();
        Activity home = login(MEMBER);
        waitUntil("team chosen", () -> "测试团队".equals(text(home.findViewById(R.id.tv_team_name))));
        click(home, R.id.iv_edit);
        // A member who is not an admin gets the noprimit_create toast instead of the create
        // screen.
        assertEquals(home.getString(R.string.noprimit_create), ShadowToast.getTextOfLatestToast());
        click(row(home.findViewById(R.id.rc_view), 0).findViewById(R.id.rl_bottom));
        // A non-owner gets the delmap_warn message instead of the owner's deletion dialog.
        assertEquals(home.getString(R.string.delmap_warn), dialogMessage());
    }

    /** A screen of the home menu (account centre, teams). */
    private Activity fromMenu(Activity home, int item) {
        click(home, R.id.iv_more);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
        return next(home);
    }

    @Test
    public void teamsShowTheirMemberCountsAndATeamItsMembers() {
        Activity teams = fromMenu(login(ADMIN), R.id.lin_team);
        RecyclerView list = teams.findViewById(R.id.rc_team);
        View first = row(list, 0);
        // ADMIN belongs to three teams, and the first, 测试团队, has 3 members.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("测试团队", text(first.findViewById(R.id.tv_team_name)));
        assertEquals("3人", text(first.findViewById(R.id.tv_team_number)));

        click(first.findViewById(R.id.rl_content));
        Activity team = next(teams);
        RecyclerView members = team.findViewById(R.id.rc_teamer);
        View admin = row(members, 0);
        assertEquals("测试团队", text(team.findViewById(R.id.tv_team_name)));
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("李雷", text(admin.findViewById(R.id.tv_name)));
        // The first member row is the administrator 李雷.
        assertEquals("管理员", text(admin.findViewById(R.id.tv_type)));
    }

    @Test
    public void adminRenamesTheTeam() {
        Activity home = login(ADMIN);
        Activity teams = fromMenu(home, R.id.lin_team);
        click(row(teams.findViewById(R.id.rc_team), 0).findViewById(R.id.rl_content));
        Activity team = next(teams);
        waitUntil("the team", () -> "测试团队".equals(text(team.findViewById(R.id.tv_team_name))));
        click(team, R.id.rl_teamname);
        Activity rename = next(team);
        EditText name = rename.findViewById(R.id.edit_team_name);
        assertEquals("测试团队", name.getText().toString());
        name.setText("新团队");
        click(rename, R.id.tv_sure);
        // 新团队 has 3 characters, below the 4-character minimum, so it is refused.
        assertEquals("名称长度为4~40个字", dialogMessage());

        // 北京测试团队 has 6 characters, inside the 4 to 40 range.
        name.setText("北京测试团队");
        click(rename, R.id.tv_sure);
        waitUntil("back to the team", () -> shadowOf(rename).peekNextStartedActivity() != null);
        // The rename screen sends the new name back in the TEAMNAME extra.
        assertEquals("北京测试团队", shadowOf(rename).getNextStartedActivity().getStringExtra("TEAMNAME"));
        // Both the team list and the home screen must reload to show the new name.
        waitUntil("team list reloaded", () -> "北京测试团队".equals(text(row(teams.findViewById(R.id.rc_team), 0).findViewById(R.id.tv_team_name))));
        waitUntil("home reloaded", () -> "北京测试团队".equals(text(home.findViewById(R.id.tv_team_name))));
    }

    @Test
    public void accountCentreShowsTheAccountsNameAndKeepsTheCompany() {
        Activity home = login(ADMIN);
        // The account service takes the token with a Bearer prefix.
        String bearer = "Bearer " + UserUtil.getUser(home).getToken();
        PostUserInfo info = new PostUserInfo();
        info.setName("李雷雷");
        // These endpoints take a full URL on each call, built from ACCOUNT.
        api.updateUserInfo(ACCOUNT + "users/update", bearer, info).blockingFirst();
        PostCompany company = new PostCompany();
        company.setCompanyName("某某科技");
        api.updateUserCompany(ACCOUNT + "user/company", bearer, company).blockingFirst();

        Activity user = fromMenu(home, R.id.lin_user);
        waitUntil("the account's name", () -> "李雷雷".equals(text(user.findViewById(R.id.tv_name))));
        // The company is only checked in the stored preferences, through SPUtils.
        waitUntil("the company kept", () -> SPUtils.getCompany(user) != null && "某某科技".equals(SPUtils.getCompany(user).getName()));
    }

    @Test
    public void webPersonalCentreGivesTheTokenUploadsAPhotoAndSignsOut() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity user = fromMenu(login(ADMIN), R.id.lin_user);
        click(user, R.id.rl_base);
        Activity web = next(user);
        WebView page = web.findViewById(R.id.wv_content);
        // The web page is the personal centre, and its bridge must hand it the saved user's token.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("operationType=personal-center"));
        Webview0Press control = (Webview0Press) shadowOf(page).getJavascriptInterface("control");
        assertEquals(UserUtil.getUser(web).getToken(), control.getTokenString());
        // A link to another site starts a browser intent and leaves the page unchanged.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/page");  // another site opens in the browser
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page", browser.getDataString());
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("operationType=personal-center"));
        // A link on account.example loads inside the WebView.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://account.example/profile");  // the site's own pages stay
        assertEquals("https://account.example/profile", shadowOf(page).getLastLoadedUrl());

        // Asks for an image through the bridge as the page would, then answers with a camera
        // photo.
        control.selectImage(1);
        takePhotoFromMenu(web);
        waitUntil("the photo's address handed to the page", () -> shadowOf(page).getLastEvaluatedJavascript() != null);
        // The uploaded photo's path, under uploads/account/ with a numeric name, is passed to the
        // page's setImageUrl.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().matches("javascript:setImageUrl\\('uploads/account/\\d+\\.jpg'\\)"));

        // The bridge's startToLogin clears the saved user and opens the login page.
        control.startToLogin();
        assertEquals(LoginWebActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserUtil.getUser(web));
    }

    @Test
    public void passwordChangeChecksTheInputAndTheCurrentPassword() {
        Activity user = fromMenu(login(ADMIN), R.id.lin_user);
        click(user, R.id.rl_pwd);
        Activity pwd = next(user);
        ((EditText) pwd.findViewById(R.id.et_cur)).setText("654321");
        ((EditText) pwd.findViewById(R.id.et_pwd0)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.et_pwd1)).setText("abc124");
        // The two new passwords differ, so the screen refuses before calling the service.
        click(pwd, R.id.btn_save);
        assertEquals("两次密码输入不一致", text(pwd.findViewById(R.id.tv_error)));

        ((EditText) pwd.findViewById(R.id.et_pwd1)).setText("abc123");
        click(pwd, R.id.btn_save);
        // With matching new passwords, the wrong current one is refused by the service, whose
        // message is shown.
        waitUntil("the service's refusal", () -> "原密码错误".equals(text(pwd.findViewById(R.id.tv_error))));
        ((EditText) pwd.findViewById(R.id.et_cur)).setText("123456");
        click(pwd, R.id.btn_save);
        waitUntil("changed", pwd::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // After the change the old password no longer logs in and the new one does.
        assertNull(server.loginToken(ADMIN, "123456"));
        assertNotNull(server.loginToken(ADMIN, "abc123"));
    }

    @Test
    public void productsShowTheirOpeningStatus() {
        Activity user = fromMenu(login(ADMIN), R.id.lin_user);
        click(user, R.id.rl_product);
        Activity products = next(user);
        View card = row(products.findViewById(R.id.rc_product), 0);
        // The first product's corner image is pro_kai, which marks it as opened.
        assertEquals(R.mipmap.pro_kai, imageRes(card.findViewById(R.id.iv_angle)));
    }
}
