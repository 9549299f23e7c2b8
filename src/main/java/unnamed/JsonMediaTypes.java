/*
 * Supplies one shared OkHttp media type for UTF-8 JSON content, parsed once when the class loads.
 */
package unnamed;

import okhttp3.MediaType;

public abstract class JsonMediaTypes {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final MediaType getMediaType() {
        return MEDIA_TYPE;
    }

}
