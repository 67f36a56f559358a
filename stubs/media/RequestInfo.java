// Stand-in for Media3 MediaItem.RequestMetadata (renamed media.RequestInfo); EMPTY = RequestMetadata.EMPTY.
package media;

public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();

    private RequestInfo() {
    }
}
