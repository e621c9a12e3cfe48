/*
 * Gives typed access to the loading sheet's frame and its text view. inflate creates the layout
 * and checks its one required child before it builds the binding.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;

/**
 * Binding of spay_bottom_sheet_loading: the frame and its loading text
 */
public final class BottomSheetSPayLoadingBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView spayTvLoadingText;

    public BottomSheetSPayLoadingBinding(FrameLayout root, AppCompatTextView spayTvLoadingText) {
        this.root = root;
        this.spayTvLoadingText = spayTvLoadingText;
    }

    public static BottomSheetSPayLoadingBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller attaches the returned root.
        View view = inflater.inflate(R.layout.spay_bottom_sheet_loading, null, false);
        AppCompatTextView text = ViewBindings.findChildViewById(view, R.id.spay_tv_loading_text);
        // Without the text view, inflate fails and names the missing id instead of returning a
        // half-built binding.
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.spay_tv_loading_text));
        }
        // The layout's root must be a FrameLayout for this cast to succeed.
        return new BottomSheetSPayLoadingBinding((FrameLayout) view, text);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
