/*
 * Tests Upgrade reached from a PRO button, under both store answers, and pro mode once paid.
 * InAppBilling keeps its paid flag in a static field that outlives each test, so the @After method
 * sets it back to unpaid.
 */
package src.com.solsatia;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.InAppBilling;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import solsatia.emoji.emoticons.smiley.free.R;

public class UpgradeTest extends AppTest {

    @After
    public void storeAnswersUnpaidAgain() {
        InAppBilling.setPaid(false);
    }

    /** Opens Upgrade the way Home's PRO-marked b1_3 does in free mode. */
    private Upgrade openUpgrade() {
        Home home = Robolectric.setupActivity(Home.class);
        // In free mode b1_3 starts Upgrade, and open builds the screen from that intent.
        Upgrade upgrade = open(Upgrade.class, click(home, R.id.b1_3));
        assertEquals(app.getString(R.string.TitlePromo), title(upgrade));
        return upgrade;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void buyUnpaid_storesNothing() {
        Upgrade upgrade = openUpgrade();

        upgrade.findViewById(R.id.bbuy_unlock).performClick();
        // An unpaid answer leaves isp unset, shows no dialog and keeps the screen open.
        assertFalse(prefs.contains("isp"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(upgrade.isFinishing());
    }

    @Test
    public void buyPaid_unlocksProHome() {
        Upgrade upgrade = openUpgrade();
        // Paid is set after Upgrade opens and before the click, the only moment purchase reads it.
        InAppBilling.setPaid(true);

        upgrade.findViewById(R.id.bbuy_unlock).performClick();
        assertTrue(prefs.getBoolean("isp", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.youboughtprotitle), text(dialog, R.id.tvtitle));
        assertEquals(app.getString(R.string.youboughtprobody), text(dialog, R.id.tvsubtitle));
        dialog.findViewById(R.id.bdialog_ok).performClick();
        assertFalse(dialog.isShowing());

        // Pro Home: no PRO colouring, and every button opens its list.
        Home home = Robolectric.setupActivity(Home.class);
        assertEquals(app.getColor(R.color.lightblue), home.findViewById(R.id.b1_3).getBackgroundTintList().getDefaultColor());
        // In pro mode every PRO button opens List_Messages with its code, b6_10 included with 60.
        assertOpensLists(home, HomeTest.PRO, HomeTest.PRO_CODES);
        List_Messages writing = open(List_Messages.class, click(home, R.id.b6_10));
        assertEquals(app.getString(R.string.b610title), title(writing));
        // Category 60 lists three messages.
        assertEquals(3, ((ListView) writing.findViewById(R.id.listView)).getAdapter().getCount());

        More more = open(More.class, click(home, R.id.bmore));
        // In pro mode More leaves out bupgrade1 entirely.
        assertNull(more.findViewById(R.id.bupgrade1));
    }

    @Test
    public void proMode_skipsInterstitialAndBackFinishes() {
        // Storing isp before launch puts Home in pro mode from its first create.
        prefs.edit().putBoolean("isp", true).commit();
        Home home = Robolectric.buildActivity(Home.class).setup().pause().resume().get();

        // Even after an extra pause and resume, intershown is never written, so pro mode skips the
        // interstitial count.
        assertFalse(prefs.contains("intershown"));
        home.onBackPressed();
        // Back shows no dialog and finishes Home at once.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(home.isFinishing());
    }
}
