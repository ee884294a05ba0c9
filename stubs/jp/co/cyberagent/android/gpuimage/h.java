package jp.co.cyberagent.android.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Name that hands on to GPUImage 2.1.0's GPUImageRenderer.
 */
public class h extends GPUImageRenderer {

    public h(GPUImageFilter filter) {
        super(filter);
    }

    /**
     * Runs the task on the next draw.
     */
    public void a(Runnable runnable) {
        runOnDraw(runnable);
    }

    /**
     * Sets the camera's rotation and the left-right flip.
     */
    public void a(m rotation, boolean flipHorizontal) {
        setRotationCamera(Rotation.valueOf(rotation.name()), flipHorizontal, false);
    }
}
