/*
 * Drives the app's native sign-in, registration, password, nickname, profile, company and intro
 * screens under Robolectric. Each test starts an activity, types into its fields, clicks views and
 * follows the activity it starts next. Results are checked on the screen's text, the latest dialog
 * or toast, the stored user and company, and the test server. The server's smsCode gives the code
 * issued for a key such as reg: plus a phone, and its loginToken is checked for non-null after a
 * phone and password are set. Most tests log a phone in first so screens find a stored user, and
 * they wait for background saves before asserting. The last test opens many screens in turn with
 * shared extras and reports each one that throws.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.util.UserUtil;

import org.junit.Test;

/** Native login, nickname, profile and company, and old screens started directly. */
public class OlderScreensTest extends AppTestSupport {

    @Test
    public void nativeLoginChecksTheFieldsThenOpensTheMapList() {
        LoginActivity login = start(LoginActivity.class);
        // Pressing login with both fields empty must not leave the screen; it only fills the error
        // text view.
        click(login, R.id.btn_login);
        assertEquals("手机号和密码不能为空", ((TextView) login.findViewById(R.id.tv_error)).getText().toString());

        ((EditText) login.findViewById(R.id.et_tel)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.btn_login);
        // With a phone and password filled in, the same button opens the map list, and the stored
        // user now carries the typed phone.
        assertEquals(MainMapListActivity.class, next(login).getClass());
        assertEquals("13800000001", UserUtil.getUser(login).getPhone());
    }

    @Test
    public void trialLoginAsksFirstThenUsesTheSharedAccount() {
        LoginActivity login = start(LoginActivity.class);
        // The trial link first shows a confirmation dialog; only the positive button goes on,
        // after which the stored user is the shared trial phone rather than any typed one.
        click(login, R.id.tv_tiyan);
        pressDialogButton(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainMapListActivity.class, next(login).getClass());
        assertEquals("13000000000", UserUtil.getUser(login).getPhone());
    }

