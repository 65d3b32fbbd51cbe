/*
 * Pairs an ad's parameter map with a targeting object. The map is the caller's own map, kept as
 * given; the targeting starts new and empty for each parser.
 */
package unnamed;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;

import java.util.Map;

/**
 * Reads an ad's configuration: its parameters and its targeting.
 */
public class ParamParser {
    private final Map<ParamsType, Object> params;
    /**
     * Callers fill this in through the getter, since it has no setter.
     */
    private final TargetingParams targetingParams = new TargetingParams();

    public ParamParser(Map<ParamsType, Object> params) {
        this.params = params;
    }

    public Map<ParamsType, Object> getParams() {
        return params;
    }

    public TargetingParams getTargetingParams() {
        return targetingParams;
    }
}
