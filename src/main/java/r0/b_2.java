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
 * Every method body is empty, so delegating to one does nothing. The listener comes first so c_2.e
 * can pass itself along with the call it received.
 */
public final class b_2 {

    public static void a(c_2 listener, ImageRequest call, Decoder input, Options typeRequestData, DecodeResult output) {}

    public static void b(c_2 listener, ImageRequest call, Decoder input, Options typeRequestData) {}

    public static void c(c_2 listener, ImageRequest call, Fetcher input, Options typeRequestData, FetchResult output) {}

    public static void d(c_2 listener, ImageRequest call, Fetcher input, Options typeRequestData) {}

    public static void e(c_2 listener, ImageRequest call, String key) {}

    public static void f(c_2 listener, ImageRequest call, Object result) {}

    public static void g(c_2 listener, ImageRequest call, Object handle) {}

    public static void h(c_2 listener, ImageRequest call, Object handle) {}

    public static void i(c_2 listener, ImageRequest call) {}

    public static void j(c_2 listener, ImageRequest call, ErrorResult error) {}

    public static void k(c_2 listener, ImageRequest call) {}

    public static void l(c_2 listener, ImageRequest call, SuccessResult success) {}

    public static void m(c_2 listener, ImageRequest call, Size info) {}

    public static void n(c_2 listener, ImageRequest call) {}

    public static void o(c_2 listener, ImageRequest call, Bitmap bitmap) {}

    public static void p(c_2 listener, ImageRequest call, Bitmap bitmap) {}

    public static void q(c_2 listener, ImageRequest call, Transition metrics) {}

    public static void r(c_2 listener, ImageRequest call, Transition metrics) {}
}
