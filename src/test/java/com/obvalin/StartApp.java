/*
 * One Robolectric test that walks the app screen by screen from a chosen first activity. Each
 * screen reached is idled for about a second, then dumped and drawn by show; following then waits
 * for the next started activity, until start.screens screens are done or none opens.
 */
package com.obvalin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvalin.ui.LoginWebActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user does (README: "Start the app"): the launcher, or -Dstart.activity, under
 * Robolectric with the replacement server in this JVM. Each screen it reaches is printed as a view tree
 * and saved as target/screens/NN-Name.png. With -Dstart.user=PHONE the run plays the sign-in page for that
 * seed user when the login page opens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void run() throws Exception {
        // An empty user means the login page is only shown, never signed in.
        String user = System.getProperty("start.user", "");
        int screens = Integer.getInteger("start.screens", 4);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(
                System.getProperty("start.activity", "com.obvalin.ui.WelcomeActivity"));
        Activity activity = start(first);
        for (int n = 1; activity != null; n++) {
            show(activity, n);
            if (activity instanceof LoginWebActivity && !user.isEmpty()) {
                WebView web = activity.findViewById(R.id.wv_content);
                ((LoginWebActivity.JsInteration) shadowOf(web).getJavascriptInterface("control"))
                        .setToken(server.loginToken(user, "123456"));
            }
            // The walk ends early when following returns null because nothing started within its
            // wait.
            activity = n < screens ? following(activity) : null;
        }
    }

    /** The screen the given one opens within a few seconds, or null. */
    private Activity following(Activity from) throws InterruptedException {
        // Polls up to 150 times at 20 ms, about three seconds, idling the main looper each round
        // so posted starts can run.
        for (int i = 0; i < 150 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // next takes the started intent off the queue and builds that activity; the peek here only
        // decides whether to go on.
        return shadowOf(from).peekNextStartedActivity() == null ? null : next(from);
    }

    private static void show(Activity activity, int n) throws Exception {
        // Fifty idle-and-sleep rounds, about one second, give answers arriving on other threads
        // time to reach the screen before capture.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        print(root, "  ");
        // Clamped to 1 so that a view not yet laid out still yields a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The two-digit prefix, as in 01-WelcomeActivity.png, keeps the files in the order they
        // were visited.
        File png = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are left out of the dump, and so are all of their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only positive ids whose top byte is 0x7f are looked up by name; any other id prints
        // without one.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