    @Test
    public void nicknameIsCheckedThenSavedOnTheServer() {
        Activity home = login("13800000002");
        // The revise screen runs while the earlier login's screen stays alive, so the saved
        // nickname is read back through that screen's context.
        ReviseNickNameActivity revise = start(ReviseNickNameActivity.class);
        ((EditText) revise.findViewById(R.id.et_nickname)).setText("新名字");
        click(revise, R.id.tv_sure);
        // The save runs in the background, and the screen finishing is the signal that the server
        // accepted the name.
        waitUntil("the nickname saved", revise::isFinishing);
        assertEquals("新名字", UserUtil.getUser(home).getNickname());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Gives the message of the newest dialog only while it is a showing AlertDialog, and ""
     * otherwise, so polling before any dialog appears stays false instead of throwing.
     */
    private static String alert() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d instanceof android.app.AlertDialog && d.isShowing() ? String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage()) : "";
    }

    private static String warn(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_warn)).getText().toString();
    }

    @Test
    public void registerBySmsThenSignInWithTheNewPassword() {
        Register1Activity one = start(Register1Activity.class);
        // A three-digit number fails the format check before the terms are accepted, so only the
        // warning text changes.
        type(one, R.id.edit_phone, "139");
        click(one, R.id.bt_next);
        assertEquals("手机号码格式不正确", warn(one));
        type(one, R.id.edit_phone, "13900000009");
        // Ticking the terms view is needed before next moves on with a well-formed number.
        click(one, R.id.tv_allow);
        click(one, R.id.bt_next);
        Activity two = next(one);
        // The code step reuses the edit_phone id for its code field, and a wrong code keeps it on
        // the same screen with a warning.
        type(two, R.id.edit_phone, "0000");
        click(two, R.id.tv_next);
        assertEquals("验证码输入错误!", warn(two));
        // The real code is read from the server under the reg: key for this phone, as if taken
        // from the SMS.
        type(two, R.id.edit_phone, server.smsCode("reg:13900000009"));
        click(two, R.id.tv_next);
        Activity three = next(two);
        type(three, R.id.edit_name, "新人");
        // A five-digit password is refused with the screen's password rule text; six digits are
        // accepted.
        type(three, R.id.edit_pwd, "12345");
        click(three, R.id.tv_next);
        assertEquals(three.getString(R.string.passowrk_show), warn(three));
        type(three, R.id.edit_pwd, "654321");
        click(three, R.id.tv_next);
        // The reply arrives as a dialog after the network call, so the test polls for it before
        // pressing OK, which opens the login screen.
        waitUntil("the answer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        pressDialogButton(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class, next(three).getClass());
        // The new account proves itself by signing in with the new password on the server.
        assertTrue(server.loginToken("13900000009", "654321") != null);
    }

    @Test
    public void resetForgottenPasswordBySms() {
        RetrievePas1Activity one = start(RetrievePas1Activity.class);
        type(one, R.id.edit_phone, "13800000002");
        click(one, R.id.bt_next);
        Activity two = next(one);
        // Password reset uses the pwd: key, so its code differs from a registration code for the
        // same phone.
        type(two, R.id.edit_phone, server.smsCode("pwd:13800000002"));
        click(two, R.id.tv_next);
        Activity three = next(two);
        type(three, R.id.edit_pwd, "654321");
        click(three, R.id.tv_next);
        // No dialog is asserted here; the test only waits until the server accepts the new
        // password.
        waitUntil("the new password", () -> server.loginToken("13800000002", "654321") != null);
    }

    @Test
    public void olderRegisterPageChecksTheCodeThenCreatesTheAccount() {
        RegisterActivity_ reg = start(RegisterActivity_.class);
        type(reg, R.id.et_reg_phonenum, "13900000008");
        click(reg, R.id.btn_get_valinum);
        // The cast reaches the captcha field declared on RegisterActivity, which is empty until
        // the code request answers.
        waitUntil("the code received", () -> !((RegisterActivity) reg).captcha.isEmpty());
        type(reg, R.id.et_reg_valinum, "0000");
        type(reg, R.id.et_nickname, "旧页新人");
        type(reg, R.id.et_regist_passwd, "654321");
        // A wrong code is caught on the screen: the alert shows the invalid-captcha message and
        // nothing is sent.
        click(reg, R.id.tv_right);
        assertEquals(reg.getString(R.string.phone_valid_captcha), alert());
        pressDialogButton(android.app.AlertDialog.BUTTON_POSITIVE);
        // After dismissing the alert, the code the server issued lets the same submit create the
        // account.
        type(reg, R.id.et_reg_valinum, server.smsCode("reg:13900000008"));
        click(reg, R.id.tv_right);
        waitUntil("the account", () -> server.loginToken("13900000008", "654321") != null);
    }

    @Test
    public void olderPasswordPageChangesThePasswordBySms() {
        login("13800000002");
        EditPersonActivity_ person = start(EditPersonActivity_.class);
        // The change-password row opens a page whose title reads as password change, reusing the
        // registration layout ids.
        click(person, R.id.ll_changepwd);
        Activity pwd = next(person);
        assertEquals("修改密码", ((TextView) pwd.findViewById(R.id.tv_title)).getText().toString());
        type(pwd, R.id.et_reg_phonenum, "13800000002");
        click(pwd, R.id.btn_get_valinum);
        // As on the register page, the code must have arrived before submitting.
        waitUntil("the code received", () -> !((RetrivePwdActivity) pwd).captcha.isEmpty());
        type(pwd, R.id.et_reg_valinum, server.smsCode("pwd:13800000002"));
        type(pwd, R.id.et_regist_passwd, "654321");
        click(pwd, R.id.tv_right);
        waitUntil("the new password", () -> server.loginToken("13800000002", "654321") != null);
    }

    /**
     * Sends one left swipe straight to the activity's own onTouchEvent: down at x 600, move to 450
     * after 20 ms, up at 300 after 40 ms, all at y 300, so 300 pixels leftward.
     */
    private static void flingLeft(Activity a) {
        long t = android.os.SystemClock.uptimeMillis();
        a.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 600, 300, 0));
        a.onTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 450, 300, 0));
        a.onTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, 300, 300, 0));
    }

    @Test
    public void introSlidesFlingThroughToTheMapList() {
        login("13800000001");
        Activity page = start(GuideCreateActivity.class);
        // Each swipe moves to the next intro slide: create, then user, then a third, whose swipe
        // opens the map list.
        flingLeft(page);
        page = next(page);
        assertEquals(GuideUserActiivty.class, page.getClass());
        flingLeft(page);
        page = next(page);
        flingLeft(page);
        assertEquals(MainMapListActivity.class, next(page).getClass());
    }

    @Test
    public void olderNicknamePageSavesTheName() {
        Activity home = login("13800000002");
        EditPersonActivity_ person = start(EditPersonActivity_.class);
        // The person page shows the logged-in phone as the account before any edit.
        assertEquals("13800000002", ((TextView) person.findViewById(R.id.tv_account)).getText().toString());
        click(person, R.id.ll_nickname);
        Activity edit = next(person);
        assertTrue(edit instanceof EditNickNameActivity_);
        type(edit, R.id.et_nickname, "旧页名字");
        click(edit, R.id.tv_finish);
        waitUntil("the nickname saved", edit::isFinishing);
        assertEquals("旧页名字", UserUtil.getUser(home).getNickname());
    }

    @Test
    public void oldMarkerPagesShowTheMarkerAndAskForATitle() {
        Activity home = login("13800000001");
        com.obvalin.bean.DMarker m = new com.obvalin.bean.DMarker();
        m.setTitle("旧标注");
        m.setMarker_attrs(new io.realm.RealmList<>());
        m.setUser(UserUtil.getUser(home));
        // The marker goes in as an extra; the detail page shows its title and an author line made
        // from the user's nickname.
        Activity detail = start(MarkerDetailActivity_.class, new android.content.Intent(home, MarkerDetailActivity_.class).putExtra("DMARKER ", m));
        assertEquals("旧标注", ((TextView) detail.findViewById(R.id.tv_maker_detail_title)).getText().toString());
        assertEquals("作者：" + m.getUser().getNickname(), ((TextView) detail.findViewById(R.id.tv_author)).getText().toString());

        Activity add = start(AddMarkerActivity_.class);
        // Finishing with no text is refused by a toast asking for content.
        click(add, R.id.tv_finish);
        assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordThenSignsOut() {
        login("13800000002");
        RevisePasswordActivity revise = start(RevisePasswordActivity.class);
        // A wrong old password gets a server refusal shown in an alert, polled because it arrives
        // later.
        type(revise, R.id.et_passo, "000000");
        type(revise, R.id.et_passn, "654321");
        click(revise, R.id.tv_finish);
        waitUntil("the refusal", () -> "原密码错误".equals(alert()));
        pressDialogButton(android.app.AlertDialog.BUTTON_POSITIVE);

        // Only the old password is retyped; the new one stays in its field from the first attempt.
        type(revise, R.id.et_passo, "123456");
        click(revise, R.id.tv_finish);
        waitUntil("the new password", () -> server.loginToken("13800000002", "654321") != null);
    }

    @Test
    public void webPagesShowTheirTitleAndPage() {
        Register1Activity register = start(Register1Activity.class);
        // The service link opens a terms page with its title set.
        click(register, R.id.tv_service);
        Activity terms = next(register);
        assertEquals("服务条款", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());

        String url = "https://www.mapservice.example/help.html";
        // The web screen takes its title and address from the title and URL extras and loads that
        // address into its WebView.
        Activity web = start(WebviewActivity.class, new android.content.Intent(terms, WebviewActivity.class).putExtra("title", "帮助").putExtra("URL", url));
        assertEquals("帮助", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void basicProfileSavesNameAndNickname() {
        Activity home = login("13800000002");
        UserBaseActivity base = start(UserBaseActivity.class);
        assertEquals("13800000002", ((TextView) base.findViewById(R.id.tv_phone)).getText().toString());
        // The nick icon must be clicked before the nickname field is edited and saved.
        click(base, R.id.iv_nick);
        type(base, R.id.edit_nick_name, "小王");
        click(base, R.id.btn_save);
        waitUntil("the profile saved", base::isFinishing);
        // The value typed into the nickname field is stored as the user's name.
        assertEquals("小王", UserUtil.getUser(home).getName());
    }

    @Test
    public void companyInfoNeedsALicencePhotoThenSaves() throws java.io.IOException {
        // Camera and storage permissions are granted up front so taking the licence photo is not
        // held up by a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = login("13800000002");
        // Opening the user screen fetches the company record into local storage; the company
        // screen needs it there, hence the wait.
        start(UserActivity.class);
        waitUntil("the company info fetched", () -> com.obvalin.util.SPUtils.getCompany(home) != null);
        UserCompanyActivity company = start(UserCompanyActivity.class);
        type(company, R.id.edit_name, "测绘公司");
        click(company, R.id.btn_save);
        // Saving without a licence photo stops with an error text and the screen stays open.
        assertEquals("请上传营业执照", ((TextView) company.findViewById(R.id.tv_error)).getText().toString());
        click(company, R.id.iv_business);
        // A photo taken through the menu gives the licence image that the later save stores as a
        // non-empty value.
        takePhotoFromMenu(company);
        click(company, R.id.btn_save);
        waitUntil("the company saved", company::isFinishing);
        assertEquals("测绘公司", com.obvalin.util.SPUtils.getCompany(home).getName());
        assertTrue(com.obvalin.util.SPUtils.getCompany(home).getLicenseImg().length() > 0);
    }

    @Test
    public void oldScreensStartDirectly() {
        login("13800000001");
        com.obvalin.bean.DMarker m = new com.obvalin.bean.DMarker();
        m.setId("1");
        m.setTitle("点");
        m.setMarker_layer_id("1");
        m.setLat(30.5);
        m.setLng(114.3);
        m.setMarker_attrs(new io.realm.RealmList<>());
        // The marker belongs to the logged-in user, so screens showing its author find one.
        m.setUser(com.obvalin.util.UserUtil.getUser(org.robolectric.RuntimeEnvironment.getApplication()));
        // A stored company record lets screens that read it start without fetching one.
        com.obvalin.util.SPUtils.saveCompany(org.robolectric.RuntimeEnvironment.getApplication(), "{\"Name\":\"公司\",\"Position\":\"\",\"LicenseImg\":\"\"}");
        java.util.List<String> bad = new java.util.ArrayList<>();
        for (Class<? extends Activity> c : java.util.List.of(EditPersonActivity_.class, ChangeHeaderOfGroupActivity_.class,
                MarkerSearchActivtiy_.class, UpdateTaskActivity_.class, AddMarkerActivity_.class, EditMarkerActivty_.class,
                MarkerDetailActivity_.class, LoginGuidActivity.class, PersonCenterActivity.class, RevisePasswordActivity.class,
                UserBaseActivity.class, UserCompanyActivity.class, GuideCreateActivity.class, GuideUserActiivty.class,
                GuideSettingActivity.class, SortMarkerSearchActivity_.class, SearchResultActivity_.class, RouteActivity_.class,
                PhotoActivity_.class, PicGalleryActivity_.class, DynamicStateActivity_.class, TipsActivity_.class,
                OtherUserActivity_.class, ChooseAnnotationActivity.class, InviteMemberActivity_.class,
                ChoosePeapleToInviteActivity_.class, InputPhoneNumActivity_.class, EditNickNameActivity_.class,
                ChangeAccountActivity_.class, HeatLayerFieldActivity.class,
                InvitPhoneMemberActivity.class, YlsgtEditMarkerActivity.class, WebviewActivity.class, Webview0Activity.class,
                AboutActivity.class, ContactUsActivity.class, ServiceTermActivity.class, Register1Activity.class,
                RetrievePas1Activity.class, RegisterActivity_.class, RetrivePwdActivity_.class)) {
            try {
                // Every screen gets the same marker, picture position, layer type and empty image
                // list extras, so screens that read them find values and others ignore them.
                start(c, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), c).putExtra("DMARKER ", m)
                        .putExtra("PIC_POSITION", 0).putExtra("LAYRYTYPE", "MARKERLAYER").putExtra("MARKER_IMGS", new java.util.ArrayList<com.obvalin.bean.Image>()));
            } catch (Throwable e) {
                // Throwable is caught so an error in one screen is recorded and the loop goes on
                // to the rest.
                e.printStackTrace();
                bad.add(c.getSimpleName() + ": " + e);
            }
        }
        // Joining the failures and comparing with "" makes one failed run list every screen that
        // threw, not just the first.
        assertEquals("", String.join("\n", bad));
        receiversOnlyForThisApp("COOR_MSG_MARKER");  // the marker detail and upload task screens
    }
}
