/*
 * Event holding only a code, with data left null by BaseEvent(int).
 */
package com.quavafen.stepaward.business.event;

public class CodedEvent extends BaseEvent {
    public CodedEvent(int code) {
        super(code);
    }
}
