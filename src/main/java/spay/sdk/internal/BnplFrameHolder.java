package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is the single frame layout
 */
public final class BnplFrameHolder implements ViewBinding {
    public final FrameLayout frame;

    public BnplFrameHolder(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return frame;
    }
}
