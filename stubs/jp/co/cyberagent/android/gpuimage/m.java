package jp.co.cyberagent.android.gpuimage;

/**
 * Name that hands on to GPUImage 2.1.0's util.Rotation: same constants, same names.
 */
public enum m {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
