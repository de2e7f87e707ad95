/*
 * Adds nothing to BaseEvent; its implicit constructor gives code 0 and null data.
 */
package com.quavafen.stepaward.business.event;

public class RewardEvent extends BaseEvent {
}
