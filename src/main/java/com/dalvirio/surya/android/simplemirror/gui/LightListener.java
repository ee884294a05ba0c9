package com.dalvirio.surya.android.simplemirror.gui;

/**
 * Notified when the light is toggled from the menu
 */
public interface LightListener {

    /**
     * Called when the light setting changes
     *
     * @param lightOn True if the light is turned on
     */
    void setLightOn(boolean lightOn);
}
