// Stand-in for the full-screen ad screen of the MoPub, myTarget and StartApp SDKs: it shows the ad
// until the user leaves it; a tap on the ad is a click, and leaving it closes the ad.
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class FullScreenActivity extends Activity {
    private static String showingText;
    private static Runnable showingClick;
    private static Runnable showingClose;
    private Runnable onClose;

    public static void show(Context context, String text, Runnable onClick, Runnable onClose) {
        showingText = text;
        showingClick = onClick;
        showingClose = onClose;
        context.startActivity(new Intent(context, FullScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView ad = new TextView(this);
        ad.setText(showingText);
        Runnable onClick = showingClick;
        ad.setOnClickListener(v -> onClick.run());
        setContentView(ad);
        onClose = showingClose;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onClose.run();
    }
}
