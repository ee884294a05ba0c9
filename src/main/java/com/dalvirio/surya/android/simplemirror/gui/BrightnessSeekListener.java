package com.dalvirio.surya.android.simplemirror.gui;

import android.widget.SeekBar;

/**
 * SeekListener for brightness scale
 */
final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final CameraFragment fragment;

    /**
     * Constructor
     *
     * @param fragment {@link CameraFragment} to add listener
     */
    BrightnessSeekListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress to a brightness offset: 0 gives -0.5, 50 gives 0.0 and 100 gives 0.5.
        float brightness = progress / 100.0f - 0.5f;
        // mirrorSettings must already exist when progress changes.
        fragment.mirrorSettings.brightnessFilter.setBrightness(brightness);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }
}
