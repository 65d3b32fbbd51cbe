// Stand-in for the Pubnative SDK's targeting of a user.
package net.pubnative.sdk.core.request;

import java.util.List;

public class PNAdTargetingModel {
    public Integer age;
    public String gender;
    public List<String> interests;
}
