/*
 * Declares no members and does not extend BaseEvent, so it carries no code or data.
 */
package com.quavafen.stepaward.business.event;

public class SpecialEvent {
}
