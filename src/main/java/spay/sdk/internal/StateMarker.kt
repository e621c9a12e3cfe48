package spay.sdk.internal

/**
 * The session's state as the status check reports it; each state is one instance.
 */
internal sealed class StateMarker {

    object ActiveState : StateMarker()

    object IdleState : StateMarker()
}
