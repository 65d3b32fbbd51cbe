package unnamed;

/**
 * The app's settings: its keys on the catalog server and the links the catalog hands out.
 */
public class AppConfig {
    /** Base URL of the catalog server; the endpoints ("splash_22/...", "exit_22/...") follow it. */
    public static String baseUrl = "http://media-host.example/catalog/";
    /**
     * All fields are static and writable; ApiClient reads baseUrl on each request, so a change
     * applies to the next call.
     */
    public static String splashFolder = "aajkamausamjane";
    public static String appKey = "aajkamausamjane";
    public static String acLink = "";
    public static String privacyLink = "";
}
