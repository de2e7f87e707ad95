/*
 * Keeps an int given at construction in a private field with no accessor.
 */
package com.quavafen.stepaward.business.event;

public class ValueHolder {
    private int value;
    public ValueHolder(int value) {
        this.value = value;
    }
}
