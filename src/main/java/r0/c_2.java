package r0;

import android.graphics.Bitmap;

import b1.m_2;
import b1.r_2;

import v0.h_2;
import v0.i_2;

/**
 * Callback set for a call's lifecycle. The four on* methods come from b1.g_2.b_2; the lettered
 * ones are declared here.
 */
public interface c_2 extends b1.g_2.b_2 {

    b_2 d = b_2.a;

    /** Listener that forwards every callback to the static no-op defaults. */
    c_2 e = new c_2() {
        // Pairing with b_2 goes by parameter list, not by name: a forwards to n, b to g, h to p, j
        // to q. Check the signature before rewiring one.
        @Override
        public void a(b1.g_2 call) {
            r0.b_2.n(this, call);
        }

        @Override
        public void b(b1.g_2 call, Object handle) {
            r0.b_2.g(this, call, handle);
        }

        @Override
        public void c(b1.g_2 call, i_2 input, m_2 typeRequestData, h_2 output) {
            r0.b_2.c(this, call, input, typeRequestData, output);
        }

        @Override
        public void d(b1.g_2 call, Object handle) {
            r0.b_2.h(this, call, handle);
        }

        @Override
        public void e(b1.g_2 call, Object result) {
            r0.b_2.f(this, call, result);
        }

        @Override
        public void f(b1.g_2 call, t0.g_2 input, m_2 typeRequestData) {
            r0.b_2.b(this, call, input, typeRequestData);
        }

        @Override
        public void g(b1.g_2 call, t0.g_2 input, m_2 typeRequestData, t0.e_2 output) {
            r0.b_2.a(this, call, input, typeRequestData, output);
        }

        @Override
        public void h(b1.g_2 call, Bitmap bitmap) {
            r0.b_2.p(this, call, bitmap);
        }

        @Override
        public void i(b1.g_2 call, i_2 input, m_2 typeRequestData) {
            r0.b_2.d(this, call, input, typeRequestData);
        }

        @Override
        public void j(b1.g_2 call, f1.b_2 metrics) {
            r0.b_2.q(this, call, metrics);
        }

        @Override
        public void k(b1.g_2 call, String key) {
            r0.b_2.e(this, call, key);
        }

        @Override
        public void l(b1.g_2 call, f1.b_2 metrics) {
            r0.b_2.r(this, call, metrics);
        }

        @Override
        public void m(b1.g_2 call, c1.i_2 info) {
            r0.b_2.m(this, call, info);
        }

        @Override
        public void n(b1.g_2 call, Bitmap bitmap) {
            r0.b_2.o(this, call, bitmap);
        }

        @Override
        public void onCancel(b1.g_2 call) {
            r0.b_2.i(this, call);
        }

        @Override
        public void onError(b1.g_2 call, b1.e_2 error) {
            r0.b_2.j(this, call, error);
        }

        @Override
        public void onStart(b1.g_2 call) {
            r0.b_2.k(this, call);
        }

        @Override
        public void onSuccess(b1.g_2 call, r_2 success) {
            r0.b_2.l(this, call, success);
        }
    };

    void a(b1.g_2 call);

    void b(b1.g_2 call, Object handle);

    void c(b1.g_2 call, i_2 input, m_2 typeRequestData, h_2 output);

    void d(b1.g_2 call, Object handle);

    void e(b1.g_2 call, Object result);

    void f(b1.g_2 call, t0.g_2 input, m_2 typeRequestData);

    void g(b1.g_2 call, t0.g_2 input, m_2 typeRequestData, t0.e_2 output);

    void h(b1.g_2 call, Bitmap bitmap);

    void i(b1.g_2 call, i_2 input, m_2 typeRequestData);

    void j(b1.g_2 call, f1.b_2 metrics);

    void k(b1.g_2 call, String key);

    void l(b1.g_2 call, f1.b_2 metrics);

    void m(b1.g_2 call, c1.i_2 info);

    void n(b1.g_2 call, Bitmap bitmap);

    @Override
    void onCancel(b1.g_2 call);

    @Override
    void onError(b1.g_2 call, b1.e_2 error);

    @Override
    void onStart(b1.g_2 call);

    @Override
    void onSuccess(b1.g_2 call, r_2 success);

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

        c_2 a(b1.g_2 call);

        final class a_2 {
            static final a_2 a = new a_2();

            private a_2() {}
        }
    }
}
