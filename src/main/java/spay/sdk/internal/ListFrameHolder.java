/*
 * View binding whose root is the FrameLayout passed at construction; getRoot returns that same
 * frame every time.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ListFrameHolder implements ViewBinding {
    public final FrameLayout frame;

    public ListFrameHolder(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return frame;
    }
}
