/*
 * Holds typed references to the views of one row in the card selection list. The row's CardView is
 * the root that getRoot returns, and the constructor takes every view ready-made.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import spay.sdk.view.CardLogoCompositeView;

/**
 * Binding of spay_rv_item_card_selection; the root is the card itself
 */
public final class CardSelectionBinding implements ViewBinding {
    /**
     * The row's outer card view, which is a separate field from the card field below.
     */
    public final CardView root;
    public final CardLogoCompositeView cardLogo;
    public final ConstraintLayout clickArea;
    public final CardView card;
    public final AppCompatImageView statusImage;
    public final AppCompatTextView name;
    public final AppCompatTextView cardNumber;

    /**
     * Every view is passed in as it is, and nothing here looks the views up or checks them for
     * null.
     */
    public CardSelectionBinding(CardView root, CardLogoCompositeView cardLogo, ConstraintLayout clickArea, CardView card,
                           AppCompatImageView statusImage, AppCompatTextView name, AppCompatTextView cardNumber) {
        this.root = root;
        this.cardLogo = cardLogo;
        this.clickArea = clickArea;
        this.card = card;
        this.statusImage = statusImage;
        this.name = name;
        this.cardNumber = cardNumber;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
