/*
 * Retrofit interface that fetches a page by its full URL; the subcomponent passes it to
 * GetAgreementLinksTitlesUseCaseFactory.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PageTitleApi {
    /**
     * The Continuation parameter makes this the Java form of a Kotlin suspend function.
     */
    @GET
    Object getPage(@Url String url, Continuation<? super Response<HtmlPage>> continuation);
}
