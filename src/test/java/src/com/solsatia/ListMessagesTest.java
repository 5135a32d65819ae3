/*
 * Tests List_Messages: the title and rows of category 11, text sizes by message length, the
 * unknown-category fallback, and the tap dialog's copy and share actions. Screens are built from
 * the intent Home's button starts, so the category arrives as it does in the app. The sizing rule
 * is checked directly on MessagesAdapter.
 */
package src.com.solsatia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.util.TypedValue;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solsatia.emoji.emoticons.smiley.free.R;

public class ListMessagesTest extends AppTest {

    /** Opens category 11 the way Home's b1_1 does. */
    private List_Messages openSmiles() {
        Home home = Robolectric.setupActivity(Home.class);
        // click returns the intent that b1_1 started, and open builds List_Messages from it.
        return open(List_Messages.class, click(home, R.id.b1_1));
    }

    private float sp(float size) {
        // Converts sp to pixels with the test display's metrics, because getTextSize reports
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
    }

    @Test
    public void category11_listsItsMessagesSizedByLength() {
        List_Messages list = openSmiles();

        assertEquals(app.getString(R.string.b11title), title(list));
        ListView listView = list.findViewById(R.id.listView);
        ListAdapter adapter = listView.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing no view to recycle makes the adapter inflate a fresh row.
            TextView row = adapter.getView(i, null, listView).findViewById(R.id.messageView);
            shown.add(row.getText().toString());
            int length = row.getText().length();
            // 2 chars: 40sp, 11: 26sp, 18: 16sp, 14: 20sp
            float expected = length == 2 ? sp(40) : length == 11 ? sp(26) : length == 18 ? sp(16) : sp(20);
            assertEquals(expected, row.getTextSize(), 0.01);
        }
        // Exactly these four rows appear, so messages of other categories are left out, and their
        // order is fixed.
        assertEquals(Arrays.asList(":)", "(^_^) hello", "(◕‿◕) smile for me", "(◕‿◕) smile :)"), shown);
    }

    @Test
    public void textSize_stepsDownAtEachLengthBoundary() {
        List<messages> items = new ArrayList<>();
        // These lengths straddle each step: up to 8 gives 40sp, 9 to 12 gives 26sp, 13 to 17 gives
        // 20sp, and 18 or more gives 16sp.
        int[] lengths = {8, 9, 12, 13, 17, 18};
        for (int length : lengths) {
            messages m = new messages();
            m.message = "x".repeat(length);
            items.add(m);
        }
        MessagesAdapter adapter = new MessagesAdapter(app, R.layout.ress_list_row, items);
        float[] expected = {sp(40), sp(26), sp(26), sp(20), sp(20), sp(16)};
        for (int i = 0; i < lengths.length; i++) {
            TextView row = adapter.getView(i, null, null).findViewById(R.id.messageView);
            assertEquals("length " + lengths[i], expected[i], row.getTextSize(), 0.01);
        }
    }

    @Test
    public void unknownCategory_fallsBackToDefaultTitle() {
        // 610 matches no category (b6_10 sends 60), which forces the fallback.
        Intent intent = new Intent(app, List_Messages.class).putExtra("category", 610);
        List_Messages list = open(List_Messages.class, intent);

        // The fallback is the literal title "SolsaTia" with an empty list.
        assertEquals("SolsaTia", title(list));
        assertEquals(0, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
    }

    private void tapFirstMessage(List_Messages list) {
        ListView listView = list.findViewById(R.id.listView);
        // Position 0 is ":)". A null view and id 0 are enough for the item listener to open the
        // message dialog.
        listView.performItemClick(null, 0, 0);
    }

    @Test
    public void copy_putsTheMessageOnTheClipboard() {
        List_Messages list = openSmiles();
        tapFirstMessage(list);

        // Copy puts the text on the clipboard, shows a confirmation toast and dismisses the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bdialogcopytoclipboard).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(":)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.DialogConfirmCopy), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void share_givesFacebookTheStoreLinkAndOthersTheMessage() throws Exception {
        // Registers two apps that accept text/plain ACTION_SEND, one of them the package
        // containing "facebook", so sharing resolves to two targets.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        IntentFilter plainText = new IntentFilter(Intent.ACTION_SEND);
        plainText.addCategory(Intent.CATEGORY_DEFAULT);
        plainText.addDataType("text/plain");
        for (String pkg : new String[] {"com.facebook.katana", "org.example.chat"}) {
            ComponentName share = new ComponentName(pkg, pkg + ".Share");
            packages.addActivityIfNotPresent(share);
            packages.addIntentFilterForActivity(share, plainText);
        }
        List_Messages list = openSmiles();
        tapFirstMessage(list);

        ShadowDialog.getLatestDialog().findViewById(R.id.bdialogshare).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser is the only activity that was started.
        assertNull(shadowOf(list).getNextStartedActivity());
        List<Intent> targets = new ArrayList<>();
        // The targets are the chooser's main intent plus its initial intents, and together they
        // must be exactly the two registered apps.
        targets.add(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        for (Parcelable p : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            targets.add((Intent) p);
        }
        assertEquals(2, targets.size());
        for (Intent target : targets) {
            // The facebook package receives the Play Store URL instead of the message; any other
            // app receives ":)" itself.
            String expected = target.getPackage().contains("facebook") ? app.getString(R.string.UrlPlayStoreLite) : ":)";
            assertEquals(expected, target.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void share_withNoAppForText_startsNothing() {
        List_Messages list = openSmiles();
        tapFirstMessage(list);

        ShadowDialog.getLatestDialog().findViewById(R.id.bdialogshare).performClick();
        // With no app registered for text/plain, share starts no chooser at all.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
