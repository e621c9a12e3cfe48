package r0;

import android.graphics.Bitmap;

import b1.m_2;
import b1.r_2;

import v0.h_2;
import v0.i_2;

/**
 * Every method body is empty, so delegating to one does nothing. The listener comes first so c_2.e
 * can pass itself along with the call it received.
 */
public final class b_2 {

    public static void a(c_2 listener, b1.g_2 call, t0.g_2 input, m_2 typeRequestData, t0.e_2 output) {}

    public static void b(c_2 listener, b1.g_2 call, t0.g_2 input, m_2 typeRequestData) {}

    public static void c(c_2 listener, b1.g_2 call, i_2 input, m_2 typeRequestData, h_2 output) {}

    public static void d(c_2 listener, b1.g_2 call, i_2 input, m_2 typeRequestData) {}

    public static void e(c_2 listener, b1.g_2 call, String key) {}

    public static void f(c_2 listener, b1.g_2 call, Object result) {}

    public static void g(c_2 listener, b1.g_2 call, Object handle) {}

    public static void h(c_2 listener, b1.g_2 call, Object handle) {}

    public static void i(c_2 listener, b1.g_2 call) {}

    public static void j(c_2 listener, b1.g_2 call, b1.e_2 error) {}

    public static void k(c_2 listener, b1.g_2 call) {}

    public static void l(c_2 listener, b1.g_2 call, r_2 success) {}

    public static void m(c_2 listener, b1.g_2 call, c1.i_2 info) {}

    public static void n(c_2 listener, b1.g_2 call) {}

    public static void o(c_2 listener, b1.g_2 call, Bitmap bitmap) {}

    public static void p(c_2 listener, b1.g_2 call, Bitmap bitmap) {}

    public static void q(c_2 listener, b1.g_2 call, f1.b_2 metrics) {}

    public static void r(c_2 listener, b1.g_2 call, f1.b_2 metrics) {}
}
