// The mobile-ads SDK's owner of a native JS message handler.
package unnamed;

public final class JsMessageHolder {
    public final JsMessageHandler handler;

    /**
     * The handler is fixed for the holder's life.
     */
    public JsMessageHolder(JsMessageHandler handler) {
        this.handler = handler;
    }
}
