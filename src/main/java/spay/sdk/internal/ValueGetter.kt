/*
 * Wraps a fixed OkHttpClient as a function that returns that same instance on every call.
 */
package spay.sdk.internal

import okhttp3.OkHttpClient

class ValueGetter(val value: OkHttpClient) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = value
}
