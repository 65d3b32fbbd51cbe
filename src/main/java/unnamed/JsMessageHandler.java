// The mobile-ads SDK's handler of the ad's native JS messages; it keeps the message id.
package unnamed;

public final class JsMessageHandler {
    private String id;

    /**
     * The id is null until set.
     */
    public static void setId(JsMessageHandler handler, String id) {
        handler.id = id;
    }

    public static String getId(JsMessageHandler handler) {
        return handler.id;
    }
}
