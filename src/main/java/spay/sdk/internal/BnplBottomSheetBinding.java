/*
 * Holds typed references to the views of the installment sheet layout. inflate creates the layout
 * and looks up each required child by id, and it stops with an exception as soon as one is absent.
 * It then casts the found views by position into the constructor, and getRoot hands the inflated
 * frame to whoever shows the sheet.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;

/**
 * Binding of spay_bottom_sheet_bnpl: the plan, its schedule, the agreement and the two buttons
 */
public final class BnplBottomSheetBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView header;
    public final AppCompatTextView paymentCount;
    public final AppCompatTextView spayActvTotal;
    public final RecyclerView paymentCountList;
    public final AppCompatTextView agreementConditions;
    public final CheckBox agreementCheckBox;
    public final CardView applyCard;
    public final AppCompatTextView applyInstallments;
    public final CardView declineCard;

    public BnplBottomSheetBinding(FrameLayout root, AppCompatTextView header, AppCompatTextView paymentCount,
                                  AppCompatTextView spayActvTotal, RecyclerView paymentCountList,
                                  AppCompatTextView agreementConditions, CheckBox agreementCheckBox,
                                  CardView applyCard, AppCompatTextView applyInstallments, CardView declineCard) {
        this.root = root;
        this.header = header;
        this.paymentCount = paymentCount;
        this.spayActvTotal = spayActvTotal;
        this.paymentCountList = paymentCountList;
        this.agreementConditions = agreementConditions;
        this.agreementCheckBox = agreementCheckBox;
        this.applyCard = applyCard;
        this.applyInstallments = applyInstallments;
        this.declineCard = declineCard;
    }

    /**
     * No parent is passed, so nothing is attached here, and the caller places the returned root.
     */
    public static BnplBottomSheetBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.spay_bottom_sheet_bnpl, null, false);
        // The ids are listed in constructor order, from index 0 for the header to index 8 for the
        // decline card. The casts below rely on those positions.
        int[] ids = {R.id.spay_tv_bnpl_header, R.id.spay_tv_bnpl_payment_count, R.id.spay_actv_total,
                R.id.spay_rv_bnpl_payments, R.id.spay_tv_bnpl_agreement, R.id.spay_cb_bnpl_agreement,
                R.id.spay_cv_bnpl_apply, R.id.spay_tv_bnpl_apply, R.id.spay_cv_bnpl_decline};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // A missing id aborts with its resource name, so a layout change that drops a view
                // fails at inflate rather than later.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast must match the view type in the layout: for example, views[5] must be a
        // CheckBox and the root must be a FrameLayout, or a ClassCastException is thrown.
        return new BnplBottomSheetBinding((FrameLayout) view, (AppCompatTextView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (RecyclerView) views[3], (AppCompatTextView) views[4], (CheckBox) views[5],
                (CardView) views[6], (AppCompatTextView) views[7], (CardView) views[8]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
