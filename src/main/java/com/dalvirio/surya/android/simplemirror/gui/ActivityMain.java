/*
 * Hosts CameraFragment as the whole content view and acts as its LightListener, switching the
 * window's brightness override and the decor background colour when the light is toggled.
 */
package com.dalvirio.surya.android.simplemirror.gui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.WindowManager;

/**
 * Simplemirror main activity, holding {@link CameraFragment}
 */
public final class ActivityMain extends ActionBarActivity implements LightListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing CameraFragment itself, so
        // adding it again here would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, CameraFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void setLightOn(boolean lightOn) {
        // ライトON: 画面を最大輝度にし、プレビューの周りを白くする
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = lightOn
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        // The edited attributes take effect only when passed back to the window;
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
        getWindow().setAttributes(params);
        getWindow().getDecorView().setBackgroundColor(lightOn ? Color.WHITE : Color.BLACK);
    }
}
