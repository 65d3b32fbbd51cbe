/*
 * Fills a hash map with fixed English texts once per instance and looks them up by key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The texts of the unknown-sources guide, by key.
 */
public class GuideStrings {
    public final Map<String, String> strings = new HashMap<String, String>();

    public GuideStrings() {
        strings.put("caution_msg", "Installation blocked");
        // There are two variants of this message, one naming the Security settings and one the
        // Applications settings; the go-to-settings steps below follow the same split.
        strings.put("to_open_file_from_security_settings_msg", "To open this file, allow installs from unknown sources in Security settings.");
        strings.put("to_open_file_from_security_apps_settings_msg", "To open this file, allow installs from unknown sources in Applications settings.");
        strings.put("step_1_msg", "Step 1");
        strings.put("step_2_msg", "Step 2");
        strings.put("step_3_msg", "Step 3");
        strings.put("go_to_settings_security_msg", "Go to Settings > Security");
        strings.put("go_to_settings_apps_msg", "Go to Settings > Applications");
        strings.put("enable_unknown_sources_msg", "Turn on Unknown sources");
        strings.put("go_back_and_tap_install_msg", "Come back and tap Install");
        strings.put("fix_it_msg", "Fix it");
    }

    /**
     * Keys are matched exactly and case-sensitively; a key not put above gives null, not an empty
     * string.
     */
    public String get(String key) {
        return strings.get(key);
    }
}
