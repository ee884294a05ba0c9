/*
 * Drives ActivityMain and its CameraFragment through Robolectric, with cameras registered in
 * ShadowCamera. The tests check the camera screen: failure to open a camera, pausing and
 * restarting the preview, brightness, flipping, light mode, menu navigation, releasing and
 * reopening the camera around pause and resume, renderer rotation and focus mode. Private state is
 * read by reflection through holder, and menu actions reach the activity through selectMenuItem as
 * they would from the options panel. addCamera, fragment and holder are package-visible so
 * StartTest can reuse them.
 */
package com.dalvirio.surya.android.simplemirror.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalvirio.surya.android.simplemirror.R;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The camera screen's features, run on ActivityMain as the app joins it with CameraFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    /**
     * Registers a camera that also offers a 1280x720 preview, larger than the host's default.
     */
    static Camera.Parameters addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
        // The camera is opened only to reach its Parameters and is released again so the fragment
        // can open the same id later; the returned Parameters is what the focus mode test later
        // edits and reads.
        Camera camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        camera.release();
        return parameters;
    }

    static CameraFragment fragment(ActivityMain activity) {
        // ActivityMain adds the fragment at android.R.id.content, so that id finds it.
        return (CameraFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static CameraHolder holder(CameraFragment fragment) {
        // cameraHolder is private, so it is read by reflection; renaming that field breaks these
        // tests.
        return ReflectionHelpers.getField(fragment, "cameraHolder");
    }

    private static ActivityController<ActivityMain> startWithFrontCamera() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        // setup runs create, start and resume, so the camera is already open when the test gets
        // the controller.
        return Robolectric.buildActivity(ActivityMain.class).setup();
    }

    private static void selectMenuItem(ActivityMain activity, int id) {
        // A RoboMenuItem carrying only the id, sent as the options panel would send it, avoids
        // inflating the menu.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(id));
    }

    /**
     * The host's device here can't open any camera, as a device without one.
     */
    @Implements(Camera.class)
    public static class ShadowNoCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            // Every id fails this way, so the fragment's camera open fails during setup.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = ShadowNoCamera.class)
    public void noCamera_finishesActivity() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Without a camera, the activity finishes itself during setup.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playButton_pausesAndRestartsPreview() {
        ActivityMain activity = startWithFrontCamera().get();
        CameraFragment fragment = fragment(activity);
        CameraHolder holder = holder(fragment);
        ImageView button = (ImageView) activity.findViewById(R.id.button_switch_play);
        Camera first = holder.camera;

        long tapped = SystemClock.uptimeMillis();
        button.performClick();
        assertFalse(holder.previewing);
        // Pausing stops the preview but keeps the same camera open.
        assertFalse(shadowOf(first).isReleased());
        assertEquals("Pause", fragment.infoText.getText().toString());
        assertEquals(View.VISIBLE, fragment.infoText.getVisibility());
        assertEquals(R.drawable.ic_play, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The tap locks the button; the loop below shows the lock lasts until about 400 ms after
        // the tap.
        assertFalse(button.isClickable());
        // animation frames move the clock on in steps, so it is checked at each step
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (SystemClock.uptimeMillis() < tapped + 399) {
            assertFalse(button.isClickable());
            looper.idleFor(Duration.ofMillis(1));
        }
        // The loop ends at the first check at or after tapped + 399 ms; one more 1 ms step reaches
        // the point by which the button must be clickable again.
        looper.idleFor(Duration.ofMillis(1));
        assertTrue(button.isClickable());

        button.performClick();
        assertTrue(holder.previewing);
        // Restarting the preview releases the old camera and opens a new one, rather than
        // restarting the first.
        assertTrue(shadowOf(first).isReleased());
        assertNotSame(first, holder.camera);
        assertFalse(shadowOf(holder.camera).isReleased());
        assertEquals("Play", fragment.infoText.getText().toString());
        assertEquals(R.drawable.ic_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void seekBar_setsBrightness() {
        ActivityMain activity = startWithFrontCamera().get();
        CameraFragment fragment = fragment(activity);
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekbar);
        // Brightness starts at 0, which under progress / 100 - 0.5 corresponds to progress 50.
        assertEquals(0f, (float) ReflectionHelpers.getField(fragment.mirrorSettings.brightnessFilter, "brightness"), 1e-6f);
        int[] progress = {0, 100, 50};
        float[] brightness = {-0.5f, 0.5f, 0f};
        for (int i = 0; i < progress.length; i++) {
            // setProgress fires the seek bar listener at once, but only when the value changes,
            // which each step here does: 0 gives -0.5, 100 gives 0.5 and 50 gives 0.
            seekBar.setProgress(progress[i]);
            assertEquals(brightness[i], (float) ReflectionHelpers.getField(fragment.mirrorSettings.brightnessFilter, "brightness"), 1e-6f);
        }
    }

    @Test
    public void flipMenu_togglesMirrorMode() {
        ActivityMain activity = startWithFrontCamera().get();
        CameraFragment fragment = fragment(activity);

        selectMenuItem(activity, R.id.action_flip);
        // Each flip toggles between mode 2 and mode 0, starting from 0, and names the new state in
        // infoText.
        assertEquals(2, fragment.mirrorSettings.mirrorFilter.mirrorMode);
        assertEquals("Flip", fragment.infoText.getText().toString());

        selectMenuItem(activity, R.id.action_flip);
        assertEquals(0, fragment.mirrorSettings.mirrorFilter.mirrorMode);
        assertEquals("Mirror", fragment.infoText.getText().toString());
    }

    @Test
    public void lightMenu_lightsScreenAndFramesPreview() {
        ActivityMain activity = startWithFrontCamera().get();
        View surfaceView = activity.findViewById(R.id.surfaceView);
        View decor = activity.getWindow().getDecorView();

        selectMenuItem(activity, R.id.action_light);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL,
                activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) decor.getBackground()).getColor());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // The same 28 dp rounding as ScreenUtils.dpToPx gives each side margin around the preview.
        int side = Math.round(28 * activity.getResources().getDisplayMetrics().density);
        assertEquals(side, params.leftMargin);
        assertEquals(side, params.rightMargin);
        assertTrue(params.topMargin > 0);

        selectMenuItem(activity, R.id.action_light);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE,
                activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(0xFF000000, ((ColorDrawable) decor.getBackground()).getColor());
        params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // Turning the light off clears all four margins, so the preview fills its parent again.
        assertEquals(0, params.leftMargin + params.topMargin + params.rightMargin + params.bottomMargin);
    }

    @Test
    public void appInfoMenu_startsAppInfo() {
        ActivityMain activity = startWithFrontCamera().get();
        selectMenuItem(activity, R.id.action_appinfo);
        // getNextStartedActivity returns the intent that the menu item launched.
        assertEquals(ActivityAppInfo.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeUp_actsAsBack() {
        ActivityMain activity = startWithFrontCamera().get();
        selectMenuItem(activity, android.R.id.home);
        // Home acts as back and finishes the only activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseAndResume_releaseAndReopenCamera() {
        ActivityController<ActivityMain> controller = startWithFrontCamera();
        CameraHolder holder = holder(fragment(controller.get()));
        Camera first = holder.camera;

        controller.pause();
        // Pause releases the camera and clears holder.camera; resume then opens a new, unreleased
        // one.
        assertTrue(shadowOf(first).isReleased());
        assertNull(holder.camera);

        controller.resume();
        assertNotNull(holder.camera);
        assertFalse(shadowOf(holder.camera).isReleased());
    }

    @Test
    public void rendererRotation_followsCameraAndDisplay() {
        // front camera, sensor 270, display turned 90: (270 + 90) % 360 = 0, mirrored
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        ActivityController<ActivityMain> controller = startWithFrontCamera();
        // The renderer object stays the same across pause and resume, so reading it again after
        // resume shows the recomputed rotation.
        GPUImageRenderer renderer = fragment(controller.get()).gpuImage.renderer;
        assertEquals(Rotation.NORMAL, renderer.getRotation());
        // GPUImage takes a camera's left-right flip as the texture's vertical flip
        assertTrue(renderer.isFlippedVertically());
        assertFalse(renderer.isFlippedHorizontally());

        // the same camera id now reports a back camera, sensor 90, display turned 270:
        // (90 - 270 + 360) % 360 = 180, not mirrored
        controller.pause();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // addCameraInfo replaces id 0's info while paused, so resume reads a back camera.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        controller.resume();
        assertEquals(Rotation.ROTATION_180, renderer.getRotation());
        assertFalse(renderer.isFlippedVertically());
        assertFalse(renderer.isFlippedHorizontally());
    }

    @Test
    public void focusMode_continuousPictureOnlyWhereSupported() {
        Camera.Parameters parameters = addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        // Before continuous picture is offered, the focus mode is auto.
        assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, parameters.getFocusMode());

        controller.pause();
        // Offering continuous picture only takes effect on the next resume, when the camera is
        // opened again and its parameters are set.
        shadowOf(parameters).setSupportedFocusModes(
                Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        controller.resume();
        assertEquals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, parameters.getFocusMode());
    }
}
