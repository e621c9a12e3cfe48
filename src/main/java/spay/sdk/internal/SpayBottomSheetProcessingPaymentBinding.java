/*
 * Holds the processing-payment sheet's views as passed to the constructor, the FrameLayout root,
 * the status text and the understood button card; getRoot returns the root, so the whole layout is
 * the content.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of spay_bottom_sheet_processing_payment: the status text and the "understood" button
 */
public final class SpayBottomSheetProcessingPaymentBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView tvProcessing;
    public final CardView cvUnderstoodButton;

    public SpayBottomSheetProcessingPaymentBinding(FrameLayout root, AppCompatTextView tvProcessing,
                                                   CardView cvUnderstoodButton) {
        this.root = root;
        this.tvProcessing = tvProcessing;
        this.cvUnderstoodButton = cvUnderstoodButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
