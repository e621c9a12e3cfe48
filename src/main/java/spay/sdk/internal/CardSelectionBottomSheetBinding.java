/*
 * Holds the card selection sheet's frame, the binding of its included user-data block and the card
 * list, all passed in through the constructor.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of spay_bottom_sheet_card_selection: the frame, the user-data block and the card list
 */
public final class CardSelectionBottomSheetBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * This is a nested binding for the included user-data layout, so that block's views are
     * reached through it.
     */
    public final IncludeUserDataBinding spayIncludeUserData;
    public final RecyclerView rvCardsList;

    public CardSelectionBottomSheetBinding(FrameLayout root, IncludeUserDataBinding spayIncludeUserData,
                                           RecyclerView rvCardsList) {
        this.root = root;
        this.spayIncludeUserData = spayIncludeUserData;
        this.rvCardsList = rvCardsList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
