/*
 * Gives the order sheet typed, final references to its views, so the sheet code reaches them
 * without lookups. The root is a NestedScrollView, so the whole sheet scrolls as one.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import spay.sdk.view.BnplButtonCompositeView;
import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.MerchantLogoCompositeView;

/**
 * Binding of spay_bottom_sheet_order: merchant, user, chosen card, amount and the buttons
 */
public final class OrderBottomSheetBinding implements ViewBinding {
    public final NestedScrollView root;
    public final BnplButtonCompositeView bnplComposite;
    /**
     * CardViews serve as the sheet's buttons, here and in cardSelectionButton and payButton, so
     * click listeners go on the cards themselves.
     */
    public final CardView cancelButton;
    public final CardView cardSelectionButton;
    /**
     * A nested binding: the views of the included user-data layout are reached through userData,
     * not as fields of this class.
     */
    public final IncludeUserDataBinding userData;
    public final AppCompatImageView moreCards;
    /**
     * The logos are custom composite views, not plain image views, so they are set up through
     * their own classes.
     */
    public final MerchantLogoCompositeView merchantLogo;
    public final CardLogoCompositeView cardLogo;
    public final AppCompatTextView cardName;
    public final AppCompatTextView cardNumber;
    public final AppCompatTextView amountText;
    public final AppCompatTextView amountBnplTotal;
    public final AppCompatTextView clientName;
    public final AppCompatTextView payText;
    public final CardView payButton;

    /**
     * Stores each argument as given, with no null checks. Whoever builds the binding must first
     * confirm that every view exists, as NoInternetConnectionBottomSheetFragment.createBinding
     * does for its layout.
     */
    public OrderBottomSheetBinding(NestedScrollView root, BnplButtonCompositeView bnplComposite, CardView cancelButton,
                                   CardView cardSelectionButton, IncludeUserDataBinding userData,
                                   AppCompatImageView moreCards, MerchantLogoCompositeView merchantLogo,
                                   CardLogoCompositeView cardLogo, AppCompatTextView cardName,
                                   AppCompatTextView cardNumber, AppCompatTextView amountText,
                                   AppCompatTextView amountBnplTotal, AppCompatTextView clientName,
                                   AppCompatTextView payText, CardView payButton) {
        this.root = root;
        this.bnplComposite = bnplComposite;
        this.cancelButton = cancelButton;
        this.cardSelectionButton = cardSelectionButton;
        this.userData = userData;
        this.moreCards = moreCards;
        this.merchantLogo = merchantLogo;
        this.cardLogo = cardLogo;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.amountText = amountText;
        this.amountBnplTotal = amountBnplTotal;
        this.clientName = clientName;
        this.payText = payText;
        this.payButton = payButton;
    }

    @Override
    public View getRoot() {
        // Returns the scroll view, the top of the inflated hierarchy.
        return root;
    }
}
