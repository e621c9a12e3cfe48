package spay.sdk.internal;

import androidx.viewbinding.ViewBinding;

/**
 * Narrows VM to CountdownViewModel. B must still implement ViewBinding.
 */
public abstract class BaseBinding<VM extends CountdownViewModel, B extends ViewBinding>
        extends BaseBinder<VM, B> {
}
