package com.dalvirio.surya.android.common;

/**
 * Type of choiceListener. Whether it is set decides if a list tap dismisses the dialog.
 */
public interface ItemSelectListener {
    /**
     * @param index Index of the picked item
     */
    void onItemSelect(int index);
}
