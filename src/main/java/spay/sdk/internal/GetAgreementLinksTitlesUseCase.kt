package spay.sdk.internal

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.SdkLogger

/**
 * Reads the title of each agreement link's page and keeps them in the store as url to title, for
 * the agreement sheet's header; a page that cannot be read is left out.
 */
internal class GetAgreementLinksTitlesUseCase(
    private val pageTitleApi: PageTitleApi,
    private val sPayDataContract: PaymentStore,
) {
    suspend operator fun invoke(params: GetAgreementLinksTitlesUseCaseRequestParams) {
        val titles = mutableMapOf<String, String>()
        withContext(Dispatchers.IO) {
            params.links.forEach { link ->
                try {
                    pageTitleApi.getPage(link).body()?.content?.title()
                        ?.takeIf { it.isNotBlank() }
                        ?.let { titles[link] = it }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    SdkLogger.log("No title for $link: $e")
                }
            }
        }
        sPayDataContract.setLinkTitles(titles)
    }
}
