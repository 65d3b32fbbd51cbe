// The mobile-ads SDK's JavaScript evaluation in a web view, whose result goes to a handler.
package unnamed;

public final class JsEvaluationTask {
    public interface ResultHandler {
        void onResult(Object target, Object source, String result, boolean flag);
    }

    public final ResultHandler resultHandler;
    public final Object target;
    public final Object source;
    public final boolean flag;

    /**
     * Holds the handler and its arguments as given; nothing is checked for null.
     */
    public JsEvaluationTask(ResultHandler resultHandler, Object target, Object source, boolean flag) {
        this.resultHandler = resultHandler;
        this.target = target;
        this.source = source;
        this.flag = flag;
    }
}
