package spay.sdk

/**
 * The SDK's remote config (GET remoteConfigAndroid), read by Gson; any part may be absent.
 */
data class RemoteConfigAndroid(
    val statusConfig: StatusConfig? = null,
    val texts: Texts? = null,
    val textSpec: TextSpec? = null,
    val merchantData: MerchantData? = null,
    val settings: Settings? = null,
) {
    data class StatusConfig(val text: String? = null)

    data class Texts(val bankTransitionText: String? = null)

    data class TextSpec(val text: String? = null)

    data class MerchantData(val merchantId: String? = null)

    data class Settings(val iconUrl: String? = null)
}
