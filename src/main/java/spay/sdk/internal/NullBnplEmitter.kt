package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector

class NullBnplEmitter() {
    // Emits null into the collector twice
    suspend fun <T> emitNullBnpl(collector: FlowCollector<T?>) {
        var i = 0
        while (i < 2) {
            // Each emit suspends until the collector finishes, so both nulls arrive in order.
            collector.emit(null)
            i++
        }
    }
}
