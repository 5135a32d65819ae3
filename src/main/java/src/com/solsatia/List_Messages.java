/*
 * Shows the messages of one category in a scrolling list and lets the user copy or share any of
 * them. onCreate takes the category number from the launching intent, titles the screen from it,
 * and reads a JSON array from an asset file. It keeps only the entries whose id begins with that
 * number, in a list that the MessagesAdapter also displays. A tap on a row logs an analytics event
 * and opens a dialog whose buttons copy the row's text to the clipboard or send it through a
 * chooser of text-sharing apps. onStart and onStop open and close the analytics session for the
 * screen.
 */
package src.com.solsatia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import solsatia.emoji.emoticons.smiley.free.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class List_Messages extends Activity {

	ListView myListView;
	MessagesAdapter arrayAdapter;
	
	private static String url = "http://host.example/srv/jaad.php";
	private static final String TAG_SHOW = "show";
	private static final String TAG_BANNER = "BANNER";
	private  int mybannershow;

	
	JSONArray myJsonArray = null;
	  // our messages json
	String messagesJson = "";
	
	/**
	 * Category number from the "category" extra. Its first digit picks the asset file, and its
	 * full decimal form is the prefix that kept message ids must start with.
	 */
	int messagesCategory;

    int selectedIndex = -1;       
    
	/**
	 * Messages kept for the current category, in asset order; they are added only during onCreate
	 * and read by position in the click handlers.
	 */
	ArrayList<messages> messagesArray=null;
	JSONArray ja = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_messages);
		
		
	    // With no extras the category stays 0, so the title falls back to "SolsaTia" and the asset
	    // read is "mssg_source0.txt".
	    Bundle extras = getIntent().getExtras();
	    if(extras !=null)
	    {
	    	messagesCategory= extras.getInt("category");
	    }
		
	    // The title font is loaded from the app assets on every creation; More loads the same font
	    // path.
	    final TextView titleText = (TextView) findViewById(R.id.headerTitle);
	    Typeface myFont = Typeface.createFromAsset(getAssets(),
	                "fonts/codebold.otf");
	    titleText.setTypeface(myFont);
		
	    
	    // Each listed category has its own title string, and 60 maps to b610title; any unlisted
	    // value, such as 15 or 37, also gets the default literal title.
	    switch(messagesCategory) {
	    case 11 :
	    	titleText.setText(R.string.b11title);
	       break; 
	    case 12 :
	    	titleText.setText(R.string.b12title);
	       break; 
	    case 13 :
	    	titleText.setText(R.string.b13title);
	       break; 
	    case 14 :
	    	titleText.setText(R.string.b14title);
	       break; 
	    case 21 :
	    	titleText.setText(R.string.b21title);
	       break; 
	    case 22 :
	    	titleText.setText(R.string.b22title);
	       break; 
	    case 23 :
	    	titleText.setText(R.string.b23title);
	       break; 
	    case 24 :
	    	titleText.setText(R.string.b24title);
	       break; 
	    case 31 :
	    	titleText.setText(R.string.b31title);
	       break; 
	    case 32 :
	    	titleText.setText(R.string.b32title);
	       break; 
	    case 33 :
	    	titleText.setText(R.string.b33title);
	       break; 
	    case 34 :
	    	titleText.setText(R.string.b34title);
	       break; 
	    case 35 :
	    	titleText.setText(R.string.b35title);
	       break; 
	    case 36:
	    	titleText.setText(R.string.b36title);
	    	break;
	    case 41:
	    	titleText.setText(R.string.b41title);
	       break;    
	    case 42:
	    	titleText.setText(R.string.b42title);
	       break;
	    case 43:
	    	titleText.setText(R.string.b43title);
	       break;
	    case 44:
	    	titleText.setText(R.string.b44title);
	       break;
	    case 51:
	    	titleText.setText(R.string.b51title);
	       break;  
	    case 52:
	    	titleText.setText(R.string.b52title);
	       break;  
	    case 53:
	    	titleText.setText(R.string.b53title);
	       break;  
	    case 54:
	    	titleText.setText(R.string.b54title);
	       break;  
	    case 55:
	    	titleText.setText(R.string.b55title);
	       break;  
	    case 56:
	    	titleText.setText(R.string.b56title);
	       break;  
	    case 61:
	    	titleText.setText(R.string.b61title);
	       break;  
	    case 62:
	    	titleText.setText(R.string.b62title);
	       break;  
	    case 63:
	    	titleText.setText(R.string.b63title);
	       break;  
	    case 64:
	    	titleText.setText(R.string.b64title);
	       break;  
	    case 65:
	    	titleText.setText(R.string.b65title);
	       break;  
	    case 66:
	    	titleText.setText(R.string.b66title);
	       break;
	    case 67:
	    	titleText.setText(R.string.b67title);
	       break;
	    case 68:
	    	titleText.setText(R.string.b68title);
	       break;
	    case 69:
	    	titleText.setText(R.string.b69title);
	       break;
	    case 71:
	    	titleText.setText(R.string.b71title);
	       break;
	    case 72:
	    	titleText.setText(R.string.b72title);
	       break;
	    case 73:
	    	titleText.setText(R.string.b73title);
	       break;
	    case 74:
	    	titleText.setText(R.string.b74title);
	       break;
	    case 75:
	    	titleText.setText(R.string.b75title);
	       break;
	    case 76:
	    	titleText.setText(R.string.b76title);
	       break;
	    case 60:
	    	titleText.setText(R.string.b610title);
	       break;
	    default: 
	    	titleText.setText("SolsaTia");
	       break;
	    }
	    
	    
	     //For Google Analitics 
		 EasyTracker.getInstance().setContext(this);
		 // The tracker is fetched after setContext and captured by the row click listener below,
		 // which logs one event per tap.
		 Tracker myExistingTracker = EasyTracker.getInstance().getTracker();
		 
	    
		myListView = (ListView) findViewById(R.id.listView);
		myListView.setFastScrollEnabled(true);
		
		
		
		// The adapter wraps this same list, so rows added to it below are what the list view
		// shows, and click positions index straight into it. The asset read next is named after
		// the category's first digit: 23 reads "mssg_source2.txt" and 60 reads
		// "mssg_source6.txt". If that asset cannot be opened, the read throws a RuntimeException
		// outside the try below.
		messagesArray = new ArrayList<messages>();
		    
		    //set up the adapter with messages format from the XML...
		arrayAdapter = new MessagesAdapter(this, R.layout.ress_list_row, messagesArray);
		 //UPLOAD FROM ASSETS HERE
		messagesJson = fromJsonFileToString("mssg_source"+String.valueOf(messagesCategory).charAt(0)+".txt", this);
	 	
    	
    	// declate the datatype and set it to a list of messages with parameters
    	try {
    	// Gson needs the full generic type, captured by this anonymous TypeToken subclass, to
    	// build messages objects rather than untyped maps.
    	Type collectionType = new TypeToken<ArrayList<messages>>(){}.getType();
    	// If the asset text is empty Gson yields null and the loop throws; that and malformed JSON
    	// both end in the catch before any row is added.
    	List<messages> list = new Gson().fromJson( messagesJson , collectionType);
    	//For loop to move correct ids into messagesAdapter and to be displayed in listView
    	for ( messages m: list ) {
    		    String sid=String.valueOf(m.id);
    		    String scat=String.valueOf(messagesCategory);
    		    	// Prefix test on the decimal id: for category 23, id 2301 is kept and 2401 is
    		    	// skipped, and a shorter id such as 230 also passes.
    		    	if (sid.startsWith(scat)) {
    		    	messagesArray.add(m);
    		    		
    		    	}
    		    
    		    }
    	
    	 arrayAdapter.notifyDataSetChanged();
    	
    	} catch (Exception e) {

			// Parse or filter failures are only logged, and the screen still opens with whatever
			// rows were added.
			Log.d("Error: ", e.getMessage());
		}

		myListView.setAdapter(arrayAdapter);

		
		
		
		//If you click a single message
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
        	
        	 @SuppressWarnings("deprecation")
			@Override
             public void onItemClick(AdapterView<?> parent, View view,
                    final int position, long id) {
             	
        		// The tapped message's id fills category, action and label alike, so id 2301 is
        		// logged as "message[2301]" three times.
        		myExistingTracker.trackEvent(
	                 "message["+messagesArray.get(position).id+"]",  // Category
	                 "message["+messagesArray.get(position).id+"]",  // Action
	                 "message["+messagesArray.get(position).id+"]", // Label
	                 null);            // Value
        		
        		 // A fresh dialog is built on each tap, and it closes on back or on a touch
        		 // outside it.
        		 final Dialog dialog = new Dialog(List_Messages.this, R.style.CustomDialogTheme);
                 dialog.setContentView(R.layout.dialog_copy_or_share);
                 dialog.setCancelable(true);
                 dialog.setCanceledOnTouchOutside(true);
                 
                 // Both button handlers capture the tapped position and look the message up in
                 // messagesArray when clicked.
                 Button bdialogcopy = (Button) dialog.findViewById(R.id.bdialogcopytoclipboard);
                 bdialogcopy.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                	 Toast.makeText(List_Messages.this, R.string.DialogConfirmCopy, Toast.LENGTH_SHORT).show();
                                 	 // Uses the text-only clipboard API from android.text, whose
                                 	 // setText replaces the clipboard contents with the message.
                                 	 ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                	 clipboard.setText(messagesArray.get(position).message);
                                 	 dialog.dismiss();   
                                  }
                 });
                 
                 
                 
                 // Only the copy path dismisses the dialog; after sharing it stays open under the
                 // chooser.
                 Button bdialogshare = (Button) dialog.findViewById(R.id.bdialogshare);
                 bdialogshare.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                        //call the share intent
                                	 	  List<Intent> targetedShareIntents = new ArrayList<Intent>();
                                          // This intent serves only as the query; the intents
                                          // actually offered are built per app in the loop.
                                          Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                          shareIntent.setType("text/plain"); 
                                          
                                          // Lists the activities that accept plain-text
                                          // ACTION_SEND; when there are none, the click does
                                          // nothing.
                                          List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);
                                          if (!resInfo.isEmpty()){
                                              for (ResolveInfo resolveInfo : resInfo) {
                                                  String packageName = resolveInfo.activityInfo.packageName;
                                                  Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                                  targetedShareIntent.setType("text/plain");
                                                  // This is a plain substring test on the package
                                                  // name, so every package containing it gets the
                                                  // resource text, and all other apps get the tapped
                                                  // message.
                                                  if(packageName.contains("facebook")) {
                                                      // Facebook apps get the store link instead of the message
                                                      targetedShareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.UrlPlayStoreLite));
                                                  } else {
                                                      targetedShareIntent.putExtra(Intent.EXTRA_TEXT, messagesArray.get(position).message );
                                                  }
                                                  targetedShareIntent.setPackage(packageName); // makes filter on per specific app basis.
                                                  targetedShareIntents.add(targetedShareIntent);
                                              }
                                              // The last targeted intent becomes the chooser's
                                              // main target and the rest become initial intents,
                                              // so each app appears once; with a single app the
                                              // initial list is empty.
                                              Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(targetedShareIntents.size() - 1), getString(R.string.sharewindowtitle));
                                              chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                                              startActivity(chooserIntent);
                                      }
                                    
                                 }
                         });
                              
                               dialog.show();
                         
                 }
             });

	}

	
	/**
	 * setContext is repeated before each tracker call, and the session begun here ends in onStop.
	 */
	@Override
	protected void onStart() {
	    super.onStart();
	 	//For Google Analitics
	 	EasyTracker.getInstance().setContext(this);
	 	// Google Analytics
	 	EasyTracker.getInstance().activityStart(this);
	}

		@Override
		public void onResume() {
	   	   super.onResume();



	   	}
	 
	@Override
	protected void onStop() {
		super.onStop();
		
		//For Google Analitics
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getInstance().activityStop(this); // Google Analytics
		
		
	}
	
    /**
     * Reads a whole asset into a string. The buffer is sized from available(), filled by one read
     * call and decoded with the platform default charset, and an IOException such as a missing
     * file is rethrown unchecked.
     */
    public static String fromJsonFileToString(String jsonFileName, Context context) {
        try {
            InputStream is = context.getAssets().open(jsonFileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            return new String(buffer);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

}
