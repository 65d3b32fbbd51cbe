package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    /**
     * The returned object always has all four keys.
     */
    public static JSONObject createViewState(int x, int y, int width, int height) {
        JSONObject state = new JSONObject();
        try {
            state.put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            // put() throws only for a null key or a non-finite number, and these are neither.
        }
        return state;
    }
}
