// Stand-in for androidx.appcompat's AppCompatActivity, which no registry reached here serves: a
// plain android.app.Activity, all that the screens use of it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
