/*
 * Stand-in for the mobile monitoring agent's action (com.dynatrace.android.agent.DTXAction): only
 * the members the SDK calls.
 */
package com.dynatrace.android.agent;

public interface DTXAction {

    /** Reports a named event in this action; a null or empty name reports nothing. */
    void reportEvent(String eventName);

    /** Completes this action; later events are not reported. */
    void leaveAction();
}
