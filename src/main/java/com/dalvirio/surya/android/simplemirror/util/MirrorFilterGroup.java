/*
 * Chains a MirrorFilter and a brightness filter; the addFilter order makes the mirror pass run
 * first and feed its output to the brightness pass.
 */
package com.dalvirio.surya.android.simplemirror.util;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * The mirror filter, then the brightness filter
 */
public final class MirrorFilterGroup extends GPUImageFilterGroup {

    /**
     * Flips the picture left-right
     */
    public final MirrorFilter mirrorFilter = new MirrorFilter();

    /**
     * Brightness offset from -0.5 to 0.5
     */
    public final GPUImageBrightnessFilter brightnessFilter;

    /**
     * True while the picture is flipped
     */
    public boolean flipOn = false;

    /**
     * Constructor
     *
     * @param progress Brightness seek bar progress, 0 to 100
     */
    public MirrorFilterGroup(int progress) {
        // Maps progress 0 to 100 onto brightness -0.5 to 0.5: 0 gives -0.5, 50 gives 0 and 100
        // gives 0.5.
        brightnessFilter = new GPUImageBrightnessFilter(progress / 100.0f - 0.5f);
        addFilter(mirrorFilter);
        addFilter(brightnessFilter);
    }
}
