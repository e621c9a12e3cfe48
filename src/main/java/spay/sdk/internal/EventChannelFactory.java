/*
 * Dagger factory for EventChannel: each get() call builds a fresh EventChannelImpl and returns it
 * after Dagger's non-null check on provided values.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventChannelFactory implements Factory<EventChannel> {
    public final AppModule module;

    public EventChannelFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public EventChannel get() {
        return Preconditions.checkNotNullFromProvides(new EventChannelImpl());
    }
}
