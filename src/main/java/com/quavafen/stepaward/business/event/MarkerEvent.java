/*
 * Declares no members; instances carry nothing but their type.
 */
package com.quavafen.stepaward.business.event;

public class MarkerEvent {
}
