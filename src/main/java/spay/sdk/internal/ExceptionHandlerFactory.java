package spay.sdk.internal;

public final class ExceptionHandlerFactory implements q5.d_2 {


    @Override
    public Object get() {
        // Every get() builds a new ExceptionHandler through q5.h_2.d.
        return q5.h_2.d(new ExceptionHandler());
    }

    public final AppModule appModule;

    public ExceptionHandlerFactory(final AppModule exceptionHandler) {
        this.appModule = exceptionHandler;
    }

}
