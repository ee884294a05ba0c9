/*
 * Registers cameras in Robolectric's ShadowCamera and checks how CameraUtil finds the first front
 * camera id and chooses a preview size.
 */
package com.dalvirio.surya.android.common.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilTest {

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void findFrontCameraId_firstFrontOrMinusOne() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        // With only a back camera there is no front one, reported as -1; with ids 1 and 2 both
        // front, the lower id 1 wins.
        assertEquals(-1, CameraUtil.findFrontCameraId());
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        addCamera(2, Camera.CameraInfo.CAMERA_FACING_FRONT);
        assertEquals(1, CameraUtil.findFrontCameraId());
    }

    @Test
    public void getLargestPreviewSize_largestArea() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Camera camera = Camera.open(0);
        shadowOf(camera.getParameters()).addSupportedPreviewSize(1024, 1024);
        shadowOf(camera.getParameters()).addSupportedPreviewSize(1280, 720);
        // Area decides, not width: 1024x1024 is 1,048,576 pixels against 921,600 for 1280x720.
        Camera.Size size = CameraUtil.getLargestPreviewSize(camera);
        assertEquals(1024, size.width);
        assertEquals(1024, size.height);
    }
}
