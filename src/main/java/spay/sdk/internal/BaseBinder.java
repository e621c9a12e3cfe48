package spay.sdk.internal;

import androidx.viewbinding.ViewBinding;

/**
 * VM must extend BaseSdkClearFragment, and B must implement ViewBinding.
 */
public abstract class BaseBinder<VM extends BaseSdkClearFragment, B extends ViewBinding>
        extends BaseBottomSheetFragment<VM, B> {

}
