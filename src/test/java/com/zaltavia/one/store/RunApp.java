/*
 * Lays the main screen out at a fixed 720 by 1280 size, prints every visible text in the view
 * tree, then draws the tree into a bitmap of the same size and saves it as a PNG. NATIVE graphics
 * mode is what lets the drawing produce real pixels in the saved file.
 */
package com.zaltavia.one.store;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the shop server's stand-in and the app from its launcher, BootPage
 * then MainActivity; prints the texts on screen and writes target/screenshots/run-app.png.
 * Not picked up by a plain `mvn test` (Surefire includes *Test classes).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTestCase {
    @Test
    public void run() throws Exception {
        MainActivity main = StartTest.start();
        // The condition never holds, so waitFor spends the whole 3000 given, letting pending loads
        // settle before layout.
        waitFor(() -> false, 3000);
        View root = main.getWindow().getDecorView();
        // Measuring and laying out the tree at the bitmap's exact size makes draw fill the 720 by
        // 1280 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("Running MainActivity under Robolectric; texts on screen:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/run-app.png");
        // mkdirs creates target/screenshots when it is missing; its result is ignored because it
        // also returns false when the folder already exists.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks depth-first, printing a parent before its children; isShown skips text views hidden
     * themselves or by any ancestor.
     */
    private static void printTexts(View v) {
        if (v instanceof TextView && v.isShown()) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
