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
 * Callback set for a call's lifecycle. The four on* methods come from ImageRequest.Listener; the lettered
 * ones are declared here.
 */
public interface c_2 extends ImageRequest.Listener {

    b_2 d = b_2.a;

    /** Listener that forwards every callback to the static no-op defaults. */
    c_2 e = new c_2() {
        // Pairing with b_2 goes by parameter list, not by name: a forwards to n, b to g, h to p, j
        // to q. Check the signature before rewiring one.
        @Override
        public void a(ImageRequest call) {
            r0.b_2.n(this, call);
        }

        @Override
        public void b(ImageRequest call, Object handle) {
            r0.b_2.g(this, call, handle);
        }

        @Override
        public void c(ImageRequest call, Fetcher input, Options typeRequestData, FetchResult output) {
            r0.b_2.c(this, call, input, typeRequestData, output);
        }

        @Override
        public void d(ImageRequest call, Object handle) {
            r0.b_2.h(this, call, handle);
        }

        @Override
        public void e(ImageRequest call, Object result) {
            r0.b_2.f(this, call, result);
        }

        @Override
        public void f(ImageRequest call, Decoder input, Options typeRequestData) {
            r0.b_2.b(this, call, input, typeRequestData);
        }

        @Override
        public void g(ImageRequest call, Decoder input, Options typeRequestData, DecodeResult output) {
            r0.b_2.a(this, call, input, typeRequestData, output);
        }

        @Override
        public void h(ImageRequest call, Bitmap bitmap) {
            r0.b_2.p(this, call, bitmap);
        }

        @Override
        public void i(ImageRequest call, Fetcher input, Options typeRequestData) {
            r0.b_2.d(this, call, input, typeRequestData);
        }

        @Override
        public void j(ImageRequest call, Transition metrics) {
            r0.b_2.q(this, call, metrics);
        }

        @Override
        public void k(ImageRequest call, String key) {
            r0.b_2.e(this, call, key);
        }

        @Override
        public void l(ImageRequest call, Transition metrics) {
            r0.b_2.r(this, call, metrics);
        }

        @Override
        public void m(ImageRequest call, Size info) {
            r0.b_2.m(this, call, info);
        }

        @Override
        public void n(ImageRequest call, Bitmap bitmap) {
            r0.b_2.o(this, call, bitmap);
        }

        @Override
        public void onCancel(ImageRequest call) {
            r0.b_2.i(this, call);
        }

        @Override
        public void onError(ImageRequest call, ErrorResult error) {
            r0.b_2.j(this, call, error);
        }

        @Override
        public void onStart(ImageRequest call) {
            r0.b_2.k(this, call);
        }

        @Override
        public void onSuccess(ImageRequest call, SuccessResult success) {
            r0.b_2.l(this, call, success);
        }
    };

    void a(ImageRequest call);

    void b(ImageRequest call, Object handle);

    void c(ImageRequest call, Fetcher input, Options typeRequestData, FetchResult output);

    void d(ImageRequest call, Object handle);

    void e(ImageRequest call, Object result);

    void f(ImageRequest call, Decoder input, Options typeRequestData);

    void g(ImageRequest call, Decoder input, Options typeRequestData, DecodeResult output);

    void h(ImageRequest call, Bitmap bitmap);

    void i(ImageRequest call, Fetcher input, Options typeRequestData);

    void j(ImageRequest call, Transition metrics);

    void k(ImageRequest call, String key);

    void l(ImageRequest call, Transition metrics);

    void m(ImageRequest call, Size info);

    void n(ImageRequest call, Bitmap bitmap);

    @Override
    void onCancel(ImageRequest call);

    @Override
    void onError(ImageRequest call, ErrorResult error);

    @Override
    void onStart(ImageRequest call);

    @Override
    void onSuccess(ImageRequest call, SuccessResult success);

    /**
     * The private constructor makes a the only instance, which d exposes.
     */
    final class b_2 {
        static final b_2 a = new b_2();

        private b_2() {}
    }

    /**
     * Factory that supplies the listener for a given call.
     */
    interface c_3 {

        a_2 a = a_2.a;

        /**
         * Default factory. e_2.a ignores the call and always returns the shared no-op listener e.
         */
        c_3 b = e_2::a;

        c_2 a(ImageRequest call);

        final class a_2 {
            static final a_2 a = new a_2();

            private a_2() {}
        }
    }
}
