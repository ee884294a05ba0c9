package com.dalvirio.surya.android.simplemirror.gui;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Surface;

import com.dalvirio.surya.android.common.camera.CameraUtil;
import com.dalvirio.surya.android.simplemirror.util.CameraSettings;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.a_2;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Keeps camera resource for simplemirror
 */
final class CameraHolder {

    /**
     * Starts true so the first play-button tap pauses the preview.
     */
    boolean previewing;
    final CameraFragment owner;
    private int cameraId;
    Camera camera;

    /**
     * Constructor
     *
     * @param owner {@link com.dalvirio.surya.android.simplemirror.gui.CameraFragment} to hold camera
     */
    CameraHolder(CameraFragment owner) {
        this.owner = owner;
        // Always uses the front camera id found at construction.
        cameraId = CameraUtil.findFrontCameraId();
        previewing = true;
    }

    /**
     * Open camera
     *
     * @param cameraId Camera id number
     * @return null if camera was not retrieved
     */
    private Camera openCamera(int cameraId) {
        try {
            // Any failure to open is logged and turned into null; startPreview then finishes the
            // activity.
            return owner.cameraHelper.api.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Open camera and start preview
     */
    public void startPreview() {
        // try to open camera
        camera = openCamera(cameraId);

        // camera was successfully opened
        if (camera != null) {
            // get camera parameter
            Camera.Parameters cameraParameters = camera.getParameters();

            // get preview size
            Camera.Size previewSize = CameraUtil.getLargestPreviewSize(camera);

            // set preview size
            cameraParameters.setPreviewSize(previewSize.width, previewSize.height);

            // set Auto focus
            // Continuous Auto focus for Default
            List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
            // If support continuous Auto focus mode, set CONTINUOUS_PICTURE
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                // Only set when supported; otherwise the camera keeps its default focus mode.
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            // set parameters
            camera.setParameters(cameraParameters);

            // Display rotation in degrees; any unrecognised value is treated as 0.
            int rotation;
            switch (owner.getActivity().getWindowManager()
                    .getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    rotation = 90;
                    break;
                case Surface.ROTATION_180:
                    rotation = 180;
                    break;
                case Surface.ROTATION_270:
                    rotation = 270;
                    break;
                default:
                    rotation = 0;
                    break;
            }
            CameraSettings rotationSettings = new CameraSettings();
            owner.cameraHelper.readCameraInfo(cameraId, rotationSettings);
            int orientation;
            if (rotationSettings.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front cameras add the display rotation. Example: sensor 270 at display 90 gives
                // (270 + 90) % 360 = 0.
                orientation = (rotationSettings.orientation + rotation) % 360;
            } else { // back-facing
                // Back cameras subtract it; the +360 keeps the result non-negative. Example:
                // sensor 90 at display 270 gives (90 - 270 + 360) % 360 = 180.
                orientation = (rotationSettings.orientation - rotation + 360) % 360;
            }

            CameraSettings mirrorSettings = new CameraSettings();
            owner.cameraHelper.readCameraInfo(cameraId, mirrorSettings);
            // Front camera frames are mirrored so the preview behaves like a mirror.
            final boolean MIRROR = mirrorSettings.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

            // camera(physically) on, preview on
            a_2 gpuImage = owner.gpuImage;
            // Switches to continuous rendering so every camera frame is drawn.
            gpuImage.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            // On API 11 and above the renderer takes the camera as a surface texture; only API 10
            // and below set the preview callback and start the preview here.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                gpuImage.renderer.setUpSurfaceTexture(camera);
            } else {
                camera.setPreviewCallback(gpuImage.renderer);
                camera.startPreview();
            }

            // Camera rotation setting
            Rotation displayRotation;
            switch (orientation) {
                case 90:
                    displayRotation = Rotation.ROTATION_90;
                    break;
                case 180:
                    displayRotation = Rotation.ROTATION_180;
                    break;
                case 270:
                    displayRotation = Rotation.ROTATION_270;
                    break;
                default:
                    displayRotation = Rotation.NORMAL;
                    break;
            }
            // Anything other than 90, 180 or 270 falls back to Rotation.NORMAL.
            gpuImage.renderer.setRotationCamera(displayRotation, MIRROR, false);
        } else {
            // finsish activity if camera not found
            owner.getActivity().finish();
        }
    }

    /**
     * Release camera
     */
    public void stopPreview() {
        if (camera != null) {
            // Clears the preview callback before release so no further frames reach it.
            camera.setPreviewCallback(null);
            camera.release();
            // Nulling the field makes repeated calls, and calls after a failed open, no-ops.
            camera = null;
        }
    }
}
