package com.dalvirio.surya.android.simplemirror.util;

/**
 * Facing and sensor orientation of one camera, filled in by {@link CameraWrapper#readCameraInfo}
 */
public final class CameraSettings {

    /**
     * Camera.CameraInfo.CAMERA_FACING_FRONT or CAMERA_FACING_BACK
     */
    public int facing;

    /**
     * Sensor orientation in degrees
     */
    public int orientation;
}
