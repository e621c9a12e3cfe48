/*
 * Plain holder of an included layout's root and three child views. It looks nothing up itself, so
 * whoever constructs it must pass views from the same inflated layout.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the included user-data block: merchant logo, user avatar and user name
 */
public final class IncludeUserDataBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView spayIvLogo;
    public final ShapeableImageView spayScludIvUserIcon;
    public final AppCompatTextView spayScludTvUserName;

    public IncludeUserDataBinding(ConstraintLayout root, AppCompatImageView spayIvLogo,
                                  ShapeableImageView spayScludIvUserIcon, AppCompatTextView spayScludTvUserName) {
        this.root = root;
        this.spayIvLogo = spayIvLogo;
        this.spayScludIvUserIcon = spayScludIvUserIcon;
        this.spayScludTvUserName = spayScludTvUserName;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, which is the view that ViewBinding
     * users attach or inspect.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
