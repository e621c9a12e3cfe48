package spay.sdk.internal;

import androidx.viewbinding.ViewBinding;

/**
 * VM must extend BaseSdkClearViewModel, and B must implement ViewBinding.
 */
public abstract class BaseSdkClearBottomSheetFragment<VM extends BaseSdkClearViewModel, B extends ViewBinding>
        extends BaseBottomSheetFragment<VM, B> {

}
