package com.zaltavia.one.store;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.one.store.fragment.NewHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    /** BootPage, with its permissions granted, opens MainActivity; the home tab fills from the shop. */
    static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BootPage boot = Robolectric.buildActivity(BootPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(boot).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void appStartsFromBootPageToFilledHomeTab() {
        MainActivity main = start();
        RecyclerView newProducts = main.findViewById(R.id.new_product_list);
        waitFor(() -> newProducts.getAdapter().getItemCount() > 0);
        assertEquals(NewHomeFragment.class, main.getSupportFragmentManager().getFragments().get(0).getClass());
    }
}
