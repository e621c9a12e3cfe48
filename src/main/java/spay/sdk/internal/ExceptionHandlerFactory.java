/*
 * Dagger factory for ExceptionHandler. It keeps the AppModule it is given, yet each handler it
 * builds is created with no arguments.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExceptionHandlerFactory implements Factory<ExceptionHandler> {


    @Override
    public ExceptionHandler get() {
        // Every get() builds a new ExceptionHandler through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(new ExceptionHandler());
    }

    public final AppModule appModule;

    public ExceptionHandlerFactory(final AppModule exceptionHandler) {
        this.appModule = exceptionHandler;
    }

}
