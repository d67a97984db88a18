/*
 * Runs as a command-line program: main makes sure the provider API server answers on the fixed
 * port, runs the one test of this class through JUnitCore and exits with 0 only when it passed.
 * The test builds the activity from the launcher intent, then up to three times waits for the next
 * activity the app starts and builds that one. After each screen has had about two seconds of
 * main-thread idling, show prints every visible non-empty TextView as a tree indented by depth.
 */
package com.solrenex.ipvanisi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ProviderApiServer;

/**
 * Starts the app as Android would, under Robolectric: the manifest's Application, then the
 * launcher intent; follows each activity the screen starts and prints the texts of the visible
 * views. The provider's API stand-in (stubs/server) is started on 127.0.0.1:18480, where the app's
 * settings point, unless one already runs there. Not named *Test, so Surefire leaves it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Used both to probe for a running server and to start one.
     */
    private static final int PORT = 18480;

    public static void main(String[] args) throws IOException {
        // A value given on the command line wins; otherwise the default is set before JUnitCore
        // creates the Robolectric runner that reads it.
        if (System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", "LEGACY");
        }
        // Probing by connecting first avoids starting a second server on a port already in use.
        if (!listening()) {
            // The server and protocol lists are the app's own raw resources; 30L * 24 * 3600 is
            // thirty days in seconds, and the account's last value is one year from now in epoch
            // seconds.
            new ProviderApiServer(read("src/main/res/raw/servers"), read("src/main/res/raw/protocols"), 30L * 24 * 3600)
                    .addAccount("user@example.test", "secret-password", 2, 2, System.currentTimeMillis() / 1000 + 365L * 24 * 3600)
                    .start(PORT);
            System.out.println("Provider API stand-in on 127.0.0.1:" + PORT + " (user@example.test / secret-password)");
        }
        Result r = new JUnitCore().run(StartApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName());
        Activity activity = show(launch);
        // The splash moves on once the SDK is ready; follow what it (and the next screen) start.
        for (int i = 0; i < 3; i++) {
            Intent next = null;
            // Polls up to 100 times at 100 ms, about ten seconds, idling the main looper so posted
            // work runs, until the application records a started activity.
            for (int wait = 0; wait < 100 && next == null; wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            // No further start within the wait ends the walk without a failure.
            if (next == null) break;
            activity = show(next);
        }
    }

    private static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume before it is printed.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Activity: " + cls.getName());
        print(activity.getWindow().getDecorView(), 1);
        return activity;
    }

    private static void print(View v, int depth) {
        // An invisible view hides its whole subtree, so none of its children are printed.
        if (v.getVisibility() != View.VISIBLE) return;
        // Two spaces per level of depth; a TextView is printed and, if it is also a ViewGroup, its
        // children after it.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    private static boolean listening() {
        // A completed connection means something is listening; try-with-resources closes the probe
        // socket at once.
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String read(String path) throws IOException {
        // The path is resolved against the working directory, so main has to be run from the
        // module's root.
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
