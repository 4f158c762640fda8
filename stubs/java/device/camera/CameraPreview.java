/*
 * Stand-in for the device camera (a device; this machine has none): a preview view that shows
 * what the lens sees and hands each frame to a callback. What the lens sees is the newest picture
 * in the app's external DCIM folder (getExternalFilesDir(DIRECTORY_DCIM)); while previewing, that
 * picture is shown and delivered as a frame at once and every FRAME_MS after, on the main thread.
 * No picture there: no frame.
 */
package device.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

public class CameraPreview extends ImageView {
    public static final long FRAME_MS = 500;

    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    private FrameCallback callback;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            Bitmap picture = lens();
            if (picture != null) {
                setImageBitmap(picture);
                callback.onFrame(picture);
            }
            if (callback != null) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPreview(FrameCallback callback) {
        stopPreview();
        this.callback = callback;
        post(frame);
    }

    public void stopPreview() {
        callback = null;
        removeCallbacks(frame);
    }

    private Bitmap lens() {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File[] files = dir == null ? null : dir.listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        return newest == null ? null : BitmapFactory.decodeFile(newest.getAbsolutePath());
    }
}
