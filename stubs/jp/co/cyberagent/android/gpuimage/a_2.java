package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Name that hands on to GPUImage 2.1.0: its GPUImage object, holding the renderer (a), the
 * surface it draws on (b_3) and the filter (c).
 */
public class a_2 {

    public GPUImageRenderer a;
    public GLSurfaceView b_3;
    public GPUImageFilterGroup c;

    public a_2(Context context) {
        a = new GPUImageRenderer(new GPUImageFilter());
    }
}
