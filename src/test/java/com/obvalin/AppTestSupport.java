package com.obvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.ui.BaseMapActivity;
import com.obvalin.ui.LoginWebActivity;
import com.obvalin.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import stubserver.StubServer;

/** Base of the job tests: the replacement server in this JVM, a clean store, and the waits the app's threads need. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        // The app's crash reporter (Bugly) ends the process on an uncaught exception, as a device would, and here
        // that is the test JVM with every later test: such an exception is printed instead, as the JVM does.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server = StubServer.start();
        server.reset();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        // a fresh start of the app: the clock restarts each test, so the click guard forgets the last test's clicks
        ReflectionHelpers.setStaticField(Util.class, "lastClickTime", -500L);
        // and a fresh image loader: a load the last test left in flight was answered on its main looper, now reset
        ReflectionHelpers.callStaticMethod(com.bumptech.glide.Glide.class, "tearDown");
        ReflectionHelpers.setField(com.bumptech.glide.manager.RequestManagerRetriever.get(), "applicationManager", null);
        // and a fresh file provider: it keeps the last test's storage folder, which each test makes anew
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        com.obvalin.service.impl.MapService.getInstance().release();  // no map held over from a test that created one and never opened it
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();  // an app's exception on leaving a screen fails the test
        }
        started.clear();
    }

    /** Ends a screen that finished, as the system does: paused, stopped and destroyed. */
    protected void destroy(Activity finished) {
        assertTrue(finished.isFinishing());
        for (ActivityController<?> c : started) if (c.get() == finished) c.pause().stop().destroy();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The activity the given one started last, created and resumed as the system would. */
    protected Activity next(Activity from) {
        waitUntil("an activity started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the map at the index of the home list, scrolled to as a user would; returns the screen it opens. */
    protected Activity openMapRow(Activity home, int index) {
        RecyclerView list = home.findViewById(R.id.rc_view);
        waitUntil("map row " + index, () -> list.getChildCount() > 0 && list.getAdapter().getItemCount() > index);
        list.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rl_all));
        return next(home);
    }

    /** Signs in and opens the first map of the home list, once it has loaded. */
    protected BaseMapActivity openFirstMap(String phone) {
        BaseMapActivity map = (BaseMapActivity) openMapRow(login(phone), 0);
        waitUntil("the map loaded", map::getSaveMapInfoStatus);
        return map;
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the camera app: writes a photo where the activity asked for one, then answers RESULT_OK. */
    protected static void takePhoto(Activity asker) throws IOException {
        Intent camera = shadowOf(asker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = cameraOutput(asker, camera)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(asker).receiveResult(camera, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where the camera app writes: a content address that the app lends it, as Android 7 and later require. */
    protected static OutputStream cameraOutput(Activity asker, Intent camera) throws IOException {
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ContentResolver.SCHEME_CONTENT, output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        return asker.getContentResolver().openOutputStream(output);
    }

    /** "Take photo" in the picture menu shown last, then the camera. */
    protected static void takePhotoFromMenu(Activity asker) throws IOException {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo));
        takePhoto(asker);
    }

    /** Only this app can send the action: every receiver registered for it is not exported. */
    protected static void receiversOnlyForThisApp(String action) {
        int found = 0;
        for (ShadowApplication.Wrapper r : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (r.intentFilter.hasAction(action)) {
                assertEquals(action, Context.RECEIVER_NOT_EXPORTED, r.flags & Context.RECEIVER_NOT_EXPORTED);
                found++;
            }
        }
        assertTrue(action, found > 0);
    }

    /** Plays the system's permission dialog: the user allows what the screen asked for last, and the answer comes back. */
    protected static void allow(Activity asker) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(asker).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(asker).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        asker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the sign-in page does: a token from the account service handed to the page's bridge. */
    protected Activity login(String phone) {
        LoginWebActivity login = start(LoginWebActivity.class);
        String token = server.loginToken(phone, "123456");
        assertTrue("seed user " + phone, token != null);
        WebView web = login.findViewById(R.id.wv_content);
        ((LoginWebActivity.JsInteration) shadowOf(web).getJavascriptInterface("control")).setToken(token);
        return next(login);
    }

    /** Clicks a view as a user would: after a pause, so the app's fast-click guard lets it through. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("view " + id + " shown", view != null);
        click(view);
    }

    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the alert dialog shown last (progress dialogs aside). */
    protected static void pressDialogButton(int which) {
        pressDialogButton(null, which);
    }

    /** The same, for the shown alert dialog with this message (another may have opened after it). */
    protected static void pressDialogButton(String message, int which) {
        AlertDialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
                    && (message == null || message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))) shown = (AlertDialog) d;
        }
        assertTrue("an alert dialog is shown", shown != null);
        click(shown.getButton(which));
    }
}
