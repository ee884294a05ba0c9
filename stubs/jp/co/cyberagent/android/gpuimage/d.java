package jp.co.cyberagent.android.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Name that hands on to GPUImage 2.1.0's GPUImageFilterGroup.
 */
public class d extends GPUImageFilterGroup {
}
