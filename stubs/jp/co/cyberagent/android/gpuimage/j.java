package jp.co.cyberagent.android.gpuimage;

import android.hardware.Camera;

/**
 * Name that hands on to GPUImage 2.1.0: sets the renderer's surface texture up for the camera.
 */
public class j implements Runnable {

    private final h renderer;
    private final Camera camera;

    public j(h renderer, Camera camera) {
        this.renderer = renderer;
        this.camera = camera;
    }

    @Override
    public void run() {
        renderer.setUpSurfaceTexture(camera);
    }
}
