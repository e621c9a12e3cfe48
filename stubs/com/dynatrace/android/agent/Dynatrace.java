/*
 * Stand-in for the mobile monitoring agent's entry point (com.dynatrace.android.agent.Dynatrace),
 * which no reachable registry serves. Only the members the SDK calls. Instead of sending beacons it
 * keeps the actions entered after startup, with their events, in memory (see recordedActions()).
 */
package com.dynatrace.android.agent;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Dynatrace {
    private static volatile Application application;
    private static final List<RecordedAction> actions = Collections.synchronizedList(new ArrayList<>());

    private Dynatrace() {
    }

    /** Starts monitoring for the application; actions entered before this are not kept. */
    public static void startup(Application app) {
        application = app;
    }

    /** Enters an action of the given name; it collects events until it is left. */
    public static DTXAction enterAction(String actionName) {
        final RecordedAction action = new RecordedAction(actionName);
        if (application != null && actionName != null && !actionName.isEmpty()) {
            actions.add(action);
        }
        return action;
    }

    /** The actions kept so far, oldest first. */
    public static List<RecordedAction> recordedActions() {
        synchronized (actions) {
            return new ArrayList<>(actions);
        }
    }
}
