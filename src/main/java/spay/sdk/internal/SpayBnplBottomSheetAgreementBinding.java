/*
 * Holds the BNPL agreement sheet's views, all passed ready to the constructor: a RelativeLayout
 * root, the share icon, the title, the return button card and the WebView. getRoot hands back that
 * root as the sheet's whole content.
 */
package spay.sdk.internal;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of spay_bnpl_bottom_sheet_agreement; AgreementBottomSheetFragment looks the views up
 */
public final class SpayBnplBottomSheetAgreementBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView shareIcon;
    public final TextView title;
    public final CardView returnButton;
    /**
     * The constructor checks none of the five views for null.
     */
    public final WebView webView;

    public SpayBnplBottomSheetAgreementBinding(RelativeLayout root, AppCompatImageView shareIcon, TextView title,
                                               CardView returnButton, WebView webView) {
        this.root = root;
        this.shareIcon = shareIcon;
        this.title = title;
        this.returnButton = returnButton;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
