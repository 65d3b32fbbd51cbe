package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * A downloaded app waiting to be installed: its package file, package, version and when it came.
 */
public class InstallRecord {
    public File file;
    public long timestamp;
    public String packageName;
    public int version;

    /** The record an intent carries, or null when it carries none. */
    public static InstallRecord fromIntent(Intent intent) {
        String path = intent.getStringExtra("installFile");
        // Without the file path there is no record, whatever the other extras hold.
        if (path == null) {
            return null;
        }
        InstallRecord record = new InstallRecord();
        record.file = new File(path);
        // A missing timestamp or version reads as 0, a missing package name as null.
        record.timestamp = intent.getLongExtra("installTimestamp", 0);
        record.packageName = intent.getStringExtra("installPackage");
        record.version = intent.getIntExtra("installVersion", 0);
        return record;
    }

    /** Opens the package installer on the file. */
    public Intent createLaunchIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed when the intent is started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
