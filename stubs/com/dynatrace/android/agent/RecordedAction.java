/*
 * Part of the monitoring agent stand-in: an action kept in memory with its events, in place of
 * the agent's beacon data.
 */
package com.dynatrace.android.agent;

import java.util.ArrayList;
import java.util.List;

public final class RecordedAction implements DTXAction {
    private final String name;
    private final List<String> events = new ArrayList<>();
    private boolean left;

    RecordedAction(String name) {
        this.name = name;
    }

    @Override
    public synchronized void reportEvent(String eventName) {
        if (!left && eventName != null && !eventName.isEmpty()) {
            events.add(eventName);
        }
    }

    @Override
    public synchronized void leaveAction() {
        left = true;
    }

    public String getName() {
        return name;
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized boolean isLeft() {
        return left;
    }
}
