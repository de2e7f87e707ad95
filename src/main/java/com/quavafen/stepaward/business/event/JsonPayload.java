/*
 * Stores a JSONObject and a name through two independent setters that keep the references they are
 * given. The class declares no getters, and both fields stay null until their setter runs.
 */
package com.quavafen.stepaward.business.event;

import android.os.Build;

import org.json.JSONObject;

public class JsonPayload {

    private JSONObject json;
    private String name;

    public void setName(String name) {
        this.name = name;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void setJson(JSONObject json) {
        this.json = json;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }
}
