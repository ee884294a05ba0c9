/*
 * Gives callers access to the device cameras: readCameraInfo copies one camera's facing and sensor
 * orientation into a CameraSettings the caller owns, and the api field opens a camera by id.
 */
package com.dalvirio.surya.android.simplemirror.util;

import android.content.Context;
import android.hardware.Camera;

/**
 * Opens the device's cameras and reads their information
 */
public final class CameraWrapper {

    /**
     * Opens cameras
     */
    public final Api api = new Api();

    /**
     * Constructor
     *
     * @param context Context of the screen that uses the camera
     */
    public CameraWrapper(Context context) {
    }

    /**
     * Fill in facing and orientation of a camera
     *
     * @param cameraId Camera id number
     * @param settings Settings to fill in
     */
    public void readCameraInfo(int cameraId, CameraSettings settings) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // getCameraInfo fills info in place; both fields of settings are then overwritten on every
        // call.
        Camera.getCameraInfo(cameraId, info);
        settings.facing = info.facing;
        settings.orientation = info.orientation;
    }

    /**
     * Camera API
     */
    public static final class Api {

        /**
         * Open camera
         *
         * @param cameraId Camera id number
         * @return Opened camera
         */
        public Camera open(int cameraId) {
            // Camera.open throws a RuntimeException when it cannot connect, which is the failure
            // ShadowNoCamera produces in the tests; the caller owns the returned camera and must
            // release it.
            return Camera.open(cameraId);
        }
    }
}
