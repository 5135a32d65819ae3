/*
 * Checks through the log that EasyTracker records every screen's start and stop and Home's button
 * events. tracked reads the lines logged under the "EasyTracker" tag. The assertions match their
 * exact wording, so the log formats and these strings must change together.
 */
package src.com.solsatia;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import solsatia.emoji.emoticons.smiley.free.R;

public class AnalyticsTest extends AppTest {

    private static List<String> tracked() {
        return ShadowLog.getLogsForTag("EasyTracker").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void everyScreenIsTrackedAndButtonsSendEvents() {
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        click(home.get(), R.id.b1_1);
        click(home.get(), R.id.bmore);
        // The trailing null is the event value, which is printed as "null".
        assertTrue(tracked().contains("trackEvent b1_1 b1_1 Button Home1_1 Pressed null"));
        assertTrue(tracked().contains("trackEvent bmore bmore Button More Pressed null"));

        // Category 11 gives List_Messages a known category to load, and stop() drives onStop so
        // activityStop is logged.
        for (Class<? extends Activity> screen : List.of(Home.class, List_Messages.class, More.class, Upgrade.class)) {
            Robolectric.buildActivity(screen, new Intent().putExtra("category", 11)).setup().stop();
            String name = screen.getSimpleName();
            assertTrue(name, tracked().contains("activityStart " + name));
            assertTrue(name, tracked().contains("activityStop " + name));
        }
    }
}
