package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad server's configuration answer: its "DATA" holds the company account.
 */
public class AdResponse {
    private final Data data;

    private AdResponse(Data data) {
        this.data = data;
    }

    public static AdResponse fromJson(JSONObject json) throws JSONException {
        // A missing or non-object "DATA" throws here; a missing company account throws only in
        // validate or getCompanyAccount.
        return new AdResponse(new Data(json.getJSONObject("DATA")));
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private final JSONObject json;

        Data(JSONObject json) {
            this.json = json;
        }

        /** Throws when the answer has no company account. */
        public void validate() throws JSONException {
            getCompanyAccount();
        }

        public JSONObject getCompanyAccount() throws JSONException {
            return json.getJSONObject("COMPANY_ACCOUNT");
        }
    }
}
