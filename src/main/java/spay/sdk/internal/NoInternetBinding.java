/*
 * Holds the views that NoInternetConnectionBottomSheetFragment.createBinding finds after
 * inflating. That method also checks the image and the texts, but keeps only the root and the two
 * cards, which setupListeners wires.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of spay_bottom_sheet_no_internet: the frame, the cancel card and the try-again card
 */
public final class NoInternetBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardView backButton;
    public final CardView tryAgainButton;

    public NoInternetBinding(FrameLayout root, CardView backButton, CardView tryAgainButton) {
        this.root = root;
        this.backButton = backButton;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
