// Stand-in for the Mobvista SDK (com.mobvista.msdk): the SDK's process-wide switches.
package com.mobvista.msdk;

public class MobVistaConstans {
    public static boolean PRELOAD_RESULT_IN_SUBTHREAD;
    public static boolean INIT_UA_IN;
}
