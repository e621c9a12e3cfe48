package spay.sdk.internal;

import androidx.viewbinding.ViewBinding;

/**
 * Narrows VM to CountdownViewModel. B must still implement ViewBinding.
 */
public abstract class CountdownBottomSheetFragment<VM extends CountdownViewModel, B extends ViewBinding>
        extends BaseSdkClearBottomSheetFragment<VM, B> {
}
