/*
 * WebView client for the agreement sheet. On each navigation, both override forms read the URL
 * again from the fragment's view model. When the target link contains that URL, they return true,
 * so the WebView does not load the link itself. Other links load normally.
 */
package spay.sdk.internal;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

public final class PaymentWebViewClient extends WebViewClient {
    public final AgreementBottomSheetFragment stateHolder;

    public PaymentWebViewClient(AgreementBottomSheetFragment stateHolder) {
        super();
        this.stateHolder = stateHolder;
    }

    // Intercepts navigation to any URL containing the view model's current URL
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        AgreementBottomSheetViewModel viewModel = stateHolder.getViewModel();
        Uri uri = request != null ? request.getUrl() : null;
        // A null request or URI leaves url null, and String.valueOf then turns it into the text
        // "null" for the match.
        String url = uri != null ? uri.toString() : null;
        String url2 = viewModel.url.getValue();
        return url2 != null ? StringsKt.contains(String.valueOf(url), url2, false) : false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String url2 = stateHolder.getViewModel().url.getValue();
        return url2 != null ? StringsKt.contains(String.valueOf(url), url2, false) : false;
    }
}
