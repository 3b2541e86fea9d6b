/*
 * Drives app start from BootPage through the permission request to MainActivity; MineTest and
 * RunApp reuse start(). Robolectric records the permission request as a started activity with
 * ACTION_REQUEST_PERMISSIONS. The test grants those permissions in the shadow application and then
 * calls the result callback itself, since no real dialog answers it.
 */
package com.zaltavia.one.store;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.one.store.fragment.NewHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    /** BootPage asks for its permissions and, once the user grants them, opens MainActivity; the home tab fills from the shop. */
    static MainActivity start() {
        BootPage boot = Robolectric.buildActivity(BootPage.class).setup().get();
        // The system's permission dialog opens, and the user grants all it asks for.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(boot).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(boot).getLastRequestedPermission();
        // Granting in the shadow application keeps later permission checks consistent with the
        // results handed to the callback below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // All zeros: PERMISSION_GRANTED for each permission asked for.
        boot.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Moves the main looper two seconds ahead, so anything BootPage scheduled within that
        // delay runs before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(boot).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the intent BootPage sent, so it receives whatever extras
        // BootPage put in it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void appStartsFromBootPageToFilledHomeTab() {
        MainActivity main = start();
        RecyclerView newProducts = main.findViewById(R.id.new_product_list);
        waitFor(() -> newProducts.getAdapter().getItemCount() > 0);
        // The first fragment the manager holds is the home page.
        assertEquals(NewHomeFragment.class, main.getSupportFragmentManager().getFragments().get(0).getClass());
    }
}
