package com.tormevex.maidassist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.maidassist.activity.LoginActivity;
import com.tormevex.maidassist.utility.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import stub.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in and drives the app's screens the way a user does:
 * start a screen as its caller does, tap its views, and let the main looper run until the answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    /** The server that takes the backend's place, once a test asks for one. */
    private HttpServer replacement;
    /** The network the device had before offline(). */
    private NetworkInfo network;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(BackendServer.PORT);
    }

    @After
    public void stopBackend() {
        server.stop();
        if (replacement != null) {
            replacement.stop(0);
        }
    }

    /** From now on the backend's address is answered by the handler. */
    protected void replaceBackend(HttpHandler handler) throws Exception {
        server.stop();
        replacement = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), BackendServer.PORT), 0);
        replacement.createContext("/", handler);
        replacement.start();
    }

    /** From now on the backend answers every request with HTTP 500 and no body. */
    protected void serverErrors() throws Exception {
        replaceBackend(ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
    }

    /** The device has no network from now on, until online(). */
    protected void offline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The device has the network again that it had before offline(). */
    protected void online() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(network);
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a screen with the given intent (its caller's extras), through onCreate, onStart and onResume. */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent.setClass(context(), cls));
        return controller.setup().get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Runs the main looper, giving the stand-in and background work time, until the condition holds. */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending network answers arrive for a while, for checks that something did not happen. */
    protected void settle() {
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs the user in as the app does after a successful login. */
    protected void signIn(String userId) {
        context().getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE).edit().putString("USERID", userId).commit();
    }

    /** Opens the launcher screen once so that it loads the country lists into TinyDB, as the app does at start. */
    protected void loadCountries() {
        launch(LoginActivity.class);
        waitUntil(() -> !new TinyDB(context()).getListString("name").isEmpty());
    }

    protected void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) {
            fail("no view " + id);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** All visible text under a view, one string. */
    public static String textOf(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** What the screen shows now, snackbars included. */
    protected String screenText(Activity activity) {
        return textOf(activity.getWindow().getDecorView());
    }

    /** The text of the dialog shown last, if it is still showing. */
    protected String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? textOf(d.getWindow().getDecorView()) : "";
    }

    /** The text of a TextView of the screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the screen the activity starts next, and returns the intent it was asked with. */
    protected Intent waitForNext(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** The screen the app asked to start next. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
