/*
 * Inflates one BNPL payment item and binds its date and amount texts, failing at once with an
 * exception that names the first view the layout lacks.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;

/**
 * Binding of spay_rv_item_bnpl_payment: one payment of the schedule, its date and amount
 */
public final class SpayRvItemBnplPaymentBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView date;
    public final AppCompatTextView amount;

    public SpayRvItemBnplPaymentBinding(LinearLayout root, AppCompatTextView date, AppCompatTextView amount) {
        this.root = root;
        this.date = date;
        this.amount = amount;
    }

    public static SpayRvItemBnplPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies the layout params for the item's root, but with attachToParent false
        // the item is not added to it; that is left to the caller.
        View view = inflater.inflate(R.layout.spay_rv_item_bnpl_payment, parent, false);
        // id is reassigned before each lookup so the exception names the missing view; the date is
        // checked first, so with both missing the message names the date view.
        int id = R.id.spay_tv_bnpl_payment_date;
        AppCompatTextView date = ViewBindings.findChildViewById(view, id);
        if (date != null) {
            id = R.id.spay_tv_bnpl_payment_amount;
            AppCompatTextView amount = ViewBindings.findChildViewById(view, id);
            if (amount != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new SpayRvItemBnplPaymentBinding((LinearLayout) view, date, amount);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
