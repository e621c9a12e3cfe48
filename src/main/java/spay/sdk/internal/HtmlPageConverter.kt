/*
 * Lets Retrofit return HtmlPage responses. The factory answers only for the HtmlPage type and
 * returns null for any other type, so Retrofit tries other factories. The converter parses the
 * whole body text with Jsoup.
 */
package spay.sdk.internal

import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import retrofit2.Converter
import retrofit2.Retrofit

internal class HtmlPageConverter : Converter<ResponseBody, HtmlPage>{
    companion object Factory : Converter.Factory(){
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ) : Converter<ResponseBody, *>? = when(type) {
            HtmlPage::class.java -> HtmlPageConverter()
            else -> null
        }
    }

    override fun convert(value: ResponseBody): HtmlPage? = HtmlPage(Jsoup.parse(value.string()))
}
