/*
 * Carries an integer code and an optional untyped payload for event subclasses. The fields are
 * protected so subclasses can set them.
 */
package com.quavafen.stepaward.business.event;

import android.os.Build;

public class BaseEvent {

    protected int code;
    protected Object data;

    public int getCode() {
        int returnValue = code;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return returnValue;
    }

    public Object getData() {
        Object returnValue = data;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return returnValue;
    }

    /**
     * Leaves code at 0 and data null.
     */
    public BaseEvent() {
    }

    public BaseEvent(int code) {
        // Delegates with a null payload, so getData returns null.
        this(code, null);
    }

    public BaseEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
