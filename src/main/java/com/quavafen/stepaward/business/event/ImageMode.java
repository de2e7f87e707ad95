/*
 * Holds an integer mode that starts at 0 and is changed only through setMode; getMode returns the
 * last value set. No range is checked, so any int is kept as given.
 */
package com.quavafen.stepaward.business.event;

import android.os.Build;

public class ImageMode {
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public int getMode() {
        int returnValue = mode;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return returnValue;
    }
}
