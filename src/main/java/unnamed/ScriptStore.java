package unnamed;

/**
 * Holds the viewability script once it is downloaded, for every ad session of the process.
 */
public class ScriptStore {
    /**
     * Volatile so a script set on one thread is seen by the others.
     */
    public static volatile String script;

    public static boolean hasScript() {
        return script != null;
    }

    public static String getScript() {
        return script;
    }

    public static void setScript(String script) {
        ScriptStore.script = script;
    }
}
