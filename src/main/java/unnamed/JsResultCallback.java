/*
 * Receives a WebView JavaScript evaluation result, casts it to String, and passes it to the task's
 * result handler along with the task's target, source and flag.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback {

    public final JsEvaluationTask state;

    public JsResultCallback(JsEvaluationTask state) {
        this.state = state;
    }

    @Override
    public final void onReceiveValue(Object result) {
        String value = (String) result;

        state.resultHandler.onResult(state.target, state.source, value, state.flag);
    }
}
