/*
 * Base for Robolectric tests that talk to a local ShopServer on the port of the app's base_url
 * string. The server starts lazily in the first @Before of each test class and stops in
 * @AfterClass. After every test, tearDown drains pending HTTP calls, clears Hawk storage and
 * empties the Bus's receiver list by reflection. waitFor is the shared way to let asynchronous
 * work finish: it pumps the main looper in 10ms steps until a condition holds.
 */
package com.zaltavia.one.store;

import android.net.Uri;
import android.os.Looper;

import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.http.HttpUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop server's stand-in at the app's base_url for each test class, with fresh state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static so that one server serves every test of a class. It is null between classes, which
     * makes the next class's first test start a new one.
     */
    private static ShopServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // Only the port is taken from base_url, so the server listens where the app already
            // sends its requests.
            server = ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /**
     * Lets the test's requests answer and runs what it left queued (ButterKnife's click debouncing
     * resets there), logs out, and drops the Bus receivers of screens the test did not destroy.
     */
    @After
    public void tearDown() throws Exception {
        finishRequests();
        Hawk.deleteAll();
        // Bus keeps its receivers in a private list. Clearing it by reflection drops the
        // registrations of activities that were never destroyed.
        Field receivers = Bus.class.getDeclaredField("receivers");
        receivers.setAccessible(true);
        ((List<?>) receivers.get(Bus.getDefault())).clear();
    }

    /**
     * Waits for the HTTP calls still under way and delivers their answers, so that an answer lands
     * in the test that asked for it and not on the destroyed screens of the next one.
     */
    protected static void finishRequests() throws Exception {
        // HttpUtil's OkHttpClient is private, so reflection is used to reach its dispatcher and
        // count the calls in flight.
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) client.get(HttpUtil.getInstance());
        waitFor(() -> http.dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 0);
    }

    /** With a pause, runs the looper for that many milliseconds whatever the condition says. */
    protected static void waitFor(BooleanSupplier condition, long pauseMillis) {
        // Without a pause the deadline is 10 seconds, and reaching it fails the test. With a pause
        // the deadline is the pause itself, and reaching it just stops the waiting.
        long end = System.currentTimeMillis() + (pauseMillis > 0 ? pauseMillis : 10000);
        while (!condition.getAsBoolean()) {
            if (pauseMillis > 0 && System.currentTimeMillis() >= end) {
                break;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the main looper's clock by 10ms so posted and delayed work runs, then
            // sleeps so that OkHttp's threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs whatever the last step, or the satisfied condition, left queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
