/*
 * Covers how the app starts and how a user signs in and out. WelcomeActivity sends a launch with
 * no saved user to LoginWebActivity, and a launch after login straight to MainMapListActivity. The
 * login page's JavaScript bridge tries WeChat sign-in. Both the settings logout and the trial
 * account's home dialog clear the saved user, as UserUtil.getUser shows, and return to the login
 * page.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.util.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Launch, sign-in through the account page, WeChat sign-in and sign-out. */
public class StartAndLoginTest extends AppTestSupport {

    @Test
    public void launchWithoutSavedUserOpensTheLoginPage() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // With no saved user, launch goes to the login page.
        assertEquals(LoginWebActivity.class, next(welcome).getClass());
    }

    @Test
    public void loginThroughThePageThenLaunchGoesStraightToTheMapList() {
        Activity home = login("13800000001");
        assertEquals(MainMapListActivity.class, home.getClass());
        assertEquals("13800000001", UserUtil.getUser(home).getPhone());

        // The user saved by login makes the next launch skip the login page.
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(MainMapListActivity.class, next(welcome).getClass());
    }

    @Test
    public void weChatLoginReportsThatNoClientIsInstalled() {
        LoginWebActivity login = start(LoginWebActivity.class);
        WebView web = login.findViewById(R.id.wv_content);
        ((LoginWebActivity.JsInteration) shadowOf(web).getJavascriptInterface("control")).wxLogin();
        waitUntil("the auth answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // Only the message's prefix is fixed; the rest of the text is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录授权失败"));
    }

    @Test
    public void logoutFromSettingsForgetsTheUser() {
        Activity home = login("13800000001");
        click(home, R.id.iv_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.lin_set));
        Activity settings = next(home);

        click(settings, R.id.tv_logout);
        // The logout confirmation is found by its message text before its positive button is
        // pressed.
        pressDialogButton(settings.getString(R.string.confirm_logout), AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginWebActivity.class, next(settings).getClass());
        assertNull(UserUtil.getUser(settings));
    }

    @Test
    public void trialAccountGivesUpFromTheHomeMenu() {
        Activity home = login("13000000000");
        // For the trial account, the more button leads to the tourist dialog answered below rather
        // than to the menu.
        click(home, R.id.iv_more);
        // the team list may open its VIP notice after this dialog
        pressDialogButton(home.getString(R.string.tourist), AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginWebActivity.class, next(home).getClass());
        assertNull(UserUtil.getUser(home));
    }
}
