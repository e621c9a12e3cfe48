/*
 * Declares the callbacks of one image request as start and end pairs, for size resolution,
 * mapping, keying, fetching, decoding, transforming and transitioning, plus the four lifecycle
 * callbacks inherited from ImageRequest.Listener. NONE implements each one by handing its
 * arguments, itself first, to the matching static method in EventListenerDefaults, whose bodies
 * are empty, so it ignores every event. Factory picks a listener per request. Factory.NONE
 * delegates to NoneFactory.create, which returns NONE, so all requests given that factory share
 * one listener object. Each nested Companion holds a lone INSTANCE, which the enclosing interface
 * exposes as COMPANION.
 */
package r0;

import android.graphics.Bitmap;

import coil.decode.DecodeResult;
import coil.decode.Decoder;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.Options;
import coil.request.SuccessResult;

import coil.fetch.FetchResult;
import coil.fetch.Fetcher;
import coil.size.Size;
import coil.transition.Transition;

/**
 * Callback set for a request's lifecycle. The four on* methods come from ImageRequest.Listener; the others
 * are declared here.
 */
public interface EventListener extends ImageRequest.Listener {

    /**
     * Interface fields are implicitly public static final, so this is set once when EventListener
     * is initialized, and it points at EventListener.Companion, not at Factory's.
     */
    Companion COMPANION = Companion.INSTANCE;

    /** Listener that forwards every callback to the static no-op defaults. */
    EventListener NONE = new EventListener() {
        @Override
        public void resolveSizeStart(ImageRequest request) {
            // Every override in NONE has this shape, so adding an abstract callback to the
            // interface also needs an override here, or NONE no longer compiles.
            EventListenerDefaults.resolveSizeStart(this, request);
        }

        @Override
        public void mapEnd(ImageRequest request, Object output) {
            EventListenerDefaults.mapEnd(this, request, output);
        }

        @Override
        public void fetchEnd(ImageRequest request, Fetcher fetcher, Options options, FetchResult result) {
            EventListenerDefaults.fetchEnd(this, request, fetcher, options, result);
        }

        @Override
        public void mapStart(ImageRequest request, Object input) {
            EventListenerDefaults.mapStart(this, request, input);
        }

        @Override
        public void keyStart(ImageRequest request, Object input) {
            EventListenerDefaults.keyStart(this, request, input);
        }

        @Override
        public void decodeStart(ImageRequest request, Decoder decoder, Options options) {
            EventListenerDefaults.decodeStart(this, request, decoder, options);
        }

        @Override
        public void decodeEnd(ImageRequest request, Decoder decoder, Options options, DecodeResult result) {
            EventListenerDefaults.decodeEnd(this, request, decoder, options, result);
        }

        @Override
        public void transformStart(ImageRequest request, Bitmap bitmap) {
            EventListenerDefaults.transformStart(this, request, bitmap);
        }

        @Override
        public void fetchStart(ImageRequest request, Fetcher fetcher, Options options) {
            EventListenerDefaults.fetchStart(this, request, fetcher, options);
        }

        @Override
        public void transitionEnd(ImageRequest request, Transition transition) {
            EventListenerDefaults.transitionEnd(this, request, transition);
        }

        @Override
        public void keyEnd(ImageRequest request, String key) {
            EventListenerDefaults.keyEnd(this, request, key);
        }

        @Override
        public void transitionStart(ImageRequest request, Transition transition) {
            EventListenerDefaults.transitionStart(this, request, transition);
        }

        @Override
        public void resolveSizeEnd(ImageRequest request, Size size) {
            EventListenerDefaults.resolveSizeEnd(this, request, size);
        }

        @Override
        public void transformEnd(ImageRequest request, Bitmap bitmap) {
            EventListenerDefaults.transformEnd(this, request, bitmap);
        }

        @Override
        public void onCancel(ImageRequest request) {
            EventListenerDefaults.onCancel(this, request);
        }

        @Override
        public void onError(ImageRequest request, ErrorResult error) {
            EventListenerDefaults.onError(this, request, error);
        }

        @Override
        public void onStart(ImageRequest request) {
            EventListenerDefaults.onStart(this, request);
        }

        @Override
        public void onSuccess(ImageRequest request, SuccessResult success) {
            EventListenerDefaults.onSuccess(this, request, success);
        }
    };

    /**
     * Paired with resolveSizeEnd, which alone receives the resolved Size.
     */
    void resolveSizeStart(ImageRequest request);

    /**
     * Typed Object, as is mapStart's input, so the pair can carry values of any type.
     */
    void mapEnd(ImageRequest request, Object output);

    /**
     * Takes the Fetcher and Options that fetchStart takes, plus the FetchResult.
     */
    void fetchEnd(ImageRequest request, Fetcher fetcher, Options options, FetchResult result);

    void mapStart(ImageRequest request, Object input);

    /**
     * The input arrives as Object, while keyEnd receives the finished key as a String.
     */
    void keyStart(ImageRequest request, Object input);

    void decodeStart(ImageRequest request, Decoder decoder, Options options);

    /**
     * Adds the DecodeResult to the arguments that decodeStart takes.
     */
    void decodeEnd(ImageRequest request, Decoder decoder, Options options, DecodeResult result);

    /**
     * transformStart and transformEnd both take a plain Bitmap rather than a result type.
     */
    void transformStart(ImageRequest request, Bitmap bitmap);

    void fetchStart(ImageRequest request, Fetcher fetcher, Options options);

    /**
     * transitionStart and transitionEnd both receive the Transition in use.
     */
    void transitionEnd(ImageRequest request, Transition transition);

    void keyEnd(ImageRequest request, String key);

    void transitionStart(ImageRequest request, Transition transition);

    void resolveSizeEnd(ImageRequest request, Size size);

    void transformEnd(ImageRequest request, Bitmap bitmap);

    /**
     * Redeclared without a body, so every implementation, NONE included, must define onCancel even
     * where ImageRequest.Listener supplies a default. The same holds for the three overrides
     * below.
     */
    @Override
    void onCancel(ImageRequest request);

    @Override
    void onError(ImageRequest request, ErrorResult error);

    @Override
    void onStart(ImageRequest request);

    @Override
    void onSuccess(ImageRequest request, SuccessResult success);

    /**
     * The private constructor makes INSTANCE the only instance, which COMPANION exposes.
     */
    final class Companion {
        /**
         * Built eagerly when Companion is initialized, so the first read of COMPANION creates it.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    /**
     * Factory that supplies the listener for a given request.
     */
    interface Factory {

        /**
         * Inside Factory the simple name Companion resolves to Factory.Companion, so this is a
         * different object from EventListener.COMPANION.
         */
        Companion COMPANION = Companion.INSTANCE;

        /**
         * Default factory. NoneFactory.create ignores the request and always returns the shared no-op listener NONE.
         */
        Factory NONE = NoneFactory::create;

        /**
         * The request is the only input, so an implementation may return a distinct listener per
         * request or reuse one.
         */
        EventListener create(ImageRequest request);

        final class Companion {
            /**
             * Same eager single-instance pattern as EventListener.Companion.INSTANCE.
             */
            static final Companion INSTANCE = new Companion();

            private Companion() {}
        }
    }
}
