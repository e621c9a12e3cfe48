/*
 * Base of two state markers, active and idle, each exposing a shared INSTANCE. Both subclasses
 * pass 0 to the int constructor, which only delegates to the no-arg one, so the markers carry no
 * state.
 */
package spay.sdk.internal;

public abstract class StateMarker {
    public StateMarker() {
    }

    public StateMarker(int marker) {
        this();
    }

    public static final class ActiveState extends StateMarker {
        public static final ActiveState INSTANCE = new ActiveState();
        public ActiveState() {
            super(0);
        }
    }

    public static final class IdleState extends StateMarker {
        public static final IdleState INSTANCE = new IdleState();
        public IdleState() {
            super(0);
        }
    }
}
