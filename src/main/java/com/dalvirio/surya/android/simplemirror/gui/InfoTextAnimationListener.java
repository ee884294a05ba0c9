package com.dalvirio.surya.android.simplemirror.gui;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalvirio.surya.android.simplemirror.R;

/**
 * Evoked from CameraFragment when animation on infoText has finished / repeated / etc
 */
final class InfoTextAnimationListener implements Animation.AnimationListener {

    final CameraFragment fragment;

    /**
     * Constructor
     *
     * @param fragment {@link CameraFragment} to listener info text animation
     */
    InfoTextAnimationListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Chains the fade-out after the slide-in from showInfoText; the fade-out has no listener, so
     * the chain stops there.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // テキスト表示終了後、アニメーションを開始する
        Animation outAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.infotext_out);
        fragment.infoText.startAnimation(outAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing to do
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // nothing to do
    }
}
