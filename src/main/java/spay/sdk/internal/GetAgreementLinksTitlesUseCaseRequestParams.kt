/*
 * Holds the agreement links whose titles a use case requests.
 */
package spay.sdk.internal

internal data class GetAgreementLinksTitlesUseCaseRequestParams(
    val links: List<String>
)
