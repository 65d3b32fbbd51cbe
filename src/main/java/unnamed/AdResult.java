/*
 * Holds either a successful value with its listener or an AdError2, built through success or
 * failure. isSuccess reports success exactly when error is null.
 */
package unnamed;

public class AdResult<T> {
    public final T data;
    public final AdError2 error;
    public final AdListeners.Listener listener;
    public boolean delivered;
    
    public AdResult(final T data, final AdListeners.Listener listener) {
        this.delivered = false;
        this.data = data;
        this.listener = listener;
        this.error = null;
    }
    
    public AdResult(final AdError2 error) {
        this.delivered = false;
        this.data = null;
        this.listener = null;
        this.error = error;
    }
    
    public static <T> AdResult<T> success(final T data, final AdListeners.Listener listener) {
        return new AdResult<T>(data, listener);
    }
    
    public static <T> AdResult<T> failure(final AdError2 error) {
        return new AdResult<T>(error);
    }
    
    public boolean isSuccess() {
        return this.error == null;
    }
    
    /**
     * These callback types hand a result's data or its error on to a caller.
     */
    public interface SuccessCallback<T>
    {
        void onSuccess(final T result);
    }
    
    public interface ErrorCallback
    {
        void onError(final AdError2 error);
    }
}
