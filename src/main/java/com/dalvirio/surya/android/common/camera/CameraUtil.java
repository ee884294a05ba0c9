/*
 * Static helpers for finding the front camera and the largest preview size.
 */
package com.dalvirio.surya.android.common.camera;

import android.hardware.Camera;

public final class CameraUtil {
    private static String TAG = "camera_util";

    /**
     * Returns the index of the first front-facing camera, or -1 if there is none; one CameraInfo
     * is refilled on each pass.
     */
    public static int findFrontCameraId() {

        int id = -1;
        int numberOfCameras = Camera.getNumberOfCameras();

        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
                break;
            }
        }
        return id;
    }

    /**
     * Returns the supported preview size with the largest area.
     */
    public static Camera.Size getLargestPreviewSize(Camera camera) {
        Camera.Size largest = null;
        for (Camera.Size size : camera.getParameters().getSupportedPreviewSizes()) {
            // Area decides and a tie keeps the earlier size, so 1280x720 (921600) beats 1024x768
            // (786432); an empty list returns null.
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
        }
        return largest;
    }
}
