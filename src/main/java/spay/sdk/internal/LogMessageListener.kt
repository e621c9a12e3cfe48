package spay.sdk.internal

class LogMessageListener : f8.a_2.b_2 {
    /**
     * Each message is passed on unchanged, one call per message.
     */
    override fun a(message: String) {
        i9.a_2.a.g(message)
    }
}
