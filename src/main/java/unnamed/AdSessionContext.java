package unnamed;

/**
 * Who measures an ad session: the SDK's name and version, reported with the ad's state.
 */
public class AdSessionContext {
    /**
     * Sent as the state's "partner" and "version" fields.
     */
    public final String partnerName;
    public final String partnerVersion;

    public AdSessionContext(String partnerName, String partnerVersion) {
        this.partnerName = partnerName;
        this.partnerVersion = partnerVersion;
    }
}
