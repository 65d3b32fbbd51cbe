/*
 * Keeps an in-memory list of installed non-system package names for the shared instance from
 * getInstance. refresh rebuilds the list from PackageManager and clears ready while it works.
 * register attaches a receiver that adds or removes names as package-added and package-removed
 * broadcasts arrive, so the list follows installs after the first refresh. isInstalled and
 * filterInstalled answer lookups against the list, and the mutating methods and isReady are
 * synchronized on the instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InstalledPackages {
    /**
     * False while refresh rebuilds the list and true once it finishes. It stays false until the
     * first refresh.
     */
    public boolean ready;
    /**
     * Keeps register from adding the same receiver twice.
     */
    public boolean registered;
    public List<String> packageNames;
    public static InstalledPackages instance;
    public BroadcastReceiver packageReceiver;

    public InstalledPackages() {
        packageNames = new ArrayList<>();
        packageReceiver = new BroadcastReceiver() {
            public String extractPackageName(final Intent intent) {
                // For a package: data URI the scheme-specific part is the package name. An intent
                // without data yields null and is ignored.
                return (intent.getData() != null) ? intent.getData().getSchemeSpecificPart() : null;
            }

            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Actions other than the two registered ones change nothing.
                if (intent != null && intent.getAction() != null) {
                    if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                        final String packageName = this.extractPackageName(intent);
                        if (packageName != null) {
                            InstalledPackages.this.addPackage(packageName);
                        }
                    }
                    else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                        final String packageName = this.extractPackageName(intent);
                        if (packageName != null) {
                            InstalledPackages.this.removePackage(packageName);
                        }
                    }
                }
            }
        };
    }

    public static InstalledPackages getInstance() {
        // Created on the first call and reused afterwards.
        if (InstalledPackages.instance == null) {
            InstalledPackages.instance = new InstalledPackages();
        }
        return InstalledPackages.instance;
    }

    public synchronized void refresh(final Context context) {
        this.ready = false;
        this.packageNames.clear();
        // Flags value 0 requests basic package info only. Entries whose applicationInfo has
        // FLAG_SYSTEM are left out.
        final List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        final Iterator<PackageInfo> iterator = installedPackages.iterator();
        while (iterator.hasNext()) {
            final PackageInfo packageInfo = iterator.next();
            if (packageInfo != null && !this.isSystemPackage(packageInfo)) {
                this.packageNames.add(packageInfo.packageName);
            }
        }
        this.ready = true;
    }

    public synchronized void register(final Context context) {
        if (!this.registered) {
            this.registered = true;
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // would match none of them.
            intentFilter.addDataScheme("package");
            // Registered with the application context, so the system's package broadcasts reach it.
            context.getApplicationContext().registerReceiver(this.packageReceiver, intentFilter);
        }
    }

    public synchronized void unregister(final Context context) {
        // Android throws IllegalArgumentException for a receiver that is not registered, and
        // registered is then left unchanged.
        context.getApplicationContext().unregisterReceiver(this.packageReceiver);
        this.registered = false;
    }

    public synchronized boolean isReady() {
        return this.ready;
    }

    public final boolean isSystemPackage(final PackageInfo packageInfo) {
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0x0;
    }

    public boolean isInstalled(final String packageName) {
        // Only the query is trimmed, and stored entries must match exactly; for example, " app.one
        // " matches a stored "app.one".
        return this.packageNames.contains(packageName.trim());
    }

    /**
     * Keeps the candidates' order and original spelling, including any surrounding spaces, for
     * those found.
     */
    public List<String> filterInstalled(final List<String> candidates) {
        final ArrayList<String> installed = new ArrayList<String>();
        for (final String packageName : candidates) {
            if (this.isInstalled(packageName)) {
                installed.add(packageName);
            }
        }
        return installed;
    }

    public final synchronized void addPackage(final String packageName) {
        // There is no duplicate check. A name added twice stays in the list after one removal,
        // since remove deletes a single occurrence.
        this.packageNames.add(packageName);
    }

    public final synchronized void removePackage(final String packageName) {
        this.packageNames.remove(packageName);
    }
}
