// Stand-in for the device camera (there is none here): its one frame is the image file named by the system property camera.frame.
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 相机取景的一帧
 */
public final class CameraFrame {
    private CameraFrame() {
    }

    /** The current frame, or null when there is no camera (the property is unset) or the file can't be read. */
    public static Bitmap take() {
        String path = System.getProperty("camera.frame");
        if (path == null) {
            return null;
        }
        try {
            byte[] image = Files.readAllBytes(Paths.get(path));
            return BitmapFactory.decodeByteArray(image, 0, image.length);
        } catch (IOException e) {
            return null;
        }
    }
}
