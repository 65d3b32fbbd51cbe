/*
 * Opens SecondStartActivity at once and finishes itself, so this screen does not stay on the back
 * stack.
 */
package ralnoro.aajkamausamjane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SecondStartActivity.class));
        finish();
    }
}
