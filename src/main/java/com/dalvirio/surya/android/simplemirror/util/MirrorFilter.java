/*
 * A GPUImage filter whose fragment shader samples the input texture either at the same coordinate
 * or with x mirrored, chosen by the int uniform mirrorMode. onInit looks up the uniform once the
 * program is linked, onInitialized sends the stored mode, and setMirrorMode keeps the field and
 * the uniform in step.
 */
package com.dalvirio.surya.android.simplemirror.util;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Draws the picture as given (mode 0) or flipped left-right (mode 2)
 */
public final class MirrorFilter extends GPUImageFilter {

    /**
     * Mode 2 samples at 1.0 - x, so a pixel at x 0.25 shows the texel from 0.75; any other mode
     * value leaves the coordinate as given.
     */
    private static final String MIRROR_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform int mirrorMode;\n"
            + "void main() {\n"
            + "    highp vec2 position = textureCoordinate;\n"
            + "    if (mirrorMode == 2) {\n"
            + "        position.x = 1.0 - position.x;\n"
            + "    }\n"
            + "    gl_FragColor = texture2D(inputImageTexture, position);\n"
            + "}";

    /**
     * Current mirror mode
     */
    public int mirrorMode = 0;
    private int mirrorModeLocation;

    /**
     * Constructor
     */
    public MirrorFilter() {
        super(NO_FILTER_VERTEX_SHADER, MIRROR_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mirrorModeLocation = GLES20.glGetUniformLocation(getProgram(), "mirrorMode");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The mode kept in the field is re-sent here, once the location from onInit is known, so a
        // mode chosen earlier still reaches the shader.
        setMirrorMode(mirrorMode);
    }

    /**
     * Set mirror mode
     *
     * @param mode 0 as given, 2 flipped left-right
     */
    public void setMirrorMode(int mode) {
        mirrorMode = mode;
        setInteger(mirrorModeLocation, mode);
    }
}
