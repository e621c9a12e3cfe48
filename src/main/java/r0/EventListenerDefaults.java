/*
 * Static no-op bodies for the EventListener callbacks, one per callback, each taking the listener
 * first and then that callback's own arguments. EventListener.NONE forwards every call here. Any
 * behavior added to one of these methods would therefore apply to NONE, and so to each request
 * served by Factory.NONE.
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
 * Every method body is empty, so delegating to one does nothing. The listener comes first so
 * EventListener.NONE can pass itself along with the request it received.
 */
public final class EventListenerDefaults {

    /**
     * No argument is read, so a null for any parameter has no effect here or in any method below.
     */
    public static void decodeEnd(EventListener listener, ImageRequest request, Decoder decoder, Options options, DecodeResult result) {}

    public static void decodeStart(EventListener listener, ImageRequest request, Decoder decoder, Options options) {}

    public static void fetchEnd(EventListener listener, ImageRequest request, Fetcher fetcher, Options options, FetchResult result) {}

    public static void fetchStart(EventListener listener, ImageRequest request, Fetcher fetcher, Options options) {}

    /**
     * keyEnd receives the key as a String, while keyStart takes its input as Object, matching the
     * interface.
     */
    public static void keyEnd(EventListener listener, ImageRequest request, String key) {}

    public static void keyStart(EventListener listener, ImageRequest request, Object input) {}

    public static void mapEnd(EventListener listener, ImageRequest request, Object output) {}

    public static void mapStart(EventListener listener, ImageRequest request, Object input) {}

    /**
     * The four methods whose names start with on match the ImageRequest.Listener callbacks that
     * EventListener redeclares.
     */
    public static void onCancel(EventListener listener, ImageRequest request) {}

    public static void onError(EventListener listener, ImageRequest request, ErrorResult error) {}

    public static void onStart(EventListener listener, ImageRequest request) {}

    public static void onSuccess(EventListener listener, ImageRequest request, SuccessResult success) {}

    /**
     * Nothing is returned, so sizes, bitmaps and results passed in are simply dropped.
     */
    public static void resolveSizeEnd(EventListener listener, ImageRequest request, Size size) {}

    public static void resolveSizeStart(EventListener listener, ImageRequest request) {}

    public static void transformEnd(EventListener listener, ImageRequest request, Bitmap bitmap) {}

    public static void transformStart(EventListener listener, ImageRequest request, Bitmap bitmap) {}

    public static void transitionEnd(EventListener listener, ImageRequest request, Transition transition) {}

    public static void transitionStart(EventListener listener, ImageRequest request, Transition transition) {}
}
