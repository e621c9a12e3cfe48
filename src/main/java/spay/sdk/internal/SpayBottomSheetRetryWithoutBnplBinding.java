/*
 * Inflates the retry-without-BNPL sheet and binds its two button cards, or fails at once with an
 * exception naming the first card the layout lacks.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;

/**
 * Binding of spay_bottom_sheet_retry_without_bnpl: pay in full, or go to the payment methods
 */
public final class SpayBottomSheetRetryWithoutBnplBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardView spayCvPayInFull;
    public final CardView spayCvToPaymentMethods;

    public SpayBottomSheetRetryWithoutBnplBinding(FrameLayout root, CardView spayCvPayInFull,
                                                  CardView spayCvToPaymentMethods) {
        this.root = root;
        this.spayCvPayInFull = spayCvPayInFull;
        this.spayCvToPaymentMethods = spayCvToPaymentMethods;
    }

    public static SpayBottomSheetRetryWithoutBnplBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout attributes have no container to build
        // params from.
        View view = inflater.inflate(R.layout.spay_bottom_sheet_retry_without_bnpl, null, false);
        // id always holds the view looked up last, so the message names the first missing one: if
        // the pay-in-full card is found but the payment-methods card is not, it names
        // spay_cv_to_payment_methods.
        int id = R.id.spay_cv_pay_in_full;
        CardView payInFull = ViewBindings.findChildViewById(view, id);
        if (payInFull != null) {
            id = R.id.spay_cv_to_payment_methods;
            CardView toPaymentMethods = ViewBindings.findChildViewById(view, id);
            if (toPaymentMethods != null) {
                // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
                return new SpayBottomSheetRetryWithoutBnplBinding((FrameLayout) view, payInFull, toPaymentMethods);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
