/*
 * Shows a menu screen of buttons that each log an analytics event and then open the upgrade
 * screen, a store page, a share chooser or a notification setting dialog. The upgrade button is
 * removed when the stored "isp" flag is true. The notification dialog keeps the stored
 * "notification" flag in step with a status bar notification. Choosing on posts it through
 * createNotification only if the flag was off, choosing off cancels it only if the flag was on,
 * and both then save the new flag.
 */
package src.com.solsatia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import solsatia.emoji.emoticons.smiley.free.R;

public class More extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		final TextView titleText = (TextView) findViewById(R.id.headerTitle);
	    Typeface myFont = Typeface.createFromAsset(getAssets(),
	                "fonts/codebold.otf");
	    titleText.setTypeface(myFont);
	    titleText.setText(R.string.TitleMore);
		//FOR GOOGLE ANALITICS
		EasyTracker.getInstance().setContext(this);
		// The tracker is captured by every button listener below.
		Tracker myExistingTracker = EasyTracker.getInstance().getTracker();
        
        
      //Open sPRefs Preferences
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        
        
        Button bupgrade1 = (Button) findViewById(R.id.bupgrade1);
        // The flag is read once at creation; with the key absent the button stays and leads to the
        // Upgrade screen.
        if (!sPrefs.getBoolean("isp", false)) {
	        bupgrade1.setOnClickListener(new View.OnClickListener() {
		         public void onClick( View v) {
		        	//GOOGLE ANALITICS
			         myExistingTracker.trackEvent(
	                "upgrade1",  // Category
	                "upgrade1",  // Action
	                "Button Upgrade1 Pressed", // Label
	                 null);            // Value
		        Intent i = new Intent(More.this,Upgrade.class);
		         startActivity(i);
	
		          }
	        }	);
        
        }else{
        	//MAKE GONE
        	ViewGroup vg=(ViewGroup)bupgrade1.getParent();
        	// The button is taken out of its parent, so it gets no listener and takes no space.
        	vg.removeView(bupgrade1);
        	
        }
        
        Button brating = (Button) findViewById(R.id.brating);
        brating.setOnClickListener(new View.OnClickListener() {	
	         public void onClick( View v) {
	        	//GOOGLE ANALITICS
		         myExistingTracker.trackEvent(
                "brating",  // Category
                "brating",  // Action
                "Button Rating Was Pressed", // Label
                 null);            // Value
	        	 
	        	// This button and the two more-apps buttons below follow one pattern: log an
	        	// event, then view a URI parsed from a string resource.
	        	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                getString(R.string.MarketUrlPlayStoreLite)
        		));
	 	        startActivity(i); 
	
	          }
	        }	);
        
        Button bshare = (Button) findViewById(R.id.bshare);
        bshare.setOnClickListener(new View.OnClickListener() {	
	         public void onClick( View v) {
	        	//GOOGLE ANALITICS
		         myExistingTracker.trackEvent(
                "bshare",  // Category
                "bshare",  // Action
                "Button Share Pressed", // Label
                 null);            // Value
	        	//call the share intent
	    		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	    		// Plain-text send with subject and body from resources, wrapped in a titled
	    		// chooser so the user picks the app each time.
	    		intent.setType("text/plain"); 
	         	//---set the subject and body for the email --- 
		     	intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SubjectShareViaEmail)); 
		     	intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.BodyShareViaEmail)); 
		     	startActivity(Intent.createChooser(intent, 
                     getString(R.string.sharewindowtitle)));
	
	          }
	        }	);
        


        
        Button bgts = (Button) findViewById(R.id.bgts);
        bgts.setOnClickListener(new View.OnClickListener() {	
	         public void onClick( View v) {
	        	//GOOGLE ANALITICS
		         myExistingTracker.trackEvent(
                "bgts",  // Category
                "bgts",  // Action
                "Button MoreAppsGTS Was Pressed", // Label
                 null);            // Value
		         	
	        	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                getString(R.string.MarketUrlGTSQ)
        		));
	 	        startActivity(i); 
	
	          }
	        }	);
        


        Button bsexytexts = (Button) findViewById(R.id.bsexytexts);
        bsexytexts.setOnClickListener(new View.OnClickListener() {	
	         public void onClick( View v) {
	        	//GOOGLE ANALITICS
		         myExistingTracker.trackEvent(
                "bsexytexts",  // Category
                "bsexytexts",  // Action
                "Button MoreAppsSexyTexts Was Pressed", // Label
                 null);            // Value
		         	
	        	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                getString(R.string.MarketUrlSexyTextsLite)
        		));
	 	        startActivity(i); 
	
	          }
	        }	);
         
        
       
        Button bnotification = (Button) findViewById(R.id.bnotification);
		bnotification.setOnClickListener(new View.OnClickListener() {	
			
			// This listener keeps its own preferences handle and reads it on each click, so the
			// preselected choice reflects the latest saved flag.
			SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			
			@Override
			public void onClick(View v) {
				//GOOGLE ANALITICS
				myExistingTracker.trackEvent(
					"notification",  // Category
					"notification",  // Action
					"Button Notification Pressed", // Label
					null);            // Value
				
				CharSequence[] items = {getString(R.string.NotifDialogRadio0),
						getString(R.string.NotifDialogRadio1)};
				
				// The two checks below are complementary, so exactly one sets the choice and the
				// -1 start never survives; with the key absent, the default of true preselects
				// item 0.
				int defaultChoice = -1;
				
				if (sPrefs.getBoolean("notification", true))
					defaultChoice = 0;
				
				if (!sPrefs.getBoolean("notification", true))
					defaultChoice = 1;
				
				
					AlertDialog.Builder builder = new AlertDialog.Builder(More.this);
					builder.setTitle(getString(R.string.NotifDialogTitle));
					builder.setSingleChoiceItems( items, defaultChoice, new DialogInterface.OnClickListener() { 
							public void onClick(DialogInterface dialog, int item) {
								if (item == 0) {
									 // With the flag absent or already true, nothing is posted, so
									 // only a change from off to on posts the notification.
									 if (!sPrefs.getBoolean("notification", true))
											createNotification();	
									 
									 Toast.makeText(getApplicationContext(), getString(R.string.NotifDialogRadioToast0), Toast.LENGTH_SHORT).show();
									 SharedPreferences.Editor editor = sPrefs.edit();
									 editor.putBoolean("notification", true);
									 // commit writes synchronously, so the flag is stored before
									 // the dialog is dismissed.
									 editor.commit();
									
						
								}
								if (item == 1) {
									 if (sPrefs.getBoolean("notification", true)) {
											// now remove the notification
											NotificationManager notificationManager = (NotificationManager)
													getSystemService(Context.NOTIFICATION_SERVICE); 
											// Id 123 matches the id used by the notify call in
											// createNotification, which is what lets this cancel
											// remove it.
											notificationManager.cancel(123);
									 }
									 Toast.makeText(getApplicationContext(), getString(R.string.NotifDialogRadioToast1), Toast.LENGTH_SHORT).show();
									 SharedPreferences.Editor editor = sPrefs.edit();
									 editor.putBoolean("notification", false);
									 editor.commit();
									 
								}
								dialog.dismiss();
							} 
					} ); 
						
					AlertDialog alert = builder.create();
					alert.show();		
				
				
			}		
			
		}	);	    	
        
	}
	
	/**
	 * Posts a status bar notification whose tap relaunches the intent that started this screen,
	 * wrapped in a PendingIntent with request code 0. It uses the older Notification constructor
	 * with setLatestEventInfo.
	 */
	void createNotification(){
		
		NotificationManager notificationManager = (NotificationManager)
		getSystemService(Context.NOTIFICATION_SERVICE);
		// here's the part where the notification is created...
		Notification notification = new Notification(R.drawable.icon_notif, // app icon
				                                     getString(R.string.NotificationLaunchMssg), // status_message
		                                             System.currentTimeMillis());
		//intent fired on notification click
		@SuppressWarnings("deprecation")
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				getIntent(), 0);
		
		// here, the expanded view content is filled, and then your notification
		notification.setLatestEventInfo(this, getString(R.string.NotificationTitle), // notification_sender
				                        getString(R.string.NotificationBody), // short_description
				                        pendingIntent);
		// Posting again under the same id replaces a notification already shown with that id.
		notificationManager.notify(123, notification);// be sure to use a unique identifier
		
	}
	

	
	@Override
	protected void onStart() {
	    super.onStart();
	 	//For Google Analitics
	 	EasyTracker.getInstance().setContext(this);
	 	// Google Analytics
	 	EasyTracker.getInstance().activityStart(this);
	}

	@Override
    public void onStop() {
        // Ends the analytics session begun in onStart; here the tracker call comes before
        // super.onStop.
        EasyTracker.getInstance().setContext(this);
        EasyTracker.getInstance().activityStop(this);
        super.onStop();
    }	
	
    @Override
    public void onDestroy() {       
        super.onDestroy();
    }

}
