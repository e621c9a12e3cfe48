package r0;

import coil.request.ImageRequest;

public final class NoneFactory {

    static {
        EventListener.Factory.Companion holder = EventListener.Factory.COMPANION;
    }

    /**
     * The request is ignored, so every request shares one listener.
     */
    public static EventListener create(ImageRequest request) {
        return EventListener.NONE;
    }
}
