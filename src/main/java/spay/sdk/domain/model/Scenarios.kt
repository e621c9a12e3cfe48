package spay.sdk.domain.model

/** How the payment goes on: the merchant's manual pay or the SDK's automatic pay. */
enum class Scenarios {
    AutoPayScenario,
    ManualPayScenario,
}
