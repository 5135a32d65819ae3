/*
 * Tests Home in free mode unless a test says otherwise: its look, the start-up notification, where
 * each button leads, the back-button dialog and the interstitial counter kept in preferences. Most
 * tests use setupActivity. The interstitial tests keep an ActivityController so they can pause and
 * resume the same Home. UpgradeTest reuses PRO and PRO_CODES to check pro mode.
 */
package src.com.solsatia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import solsatia.emoji.emoticons.smiley.free.R;

public class HomeTest extends AppTest {

    /**
     * Index i here pairs with FREE_CODES[i].
     */
    static final int[] FREE = {R.id.b1_1, R.id.b1_2, R.id.b2_1, R.id.b2_2, R.id.b3_1, R.id.b3_2, R.id.b3_3, R.id.b3_4,
            R.id.b4_1, R.id.b4_2, R.id.b5_1, R.id.b5_2, R.id.b5_3, R.id.b5_4, R.id.b6_1, R.id.b6_2, R.id.b6_3, R.id.b6_4,
            R.id.b7_1, R.id.b7_2, R.id.b7_3, R.id.b7_4};
    /**
     * Each code is the row digit followed by the button digit; for example, b3_4 gives 34.
     */
    static final int[] FREE_CODES = {11, 12, 21, 22, 31, 32, 33, 34, 41, 42, 51, 52, 53, 54, 61, 62, 63, 64, 71, 72, 73, 74};
    static final int[] PRO = {R.id.b1_3, R.id.b1_4, R.id.b2_3, R.id.b2_4, R.id.b3_5, R.id.b3_6, R.id.b4_3, R.id.b4_4,
            R.id.b5_5, R.id.b5_6, R.id.b6_5, R.id.b6_6, R.id.b6_7, R.id.b6_8, R.id.b6_9, R.id.b6_10, R.id.b7_5, R.id.b7_6};
    /**
     * b6_10 breaks the pattern: its code is 60, not 610, and ListMessagesTest shows that 610 is an
     * unknown category.
     */
    static final int[] PRO_CODES = {13, 14, 23, 24, 35, 36, 43, 44, 55, 56, 65, 66, 67, 68, 69, 60, 75, 76};

    @Test
    public void launch_showsFreeHomeAndPostsNotification() {
        Home home = Robolectric.setupActivity(Home.class);

        // activity_home: PRO-marked buttons are gold, the free ones light blue.
        assertEquals(app.getColor(R.color.gold), home.findViewById(R.id.b1_3).getBackgroundTintList().getDefaultColor());
        assertEquals(app.getColor(R.color.lightblue), home.findViewById(R.id.b1_1).getBackgroundTintList().getDefaultColor());
        TextView title = home.findViewById(R.id.headerTitle);
        assertEquals(app.getString(R.string.TitleHome), title.getText().toString());
        // A typeface other than the default shows that the asset font was applied.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        int[] subtitles = {R.id.subtitle1, R.id.subtitle2, R.id.subtitle3, R.id.subtitle4, R.id.subtitle5, R.id.subtitle6, R.id.subtitle7};
        int[] texts = {R.string.SubTitle1, R.string.SubTitle2, R.string.SubTitle3, R.string.SubTitle4, R.string.SubTitle5, R.string.SubTitle6, R.string.SubTitle7};
        for (int i = 0; i < subtitles.length; i++) {
            TextView subtitle = home.findViewById(subtitles[i]);
            assertEquals(app.getString(texts[i]), subtitle.getText().toString());
            assertNotEquals(Typeface.DEFAULT, subtitle.getTypeface());
        }
        // 123 is the id Home posts its notification under; MoreTest cancels and checks the same
        // id.
        Notification n = shadowOf(notifications).getNotification(123);
        assertEquals(app.getString(R.string.NotificationTitle), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.NotificationBody), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // With nothing stored before launch, the fallback false would fail here, so Home must
        // write true.
        assertTrue(prefs.getBoolean("notification", false));
    }

    @Test
    public void launch_withNotificationOff_postsNothingAndKeepsOff() {
        // A stored false must survive launch: Home posts nothing and does not overwrite the
        // preference.
        prefs.edit().putBoolean("notification", false).commit();
        Robolectric.setupActivity(Home.class);

        assertEquals(0, shadowOf(notifications).size());
        assertFalse(prefs.getBoolean("notification", true));
    }

    @Test
    public void freeButtons_openTheirListAndProButtons_openUpgrade() {
        Home home = Robolectric.setupActivity(Home.class);

        assertOpensLists(home, FREE, FREE_CODES);
        for (int id : PRO) {
            Intent started = click(home, id);
            assertEquals(Upgrade.class.getName(), started.getComponent().getClassName());
            // In free mode, a PRO button sends the user to Upgrade without any category.
            assertFalse(started.hasExtra("category"));
        }
    }

    @Test
    public void shareAndMore_startTheChooserAndMore() {
        Home home = Robolectric.setupActivity(Home.class);

        // Share opens a chooser that wraps a plain-text ACTION_SEND; the title, subject and body
        // all come from string resources.
        Intent chooser = click(home, R.id.bshare_home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.sharewindowtitle), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(app.getString(R.string.SubjectShareViaEmail), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.BodyShareViaEmail), send.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(More.class.getName(), click(home, R.id.bmore).getComponent().getClassName());
    }

    @Test
    public void backInFreeMode_showsMoreAppsDialog() {
        Home home = Robolectric.setupActivity(Home.class);
        // Both the vg_gtsq panel and the btryapp button open this store page.
        String store = "market://details?id=com.example.kawaii.mania";

        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotEquals(Typeface.DEFAULT, ((TextView) dialog.findViewById(R.id.btry_gtsq)).getTypeface());
        dialog.findViewById(R.id.vg_gtsq).performClick();
        assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btryapp).performClick();
        assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());
        // Close only hides the dialog and Home keeps running; only bdialog_exit finishes it.
        dialog.findViewById(R.id.bdialog_close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Each back press builds a new dialog, so the latest one is fetched again.
        ShadowDialog.getLatestDialog().findViewById(R.id.bdialog_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlineResumes_countThenShowInterstitialAndReset() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        // Traced counts: setup leaves 3 with no ad yet; the next resume shows the ad and stores 0;
        // the one after stores 1. The ad therefore shows on the resume that finds the count at 3.
        assertEquals(3, prefs.getInt("intershown", -1));
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());

        controller.pause().resume();
        assertEquals(0, prefs.getInt("intershown", -1));
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(l -> l.msg.equals("showAd")));

        controller.pause().resume();
        assertEquals(1, prefs.getInt("intershown", -1));
    }

    @Test
    public void offlineResume_leavesTheCountAlone() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network Home treats the device as offline, so it never writes intershown
        // at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Home.class).setup();

        assertFalse(prefs.contains("intershown"));
    }
}
