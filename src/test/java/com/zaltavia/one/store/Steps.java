/*
 * Static helpers that drive app screens under Robolectric the way a user would, and read back what
 * they show. Clicks and swipes go straight to views. The helpers then take the next started intent
 * from the application's shadow, build the screen it names, or wait until a list row, a toast or
 * an HTTP answer appears. The tree helpers texts, find and text walk a view hierarchy recursively.
 * call and smsCode turn callback-style server requests and printed SMS codes into plain return
 * values. All state lives in Robolectric's shadows and in System.out, so the helpers are meant to
 * run one after another on the test thread.
 */
package com.zaltavia.one.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screens, for the job tests. */
public final class Steps {
    /**
     * Private constructor: the class holds only static helpers and is never instantiated.
     */
    private Steps() {
    }

    /** The next activity started by anything, waiting for it when it follows an HTTP answer or a route interceptor. */
    public static Intent nextStarted() {
        // peek leaves the intent queued, so the wait does not use it up; get on the next line
        // removes it, and a later call sees the intent queued after it.
        AppTestCase.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the view and builds the screen that click started. */
    public static <T extends Activity> T open(View view, Class<T> screen) {
        view.performClick();
        Intent next = nextStarted();
        // Fails at once if the click started a different screen, before anything is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned screen is laid
        // out and in the foreground.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Binds the row view shown at position from to the item at position to, as the list does when it reuses a view while
     * scrolling: the recycler lets go of the holder's adapter first, so the new bind also gives it its new position.
     */
    public static View rebind(RecyclerView list, int from, int to) throws ReflectiveOperationException {
        // Null if the row at from is not laid out, and the lines below then throw, so the caller
        // must make sure that row is on screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        // The field is private to RecyclerView, so it is read by name through reflection; a
        // RecyclerView without that field makes this throw NoSuchFieldException.
        Field adapter = RecyclerView.ViewHolder.class.getDeclaredField("mBindingAdapter");
        adapter.setAccessible(true);
        // Only the adapter link is cleared: the holder keeps its view, so any text or photo left
        // from the old item stays unless the new bind resets it, which is what callers check.
        adapter.set(holder, null);
        list.getAdapter().bindViewHolder(holder, to);
        // This is the same view object as before, so a reference the caller already holds now
        // shows the item at position to.
        return holder.itemView;
    }

    /** Scrolls the list to its end and pulls the refresh layout up, as a finger does to load the next page. */
    public static void pullUp(RecyclerView list, View refreshLayout) {
        // The last index is the count minus one; for example, 20 rows scroll to index 19.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // canScrollVertically(1) is false once nothing is left below, so the drag starts with the
        // list at its end.
        AppTestCase.waitFor(() -> !list.canScrollVertically(1));
        // The drag runs from 90% of the height to 10%: on a layout 1000 px tall, from y 900 up to
        // y 100, a swipe of 800 px.
        float x = refreshLayout.getWidth() / 2f, low = refreshLayout.getHeight() * 0.9f, high = refreshLayout.getHeight() * 0.1f;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, low, 0));
        // A short 20 px step comes before the long move, so the layout sees the drag begin before
        // the jump to high.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, low - 20, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, high, 0));
        // All events share the timestamp t; the release at high ends the gesture.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, high, 0));
    }

    /** Taps the row at the position once the list has laid it out. */
    public static void clickItem(RecyclerView list, int position) {
        // A position the list never lays out gets no holder, so the position must be one the list
        // will show.
        AppTestCase.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Clicks and runs the main looper, which also re-arms ButterKnife's one-click-per-frame guard. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts shown in the view, joined with "|". */
    public static String texts(View view) {
        // A TextView counts as a leaf: its own text is returned with no trailing separator.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // For a view that is neither a TextView nor a ViewGroup the loop never runs and the result
        // is "". Each child adds its text plus '|', so a group always ends in '|' and an empty
        // child still adds a separator: a group holding TextViews "a" and "" gives "a||".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return text.toString();
    }

    /** The first view in the tree (the root included) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        // The search is depth-first in child order: a parent is tested before its children, and
        // the first hit ends the search.
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first view that is an instance of type, already cast, or null, because
     * Class.cast passes null through.
     */
    public static <T> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /**
     * Matches a TextView whose shown characters equal text exactly; contentEquals compares against
     * any CharSequence, so styled text still matches.
     */
    public static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /**
     * Works only when the adapter is a BaseQuickAdapter, and the cast to T is unchecked, so a
     * wrong T fails only when an element is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Sends the request to the server and returns its answer. */
    public static JSONObject call(Consumer<HttpHandler> request) {
        // A one-element array lets the lambda store the answer; if the request never calls back,
        // or calls back with null, the wait condition stays false.
        String[] out = new String[1];
        // The handler only stores the raw answer text; parsing waits until that text has arrived.
        request.accept(r -> out[0] = r);
        AppTestCase.waitFor(() -> out[0] != null);
        return JSON.parseObject(out[0]);
    }

    /** The logged-in user orders the lines (JSON, as checkout sends them) to the default address; returns the order number. */
    public static String placeOrder(String lines) {
        // Two round trips: first the default address of the user id stored in Hawk, then an order
        // against that address's id, with "" passed as the second argument as it stands.
        String addressId = call(h -> ApiMethodFactory.getInstance().getDefaultAddress(Hawk.get("user_id"), h)).getJSONObject("data").getString("id");
        // The order number is the answer's data field, read as a string.
        return call(h -> ApiMethodFactory.getInstance().onSubmitNormalOrder_V1(addressId, "", lines, h)).getString("data");
    }

    public static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with this text no longer counts
        // once another one has been shown.
        AppTestCase.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone into user_name, taps code_view and returns the code the server texted (printed on stdout). */
    public static String smsCode(Activity screen, String phone) {
        // The form steps run inside the capturing overload, so whatever is printed while the code
        // is requested gets collected.
        return smsCode(phone, () -> {
            ((TextView) screen.findViewById(R.id.user_name)).setText(phone);
            screen.findViewById(R.id.code_view).performClick();
            // Waiting for the confirmation toast keeps stdout redirected until the send has
            // completed.
            waitForToast("验证码已发送");
        });
    }

    /** The code the server texted to the phone while asking ran. */
    public static String smsCode(String phone, Runnable asking) {
        // The real stdout is kept so that it can be put back.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            asking.run();
        } finally {
            // Restored in finally even when asking throws, so later output goes to the console
            // again.
            System.setOut(out);
        }
        // phone goes into the pattern unquoted, so it is expected to be plain digits. The code is
        // exactly six digits after the fixed prefix: a printed line for the phone ending in 123456
        // yields "123456".
        Matcher m = Pattern.compile("\\[SMS] to " + phone + ": 您的验证码是 (\\d{6})").matcher(printed.toString());
        // find takes the first match, so when several codes were printed for the phone the
        // earliest one is returned; no match fails the test.
        assertTrue(m.find());
        return m.group(1);
    }
}
