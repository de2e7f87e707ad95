/*
 * Declares only a no-argument constructor, so instances start with code 0 and null data.
 */
package com.quavafen.stepaward.business.event;

public class ResultEvent extends BaseEvent {

    public ResultEvent() {
    }
}
