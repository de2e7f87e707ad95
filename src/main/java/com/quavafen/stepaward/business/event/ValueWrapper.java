/*
 * Wraps an int in a public field that is set at construction and can be written afterwards.
 */
package com.quavafen.stepaward.business.event;

public class ValueWrapper {
    public int value;
    public ValueWrapper(int v) {
        value = v;
    }
}
