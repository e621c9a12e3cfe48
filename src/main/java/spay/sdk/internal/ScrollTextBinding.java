/*
 * View binding for a NestedScrollView that holds an AppCompatTextView. The scroll view serves as
 * the binding's root.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final AppCompatTextView textView;

    public ScrollTextBinding(
            final NestedScrollView scrollView,
            final AppCompatTextView textView
    ) {
        this.scrollView = scrollView;
        this.textView = textView;
    }

    /**
     * Returns the scroll view, so callers attach that view, which carries the text view.
     */
    @Override
    public View getRoot() {
        return scrollView;
    }
}
