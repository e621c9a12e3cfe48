/*
 * View binding for the failure-payment sheet; getRoot returns the single FrameLayout it was given.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SpayBottomSheetFailurePaymentBinding implements ViewBinding {
    public final FrameLayout frame;

    public SpayBottomSheetFailurePaymentBinding(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return frame;
    }
}
