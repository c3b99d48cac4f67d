package com.elvatra.threedistri;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.dialog.ToLoginDialog;
import com.elvatra.framework.member.MemberManager;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.x;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;
import org.xutils.http.cookie.DbCookieStore;

import server.StubServer;

/**
 * The tests' host: the stand-in server on the manifest's port, a logged-out start, and waiting
 * for the answers that xUtils posts to the main looper.
 */
public final class Host {
    private static StubServer server;
    /** The lines printed on the server's console, which every class loader shares. */
    private static final List<String> CONSOLE = new ArrayList<>();
    private static final Logger SERVER_CONSOLE = Logger.getLogger("server"); // held, so that it keeps its handler

    static {
        SERVER_CONSOLE.addHandler(new Handler() {
            public void publish(LogRecord record) {
                synchronized (CONSOLE) {
                    CONSOLE.add(record.getMessage());
                }
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    private Host() {
    }

    /** Starts the stand-in server once per class loader; a server already on the port is reused. */
    public static synchronized void startServer() {
        if (server != null) {
            return;
        }
        try {
            server = StubServer.start(Integer.getInteger("server.port", 18765));
        } catch (BindException e) {
            // Another class loader of this test run already serves the port.
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the server and forgets any session left by an earlier test, with the login prompt
     * that an earlier test's activity may still hold open. Answers still on their way to an
     * earlier test arrive first, so that none brings its user back.
     */
    public static void loggedOut() {
        startServer();
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        DbCookieStore.INSTANCE.removeAll();
        x.user().setUserInfo(null);
        try {
            Field prompt = ToLoginDialog.class.getDeclaredField("alertDialog");
            prompt.setAccessible(true);
            prompt.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a seeded user in through the framework, as the login screen does. */
    public static void logIn(String mobile, String password) {
        loggedOut();
        UserInfoEntity user = new UserInfoEntity();
        user.mobile = mobile;
        user.password = password;
        x.user().login(x.app(), MemberManager.LoginType.MOBILE_NO, user, null);
        waitUntil("the login of " + mobile, new Callable<Boolean>() {
            public Boolean call() {
                return x.user().getUserInfo().uid != 0;
            }
        });
    }

    /** The manifest's launcher activity, set up, once its first screen shows the store's categories. */
    public static Activity launch() throws Exception {
        startServer();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        waitForText(activity, "奶粉辅食");
        return activity;
    }

    /**
     * Sets up the screen that the app started last (from any screen), checking that it is of the
     * given class; a screen that an answer starts is waited for.
     */
    public static <T extends Activity> T next(Class<T> type) {
        waitUntil("a screen to start", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        destroy(false); // the screens that closed themselves go first, as on a device
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The code at the end of the last line that the server printed starting with this, e.g. "短信 13500000070". */
    public static String printed(String start) {
        synchronized (CONSOLE) {
            for (int i = CONSOLE.size() - 1; i >= 0; i--) {
                if (CONSOLE.get(i).startsWith(start)) {
                    return CONSOLE.get(i).replaceAll(".* ", "");
                }
            }
        }
        throw new AssertionError("the server printed no \"" + start + "\"");
    }

    /** Sets up the screen that the app started last (as next does), and taps the text once it shows. */
    public static <T extends Activity> T pick(Class<T> type, String text) {
        T screen = next(type);
        waitForText(screen, text);
        click(screen, text);
        return screen;
    }

    /**
     * Waits until no request is in flight and every answer has reached the screens (a screen that loads twice has done so).
     * A request that the app cancels while it is being sent (a list refreshed again) holds its thread until xUtils' read
     * timeout of 15 s: the JDK's connection, closed under it, opens another on which it sends nothing and waits.
     */
    public static void settle() {
        final ThreadPoolExecutor pool;
        try {
            Field executor = HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
            executor.setAccessible(true);
            pool = ((PriorityExecutor) executor.get(null)).getThreadPoolExecutor();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitUntil("the requests to end", 20000, new Callable<Boolean>() {
            public Boolean call() {
                return pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    public static void waitForToast(final String text) {
        waitUntil("the toast \"" + text + "\"", new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Asks for an SMS code and types the one that the server sent to the mobile. */
    public static void typeSmsCode(Activity activity, String mobile, String hint) {
        ShadowToast.reset();
        click(activity, "获取验证码");
        waitForToast("验证码已发送");
        type(activity, hint, printed("短信 " + mobile));
    }

    /** Types into the shown empty field with this hint. */
    public static void type(Activity activity, String hint, String text) {
        View field = find(activity.getWindow().getDecorView(), hint);
        if (!(field instanceof EditText)) {
            fail("no empty field \"" + hint + "\" on screen: " + texts(activity));
        }
        ((EditText) field).setText(text);
    }

    /** Brings a screen back to the front, as when the screen it started closes: its onPause, then its onResume. */
    public static void resume(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen closes itself. */
    public static void waitForFinish(final Activity activity) {
        waitUntil(activity.getClass().getSimpleName() + " to close", new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Destroys the app's screens that are still open, so that their event subscriptions end with the test. */
    public static void closeScreens() {
        destroy(true);
        // and their windows, so that an answer arriving late lays out no view once the test has ended
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    private static void destroy(boolean all) {
        for (Activity activity : new ArrayList<>(MyApp.getActivities())) {
            if (all || activity.isFinishing()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
    }

    /** The root view of the latest dialog, once it shows the text. */
    public static View dialog(final String text) {
        waitUntil("a dialog with \"" + text + "\"", new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
            }
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** As waitForText(activity, text), inside another window's root view (a dialog's or a popup's). */
    public static void waitForText(final View root, final String text) {
        waitUntil("\"" + text + "\" on screen", new Callable<Boolean>() {
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }

    /** Texts (or hints) of the views shown inside the screen; pages beside the current one are left out. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String shown = shown(view);
        if (shown != null && shown.length() > 0) {
            texts.add(shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The trimmed text of a text view, or its hint while it has no text; null for other views. */
    private static String shown(View view) {
        if (!(view instanceof TextView)) {
            return null;
        }
        TextView text = (TextView) view;
        CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
        return shown == null ? null : shown.toString().trim();
    }

    /** Taps the shown view with this text (or hint), or its nearest parent that takes taps (a check box, radio button or other clickable view such as a tab takes its own). */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps a view of the dialog, as click(Activity, String) does. */
    public static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    /** As click(activity, text), inside another window's root view (a dialog's or a popup's). */
    public static void click(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, text);
        if (view == null) {
            fail("no \"" + text + "\" on screen: " + texts(root));
        }
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && !view.isClickable()) {
            if (!(view.getParent() instanceof View)) {
                fail("nothing takes a tap on \"" + text + "\"");
            }
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the shown view with this text (down, then up at its centre), for views that act on touches, not taps. */
    public static void touch(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, text);
        if (view == null) {
            fail("no \"" + text + "\" on screen: " + texts(root));
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the nearest group around the shown text (a list row's own button or check box). */
    public static View near(Activity activity, String text, int id) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no \"" + text + "\" on screen: " + texts(activity));
        }
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    private static View find(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (text.equals(shown(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        waitUntil(what, 10000, condition);
    }

    private static void waitUntil(String what, long millis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
