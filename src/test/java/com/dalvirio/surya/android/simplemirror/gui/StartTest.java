/*
 * Launches ActivityMain as on a device with one front camera, draws its window into a bitmap saved
 * as a PNG, then checks the start state. The action bar is shown without a title, the seek bar is
 * visible and the info text is hidden. Camera 0 is open with a 1280x720 preview.
 */
package com.dalvirio.surya.android.simplemirror.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.View;

import com.dalvirio.surya.android.simplemirror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, with a front camera, and writes a screenshot to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void start_showsCameraScreenWithFrontCamera() throws Exception {
        CameraFragmentTest.addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();

        View decor = activity.getWindow().getDecorView();
        // Native graphics mode gives the decor real drawn pixels; createBitmap throws if setup
        // left the decor with zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws; PNG is lossless, so
        // quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CameraFragment fragment = CameraFragmentTest.fragment(activity);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertNull(activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seekbar).getVisibility());
        assertEquals(View.GONE, fragment.infoText.getVisibility());
        Camera camera = CameraFragmentTest.holder(fragment).camera;
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertFalse(shadowOf(camera).isReleased());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // 1280x720, added by addCamera, is chosen over the host's default sizes because it is the
        // largest.
        assertEquals(1280, size.width);
        assertEquals(720, size.height);
    }
}
