/*
 * Runs the pro-upgrade promo screen. onCreate sets the header font and title, then wires the buy
 * button. A click logs an analytics event, asks InAppBilling for "pro_upgrade", and only on
 * success commits the "isp" flag and opens showBoughtDialog. onStart and onStop bracket the
 * visible period for EasyTracker, setting the context before each start or stop call.
 */
package src.com.solsatia;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.InAppBilling;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import solsatia.emoji.emoticons.smiley.free.R;

/**
 * Upgrade screen. The buy button asks the store for the pro upgrade; once it is paid, "isp" is
 * stored true, which Home and More read to switch to pro mode.
 */
public class Upgrade extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promo);
		final TextView titleText = (TextView) findViewById(R.id.headerTitle);
	    // createFromAsset throws if this font file is missing from the assets, so the screen would
	    // fail to open.
	    Typeface myFont = Typeface.createFromAsset(getAssets(),
	                "fonts/codebold.otf");
	    titleText.setTypeface(myFont);
	    titleText.setText(R.string.TitlePromo);
		//FOR GOOGLE ANALITICS
		EasyTracker.getInstance().setContext(this);
		// The listener below captures this tracker, so it must stay effectively final.
		Tracker myExistingTracker = EasyTracker.getInstance().getTracker();

        Button bbuy_unlock = (Button) findViewById(R.id.bbuy_unlock);
        bbuy_unlock.setOnClickListener(new View.OnClickListener() {
	         public void onClick( View v) {
	        	//GOOGLE ANALITICS
		         myExistingTracker.trackEvent(
                "bbuy_unlock",  // Category
                "bbuy_unlock",  // Action
                "Button Buy Unlock Pressed", // Label
                 null);            // Value
		         // Unpaid leaves everything as it is and the screen stays.
		         if (InAppBilling.purchase(Upgrade.this, "pro_upgrade")) {
		        	 // commit writes synchronously before the dialog appears, so any Home or More
		        	 // started afterwards already reads isp as true. Nothing in this class ever
		        	 // sets it back to false.
		        	 SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
		        	 editor.putBoolean("isp", true);
		        	 editor.commit();
		        	 // The purchase path never finishes the activity; the user stays on Upgrade
		        	 // behind the dialog.
		        	 showBoughtDialog();
		         }
	          }
	        }	);
	}

	/**
	 * Tells the user the upgrade went through; OK closes the dialog.
	 */
	void showBoughtDialog() {
		final Dialog dialog = new Dialog(Upgrade.this, R.style.BasicDialog);
		dialog.setContentView(R.layout.dialog_basic);
		((TextView) dialog.findViewById(R.id.tvtitle)).setText(R.string.youboughtprotitle);
		((TextView) dialog.findViewById(R.id.tvsubtitle)).setText(R.string.youboughtprobody);
		Button bok = (Button) dialog.findViewById(R.id.bdialog_ok);
		bok.setOnClickListener(new View.OnClickListener() {
			public void onClick( View v) {
				// Only the dialog closes; Upgrade itself remains open.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	protected void onStart() {
	    super.onStart();
	 	//For Google Analitics
	 	EasyTracker.getInstance().setContext(this);
	 	// The context is set again on every start because the EasyTracker instance is shared by
	 	// all screens.
	 	EasyTracker.getInstance().activityStart(this);
	}

	@Override
    public void onStop() {
        // The stop is reported before super.onStop runs, mirroring onStart, where super runs
        // first.
        EasyTracker.getInstance().setContext(this);
        EasyTracker.getInstance().activityStop(this);
        super.onStop();
    }

}
