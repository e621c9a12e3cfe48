package spay.sdk.internal

import m6.a_2
import q5.d_2
import q5.h_2

// Provider for SPayApi instances created by Retrofit
class  SPayApiProvider2(
  private val module: ApiClientFactory,
  retrofitProvider: RetrofitProvider,
) : d_2<SPayApi> {

  private val retrofitProvider: a_2<w8.v_2> = retrofitProvider

  // Create API proxy instance
  override fun get(): SPayApi {
    val retrofit = retrofitProvider.get()
    // The !! makes get() throw NullPointerException instead of ever returning null.
    return h_2.d(retrofit.b(SPayApi::class.java))!!
  }
}
