package com.elvatra.threedistri;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvatra.framework.x;

import java.io.IOException;
import java.net.BindException;
import java.util.concurrent.Callable;

import org.xutils.http.cookie.DbCookieStore;

import server.StubServer;

/**
 * The tests' host: the stand-in server on the manifest's port, a logged-out start, and waiting
 * for the answers that xUtils posts to the main looper.
 */
public final class Host {
    private static StubServer server;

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

    /** Starts the server and forgets any session left by an earlier test. */
    public static void loggedOut() {
        startServer();
        DbCookieStore.INSTANCE.removeAll();
        x.user().setUserInfo(null);
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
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
