/*
 * Robolectric tests of the address screens: the list that hands a chosen address back over Bus and
 * closes, adding a default address through the area picker, and editing then deleting an address.
 * Each test puts a user id in Hawk, opens AddressActivity and waits for the exact number of rows
 * the server holds for that user. It then drives EditorAddressActivity and pauses and resumes the
 * list to read the server's new state. The expected texts and counts depend on the test server's
 * data for users 1, 2 and 3.
 */
package com.zaltavia.one.store.address;

import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.AddressEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.zaltavia.one.store.Steps.find;
import static com.zaltavia.one.store.Steps.open;
import static com.zaltavia.one.store.Steps.rows;
import static com.zaltavia.one.store.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestCase {

    /**
     * A Bus subscriber that records the AddressEntity posted while it is registered.
     */
    public static class Receiver {
        AddressEntity chosen;

        @BusReceiver
        public void onAddress(AddressEntity address) {
            // Each post overwrites the field, so only the latest address is kept.
            chosen = address;
        }
    }

    /**
     * The list is looked up through the controller on every call, so it is found again after a
     * pause and resume.
     */
    private static RecyclerView listOf(ActivityController<AddressActivity> screen) {
        return screen.get().findViewById(R.id.address_list);
    }

    /** Opens the address list and waits for the user's addresses. */
    private static ActivityController<AddressActivity> list(int count) {
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup();
        // Waiting on an exact count keeps the test from going on while the list is empty or only
        // partly loaded.
        waitFor(() -> rows(listOf(list)).size() == count);
        return list;
    }

    /** Back on the list, which loads the addresses again. */
    private static List<AddressEntity> reload(ActivityController<AddressActivity> list) {
        // A copy taken before the reload, so the comparison below is against the old contents.
        List<AddressEntity> before = new ArrayList<>(rows(listOf(list)));
        // Pausing and resuming brings the list back to the foreground, the point at which it loads
        // again.
        list.pause().resume();
        // The wait ends only once the rows differ from before, so every caller changes the
        // server's data first; a reload that returns equal rows never satisfies it.
        waitFor(() -> !rows(listOf(list)).equals(before));
        return rows(listOf(list));
    }

    /** Taps the row's edit icon, which is shown, and builds the editor it opens. */
    private static EditorAddressActivity edit(SuperTextView row) {
        // Checking isShown first makes the test fail plainly when the icon is hidden, rather than
        // clicking a view the user cannot see.
        assertTrue(row.getRightIconIV().isShown());
        return open(row.getRightIconIV(), EditorAddressActivity.class);
    }

    @Test
    public void choosingAnAddressHandsItBackAndCloses() {
        Hawk.put("user_id", "1");
        ActivityController<AddressActivity> list = list(2);
        // Row 1 needs a holder before its view can be clicked.
        waitFor(() -> listOf(list).findViewHolderForAdapterPosition(1) != null);
        Receiver receiver = new Receiver();
        // The receiver is registered only around the click and unregistered in finally, so a
        // failure leaves nothing on the shared default Bus.
        Bus.getDefault().register(receiver);
        try {
            listOf(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        } finally {
            Bus.getDefault().unregister(receiver);
        }
        // assertSame requires the very row object to be posted, not an equal copy.
        assertSame(rows(listOf(list)).get(1), receiver.chosen);
        assertEquals("世纪大道 8 号", receiver.chosen.getDetail());
        // Choosing an address also finishes the list screen.
        assertTrue(list.get().isFinishing());
    }

    /** A new address with its area from the province picker, saved as the default. */
    @Test
    public void addsADefaultAddressWithTheAreaPicker() {
        Hawk.put("user_id", "3");
        // User 3 starts with one address, so the new one is expected as row 1.
        ActivityController<AddressActivity> list = list(1);
        EditorAddressActivity editor = open(list.get().findViewById(R.id.add_address), EditorAddressActivity.class);
        ((TextView) editor.findViewById(R.id.user_name)).setText("王五");
        ((TextView) editor.findViewById(R.id.user_mobile)).setText("13800000003");
        ((TextView) editor.findViewById(R.id.address_detail)).setText("长安街 1 号");
        editor.findViewById(R.id.choose_area).performClick();
        // The picker is confirmed without scrolling, so its initial choice is taken; the area row
        // then shows province, city and district run together.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text("确定")).performClick();
        assertNotNull(find(editor.findViewById(R.id.choose_area), text("北京市北京市东城区")));
        ((Switch) find(editor.findViewById(R.id.super_switch_tv), v -> v instanceof Switch)).setChecked(true);
        // Idling lets the switch's change handling and any posted work run before save reads the
        // form.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.save).performClick();
        // The editor finishes once saving completes, and only then is the toast checked.
        waitFor(editor::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        List<AddressEntity> rows = reload(list);
        assertEquals(2, rows.size());
        assertEquals("北京市", rows.get(1).getProvince());
        assertEquals("东城区", rows.get(1).getDistrict());
        assertTrue(rows.get(1).isDefault());
        // The old address is no longer default once the new one is saved as default.
        assertFalse(rows.get(0).isDefault());
    }

    @Test
    public void editsThenDeletesAnAddress() {
        Hawk.put("user_id", "2");
        ActivityController<AddressActivity> list = list(1);
        // The first row needs a holder before its edit icon can be reached.
        waitFor(() -> listOf(list).findViewHolderForAdapterPosition(0) != null);
        SuperTextView row = listOf(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address);
        EditorAddressActivity editor = edit(row);
        TextView detail = editor.findViewById(R.id.address_detail);
        assertEquals("科技园 2 栋", detail.getText().toString());
        detail.setText("科技园 3 栋");
        editor.findViewById(R.id.save).performClick();
        waitFor(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Editing only the detail text leaves the district as it was.
        AddressEntity edited = reload(list).get(0);
        assertEquals("科技园 3 栋", edited.getDetail());
        assertEquals("南山区", edited.getDistrict());

        // The reload rebuilt the rows, so the holder is looked up again instead of keeping the old
        // row reference.
        waitFor(() -> listOf(list).findViewHolderForAdapterPosition(0) != null);
        row = listOf(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address);
        // The row shows province, city, district and detail joined with no separator.
        assertNotNull(find(row, text(edited.getProvince() + edited.getCity() + "南山区科技园 3 栋")));
        EditorAddressActivity again = edit(row);
        ((CommonTitleBar) again.findViewById(R.id.toolbar)).getRightTextView().performClick();
        waitFor(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // User 2 had one address, so deleting it leaves the list empty; reload's change check
        // holds because one row went to none.
        assertTrue(reload(list).isEmpty());
    }
}
