package com.zaltavia.one.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screens, for the job tests. */
public final class Steps {
    private Steps() {
    }

    /** The next activity started by anything, waiting for it when it follows an HTTP answer or a route interceptor. */
    public static Intent nextStarted() {
        AppTestCase.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the view and builds the screen that click started. */
    public static <T extends Activity> T open(View view, Class<T> screen) {
        view.performClick();
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static void clickItem(RecyclerView list, int position) {
        AppTestCase.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    public static void waitForToast(String text) {
        AppTestCase.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone into user_name, taps code_view and returns the code the server texted (printed on stdout). */
    public static String smsCode(Activity screen, String phone) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ((TextView) screen.findViewById(R.id.user_name)).setText(phone);
            screen.findViewById(R.id.code_view).performClick();
            waitForToast("验证码已发送");
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("\\[SMS] to " + phone + ": 您的验证码是 (\\d{6})").matcher(printed.toString());
        assertTrue(m.find());
        return m.group(1);
    }
}
