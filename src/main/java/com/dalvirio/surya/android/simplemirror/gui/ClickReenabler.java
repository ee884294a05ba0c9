package com.dalvirio.surya.android.simplemirror.gui;

import android.view.View;

/**
 * Re-enable {@link View#setClickable(boolean)}
 */
final class ClickReenabler implements Runnable {

    final CameraFragment fragment;
    final View view;

    /**
     * Constructor
     *
     * @param fragment {@link CameraFragment}
     * @param view {@link View} to reenable "setClickable"
     */
    ClickReenabler(CameraFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // Only restores the clickable flag; the fragment reference is not used here.
        if (view != null) {
            view.setClickable(true);
        }
    }
}
