/*
 * Base for the screen tests, run under Robolectric, which gives each test a fresh application and
 * therefore empty default preferences and no notifications. Subclasses use the instance fields to
 * inspect state. They use the static helpers to click a view and read the intent it started, read
 * a title, check category buttons, and build a screen from an intent.
 */
package src.com.solsatia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solsatia.emoji.emoticons.smiley.free.R;

/** Shared set-up of the screen tests: the app's context, its preferences and a click helper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Clicks the view and answers the intent the click started, or null. */
    static Intent click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each started intent is read
        // once, in order. A null answer means the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the screen's title (headerTitle). */
    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.headerTitle)).getText().toString();
    }

    /** Checks that each button opens List_Messages with the category code beside it. */
    static void assertOpensLists(Activity home, int[] buttons, int[] codes) {
        for (int i = 0; i < buttons.length; i++) {
            Intent started = click(home, buttons[i]);
            // If the click started nothing, started is null and this line throws instead of
            // failing an assertion.
            assertEquals(List_Messages.class.getName(), started.getComponent().getClassName());
            // -1 marks a missing extra, so a button that sends no category fails. buttons and
            // codes pair by index and must have the same length.
            assertEquals(codes[i], started.getIntExtra("category", -1));
        }
    }

    /** Starts the screen that the intent names, as the system would. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, resume and makes the screen visible, so it is fully shown when
        // returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
