/*
 * Tests the scan screen with a camera image read from a PNG. frame() draws a 200 by 200 picture,
 * with or without a QR code, and puts its path in the "camera.frame" system property. Because the
 * property is read during the scan, frame() must run before the scan screen opens. noCamera clears
 * the property after each test. A frame holding a URL must start the web screen with that URL, and
 * a blank frame must end in the no-code toast.
 */
package com.elvatra.threedistri.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.activity.user.YhWebActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The camera stand-in's frame is a PNG written here; real pixels need the native graphics mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class QrCodeActivityTest {

    @After
    public void closeScreens() {
        Host.closeScreens();
    }

    /** Points the camera at a white frame holding a QR code of text, or nothing when text is null. */
    private static void frame(String text) throws Exception {
        // With null text the matrix has no bits set, so the loop below paints an all-white frame.
        // Otherwise QRCodeWriter fills a 200 by 200 matrix with the encoded text.
        BitMatrix code = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set bits become black (0) and unset bits become white (0xffffff), which gives
                // the dark-on-light contrast the scan decodes.
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The file goes under target/ relative to the working directory. Its absolute path is
        // stored, so it resolves wherever it is read.
        File file = new File("target/qr-frame.png");
        ImageIO.write(image, "png", file);
        System.setProperty("camera.frame", file.getAbsolutePath());
    }

    @After
    public void noCamera() {
        // Clearing the property keeps one test's frame out of later tests in the same JVM.
        System.clearProperty("camera.frame");
    }

    @Test
    public void scanningAWebAddressOpensItsPage() throws Exception {
        // The frame is written before the launch, so it is already in place when the scan screen
        // starts.
        frame("https://example.com/activity?id=8");
        Host.loggedOut();
        Host.click(Host.launch(), "扫码");
        Host.next(QrCodeActivity.class);
        // The web screen is never run. Its start intent is taken from the application's queue of
        // started activities and checked for its class and its "url" extra.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YhWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/activity?id=8", web.getStringExtra("url"));
    }

    @Test
    public void aFrameWithoutACodeSaysNoneWasFound() throws Exception {
        frame(null);
        Host.loggedOut();
        Host.click(Host.launch(), "扫码");
        Host.next(QrCodeActivity.class);
        // When no code is found the screen only shows a toast, so the latest toast text is what
        // the test checks.
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());
    }
}
