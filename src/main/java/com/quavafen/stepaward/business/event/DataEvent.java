/*
 * Event with a code and an optional payload; the one-argument constructor leaves data null.
 */
package com.quavafen.stepaward.business.event;

public class DataEvent extends BaseEvent {


    public DataEvent(int code) {
        super(code);
    }

    public DataEvent(int code, Object data) {
        super(code, data);
    }
}
