// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): its settings; noFill, set by a
// test, makes every ad fail to load.
package com.facebook.ads;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    public static boolean noFill;
    static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevices(Collection<String> deviceIds) {
        testDevices.addAll(deviceIds);
    }
}
