/*
 * Keeps, for each container id, a list of excluded ids with no duplicates and turns that list into
 * a query-string fragment. Ids are added one at a time, and clear empties every container at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExcludedIdsStore {
    public Map<String, List<Long>> excludedIds;

    public ExcludedIdsStore() {
        excludedIds = new HashMap<>();
    }

    public void addExcluded(String containerId, Long id) {
        // Creates the list both when the key is absent and when it is mapped to null, so the get
        // calls below never see null.
        if (!excludedIds.containsKey(containerId) || excludedIds.get(containerId) == null) {
            excludedIds.put(containerId, new ArrayList<Long>());
        }
        // Repeated ids are ignored, so each id appears once per container, in the order first
        // added.
        if (!excludedIds.get(containerId).contains(id)) {
            excludedIds.get(containerId).add(id);
        }
    }

    /**
     * For a container holding 5 then 7 this returns "&excluded=5&excluded=7"; an unknown container
     * gives an empty string.
     */
    public String buildExcludedParams(String containerId) {
        StringBuilder builder = new StringBuilder();
        if (excludedIds.containsKey(containerId)) {
            for (Long excludedId : excludedIds.get(containerId)) {
                builder.append("&excluded=");
                builder.append(excludedId);
            }
        }
        return builder.toString();
    }

    public void clear() {
        excludedIds.clear();
    }

}
