package spay.sdk.internal;

import n0.a_2;

/**
 * Narrows VM to CountdownViewModel. B must still implement n0.a_2.
 */
public abstract class BaseBinding<VM extends CountdownViewModel, B extends a_2>
        extends BaseBinder<VM, B> {
}
