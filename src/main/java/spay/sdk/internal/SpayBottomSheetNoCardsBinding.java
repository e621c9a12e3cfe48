/*
 * View binding for the no-cards sheet. It holds the root FrameLayout, which getRoot returns, and a
 * CardView passed in alongside it.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class SpayBottomSheetNoCardsBinding implements ViewBinding {
    public final FrameLayout frame;
    public final CardView cardView;

    public SpayBottomSheetNoCardsBinding(FrameLayout frame, CardView cardView) {
        this.frame = frame;
        this.cardView = cardView;
    }

    @Override
    public View getRoot() {
        return frame;
    }
}
