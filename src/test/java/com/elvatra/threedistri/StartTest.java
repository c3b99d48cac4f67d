/*
 * Runs one Robolectric test that launches the app through Host, lists the home screen's visible
 * texts on standard output and saves a PNG of the drawn window, then destroys the open screens
 * after the test.
 */
package com.elvatra.threedistri;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the manifest's launcher activity against the stand-in server. It prints the
 * first screen's visible texts and writes its screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {

    /**
     * Runs after the test, even a failing one, so no screen or window is left for the next test in
     * this class loader.
     */
    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Host.launch();
        for (String text : Host.texts(activity)) {
            System.out.println(text);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view has a size here only because launch ran setup; the qualifiers give 360 by
        // 640 dp at xxhdpi, three pixels per dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File file = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality of 100 does not affect the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
