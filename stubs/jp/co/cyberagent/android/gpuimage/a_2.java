package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Name that hands on to GPUImage 2.1.0: its GPUImage object, holding the renderer, the surface it
 * draws on and the filter.
 */
public class a_2 {

    public GPUImageRenderer renderer;
    public GLSurfaceView glSurfaceView;
    public GPUImageFilterGroup filter;

    /**
     * Unlike GPUImage, skips its OpenGL ES 2.0 check and leaves filter null.
     */
    public a_2(Context context) {
        renderer = new GPUImageRenderer(new GPUImageFilter());
    }
}
