package spay.sdk.internal;

import n0.a_2;

/**
 * VM must extend BaseSdkClearFragment, and B must implement n0.a_2.
 */
public abstract class BaseBinder<VM extends BaseSdkClearFragment, B extends a_2>
        extends BaseBottomSheetFragment<VM, B> {

}
