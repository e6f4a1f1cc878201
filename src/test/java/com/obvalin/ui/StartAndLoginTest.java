package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvalin.AppTestSupport;
import com.obvalin.util.UserUtil;

import org.junit.Test;

/** J01 launch, J02 sign-in through the account page. */
public class StartAndLoginTest extends AppTestSupport {

    @Test
    public void launchWithoutSavedUserOpensTheLoginPage() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(LoginWebActivity.class, next(welcome).getClass());
    }

    @Test
    public void loginThroughThePageThenLaunchGoesStraightToTheMapList() {
        Activity home = login("13800000001");
        assertEquals(MainMapListActivity.class, home.getClass());
        assertEquals("13800000001", UserUtil.getUser(home).getPhone());

        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(MainMapListActivity.class, next(welcome).getClass());
    }
}
