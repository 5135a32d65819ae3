/*
 * Tests More opened from Home: where its buttons lead, and the notification dialog. In that
 * dialog, list position 0 means on and 1 means off, and each choice is matched against the
 * "notification" preference and notification 123.
 */
package src.com.solsatia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import solsatia.emoji.emoticons.smiley.free.R;

public class MoreTest extends AppTest {

    /** Opens More the way Home's bmore does. */
    private More openMore() {
        Home home = Robolectric.setupActivity(Home.class);
        return open(More.class, click(home, R.id.bmore));
    }

    @Test
    public void buttons_openUpgradeStoreLinksAndShare() {
        More more = openMore();

        assertEquals(app.getString(R.string.TitleMore), title(more));
        // bupgrade1 exists only in free mode; UpgradeTest shows it is absent in pro mode.
        assertEquals(Upgrade.class.getName(), click(more, R.id.bupgrade1).getComponent().getClassName());
        // Each button opens an ACTION_VIEW on the store URL at the same index in urls.
        int[] buttons = {R.id.brating, R.id.bgts, R.id.bsexytexts};
        int[] urls = {R.string.MarketUrlPlayStoreLite, R.string.MarketUrlGTSQ, R.string.MarketUrlSexyTextsLite};
        for (int i = 0; i < buttons.length; i++) {
            Intent view = click(more, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(app.getString(urls[i]), view.getDataString());
        }
        Intent chooser = click(more, R.id.bshare);
        assertEquals(app.getString(R.string.sharewindowtitle), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.SubjectShareViaEmail), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.BodyShareViaEmail), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private AlertDialog openNotificationDialog(More more) {
        more.findViewById(R.id.bnotification).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the title confirms the latest alert dialog is the notification one.
        assertEquals(app.getString(R.string.NotifDialogTitle), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void notificationSwitch_offCancelsAndOnPostsAgain() {
        More more = openMore();
        // Home's launch posted notification 123 before More opened.
        assertNotNull(shadowOf(notifications).getNotification(123));

        AlertDialog dialog = openNotificationDialog(more);
        // Position 0 is checked because the stored state is on.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Choosing 1 (off) cancels 123, shows the off toast and stores false.
        shadowOf(dialog).clickOnItem(1);
        assertNull(shadowOf(notifications).getNotification(123));
        assertEquals(app.getString(R.string.NotifDialogRadioToast1), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("notification", true));

        dialog = openNotificationDialog(more);
        // Reopening shows 1 checked, so the dialog reads the stored state each time it opens.
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(0);
        assertNotNull(shadowOf(notifications).getNotification(123));
        assertEquals(app.getString(R.string.NotifDialogRadioToast0), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("notification", false));
    }

    @Test
    public void notificationSwitch_onWhileOn_postsNothingNew() {
        More more = openMore();
        // Clearing the notification leaves the preference still on.
        notifications.cancelAll();

        shadowOf(openNotificationDialog(more)).clickOnItem(0);
        // Choosing on while the preference is already on posts nothing, so the count stays 0.
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(prefs.getBoolean("notification", false));
    }
}
