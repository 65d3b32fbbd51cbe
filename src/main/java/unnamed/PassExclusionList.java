/*
 * Keeps excluded pass IDs without duplicates, plus a stored timestamp, and formats the IDs into a
 * passExcluded query parameter. addExcludedPassId ignores an ID already present, so adding 5 twice
 * keeps a single 5.
 */
package unnamed;

import java.util.ArrayList;

public class PassExclusionList {
    public static String EPOM_NETWORK_ID = "EPOM_MOBILE_NETWORK";
    public ArrayList<Long> excludedPassIds = new ArrayList<>();
    public long timestamp;

    public void addExcludedPassId(Long excludedPassId) {
        if (!excludedPassIds.contains(excludedPassId)) {
            excludedPassIds.add(excludedPassId);
        }
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void clearExcludedPassIds() {
        if (excludedPassIds != null) {
            excludedPassIds.clear();
        }
    }

    public static boolean isEpomNetwork(String networkId) {
        return EPOM_NETWORK_ID.equals(networkId);
    }

    /**
     * Gives "&passExcluded=<position>~<first>" followed by "-<id>" for each later ID, or null when
     * the list is empty; e.g. position 2 with IDs 5 and 9 gives "&passExcluded=2~5-9".
     */
    public String buildPassExcludedQuery(int adPosition) {
        if (null != excludedPassIds && excludedPassIds.size() > 0) {
            String query = "&passExcluded=" + adPosition + "~" + excludedPassIds.get(0);
            if (excludedPassIds.size() > 1) {
                for (int i = 1; i < excludedPassIds.size(); i++) {
                    query += "-" + excludedPassIds.get(i);
                }
            }
            return query;
        }
        return null;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
