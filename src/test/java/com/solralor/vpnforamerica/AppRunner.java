/*
 * Runs the app end to end inside Robolectric. main launches this class as a JUnit test, which
 * starts the local backend, points ApiClient at it and follows the chain of activities from the
 * launcher. settle drives each screen's main looper until the screen starts another activity or
 * the time runs out, then prints and screenshots it. The next screen comes from what was started,
 * or from tapping the next queued view id when nothing was started. The walk stops after ten
 * screens, when nothing is started, or when an intent leaves the app.
 */
package com.solralor.vpnforamerica;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.openconnect.network.ApiClient;
import backend.BackendServer;

import com.solralor.vpnforamerica.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its user does, with Robolectric as the host: the stand-in backend on a
 * free local port, then the launcher activity (SplashActivity). Each activity the app starts is
 * followed; for each screen reached its class and visible texts are printed and a PNG is written
 * to target/screenshots/. -Dapp.clicks=id1,id2 taps views by id name, one per screen, in order.
 *
 *   mvn -q test-compile exec:java [-Dapp.seconds=8] [-Dapp.clicks=subscribe_btn,serverBtn]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    public static void main(String[] args) {
        // Pre-instrumented jars are turned off unless the property is set on the command line.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(AppRunner.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("AppRunner: " + (result.wasSuccessful() ? "ok" : "failed"));
        // The exit code tells the shell the outcome: 0 for success, 1 for failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        long seconds = Long.getLong("app.seconds", 8);
        String clickList = System.getProperty("app.clicks", "");
        // Splitting an empty string would give one empty id, so an absent property means no
        // clicks.
        ArrayDeque<String> clicks = new ArrayDeque<>(clickList.isEmpty() ? Arrays.asList() : Arrays.asList(clickList.split(",")));
        // Port 0 lets the system pick a free port; the real address comes back from getBaseUrl().
        BackendServer backend = BackendServer.start(0);
        // This must be set before SplashActivity starts, because ApiClient reads the property each
        // time it builds its interface.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.getBaseUrl());
        try {
            Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            int screens = 0;
            // screens++ < 10 caps the walk at ten activities, which stops screens that keep
            // starting each other.
            while (next != null && screens++ < 10) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                next = settle(activity, seconds);
                if (next == null && !clicks.isEmpty()) {
                    // An unknown id name gives 0 and no view. The tap is then skipped, but the
                    // name is still used up and the walk ends.
                    View target = activity.findViewById(activity.getResources().getIdentifier(clicks.poll(), "id", activity.getPackageName()));
                    if (target != null) {
                        target.performClick();
                        next = settle(activity, 2);
                    }
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper until the screen starts another activity or the time is up; prints the screen. */
    private static Intent settle(Activity activity, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        Intent started = null;
        // Wall-clock time bounds the wait. Each idleFor step also moves Robolectric's clock 20 ms,
        // so delayed posts come due, and the sleep gives background threads such as network calls
        // time to finish.
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("   screenshot " + png.getPath());
        // An intent without a component, such as opening a web link, has no activity class to
        // build, so the walk stops there.
        if (started != null && started.getComponent() == null) {
            System.out.println("   opens outside the app: " + started);
            return null;
        }
        return started;
    }

    private static void printTexts(View v) {
        // A hidden view and its whole subtree are skipped, so only texts on screen are printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("   \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
