/*
 * Builds a home screen of category buttons and uses the "isp" flag in the default
 * SharedPreferences to choose its layout, where each button leads, and whether ads and the exit
 * dialog appear. onCreate gives the header texts fonts loaded from assets. It then wires each grid
 * button to open List_Messages with a two-digit category code (row times ten plus column) or, for
 * locked buttons when the flag is false, to open Upgrade, and reports every tap through the
 * EasyTracker tracker. onResume passes a resume counter stored under "intershown" to
 * checkLaunchInterstitial, which calls prepareInterstitial to load and show a StartApp
 * interstitial when the count reaches its threshold. onCreate also posts a notification under id
 * 123 unless "notification" is stored as false, and the back key opens a dialog for users without
 * the flag.
 */
package src.com.solsatia;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import solsatia.emoji.emoticons.smiley.free.R;

import org.json.JSONArray;

/**
 * Lifecycle split: onCreate builds the screen once per instance, onStart and onStop bracket the
 * analytics session, and onResume runs on every return to the screen, which is where the ad
 * counter moves.
 */
public class Home extends Activity {

    /**
     * JSON data
     */
    JSONArray ja=null;

    /**
     * Json Tags
     */
    private static final String TAG_INTER = "INTER";
    private static final String TAG_SHOW = "show";
    private static final String TAG_FREQ = "freq";
    private static final String TAG_PROV = "prov";

    /**
     * StartApp ids and server URL
     */
    static String devid= "YOUR_STARTAPP_DEVELOPER_ID";
    /**
     * Passed with devid to StartAppSDK.init at the start of every prepareInterstitial call. Both
     * are static and not final, so any assignment changes the ids used by every later ad request
     * from any Home instance.
     */
    static String appid="YOUR_STARTAPP_APP_ID";
    private static String url = "http://apps.example/srv/jaad.php";

    /**
     * Holds the ad object made by the latest prepareInterstitial call. The load callbacks read
     * this field rather than a local, so a second call before the first load finishes replaces the
     * object that the earlier callback will show.
     */
    private StartAppAd interstitial;
    private int myintershow;
    private int myinterfreq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first. Android throws if an Activity's onCreate does not call through to super.
        super.onCreate(savedInstanceState);

        //validate if is or not pro
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // "isp" defaults to false, so a fresh install with nothing stored gets the free layout.
        // The button lookups below are the same in both branches, so both layouts must define
        // every id used here. A missing id makes findViewById return null, and the following
        // setTypeface or setOnClickListener call throws.
        if (sPrefs.getBoolean("isp",false)) {
            setContentView(R.layout.activity_home_pro);
        } else {
            setContentView(R.layout.activity_home);
        }

        /** Title */
        TextView titleText = (TextView) findViewById(R.id.headerTitle);
        // The path is relative to the assets folder. createFromAsset fails with a runtime
        // exception if the file is absent, so renaming a font file means changing this string too.
        Typeface titleFont = Typeface.createFromAsset(getAssets(),
                "fonts/codebold.otf");
        titleText.setTypeface(titleFont);
        // The text comes from a string resource and replaces whatever the layout set, so both
        // layouts show the same title.
        titleText.setText(R.string.TitleHome);

        /** SubTitle */
        TextView subTitleText1 = (TextView) findViewById(R.id.subtitle1);
        // This subtitle font is loaded once for subtitle1. The other six subtitles each call
        // createFromAsset again with the same file instead of reusing this Typeface.
        Typeface subTitleFont = Typeface.createFromAsset(getAssets(),
                "fonts/animeace2reg.ttf");
        subTitleText1.setTypeface(subTitleFont);
        subTitleText1.setText(R.string.SubTitle1);

        // Subtitles 2 to 7 follow the same pattern as subtitle1: look up the view, apply the asset
        // font, then set a fixed string resource, so each id must exist in both layouts.
        TextView subTitleText2 = (TextView) findViewById(R.id.subtitle2);
        subTitleText2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/animeace2reg.ttf"));
        subTitleText2.setText(R.string.SubTitle2);

        TextView subTitleText3 = (TextView) findViewById(R.id.subtitle3);
        subTitleText3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/animeace2reg.ttf"));
        subTitleText3.setText(R.string.SubTitle3);

        TextView subTitleText4 = (TextView) findViewById(R.id.subtitle4);
        subTitleText4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/animeace2reg.ttf"));
        subTitleText4.setText(R.string.SubTitle4);

        TextView subTitleText5 = (TextView) findViewById(R.id.subtitle5);
        subTitleText5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/animeace2reg.ttf"));
        subTitleText5.setText(R.string.SubTitle5);

        TextView subTitleText6 = (TextView) findViewById(R.id.subtitle6);
        subTitleText6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/animeace2reg.ttf"));
        subTitleText6.setText(R.string.SubTitle6);

        TextView subTitleText7 = (TextView) findViewById(R.id.subtitle7);
        subTitleText7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/animeace2reg.ttf"));
        subTitleText7.setText(R.string.SubTitle7);

        //google analytics tracking
        EasyTracker.getInstance().setContext(this);
        // setContext runs first so that EasyTracker has a context when it hands out the tracker.
        // Every anonymous listener below captures this local, so it must stay effectively final.
        // Reassigning it would stop the listeners from compiling.
        Tracker myExistingTracker = EasyTracker.getInstance().getTracker();

        // Free branch. Buttons marked PRO open Upgrade with no extras instead of a category. The
        // else branch binds the same ids to List_Messages, so moving a button between free and
        // locked means editing both branches.
        if (!sPrefs.getBoolean("isp",false)) {

            // Category codes are row times ten plus column: b1_1 sends 11 and b1_2 sends 12, as an
            // int extra under the key "category". trackEvent gets the button id as both category
            // and action, a readable label, and a null value.
            Button b1_1 = (Button) findViewById(R.id.b1_1);
            b1_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b1_1", "b1_1", "Button Home1_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 11);
                    startActivity(i);
                }
            });

            Button b1_2 = (Button) findViewById(R.id.b1_2);
            b1_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b1_2", "b1_2", "Button Home1_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 12);
                    startActivity(i);
                }
            });

            // In the free layout, b1_3 and b1_4 only lead to Upgrade. The pro branch maps the same
            // two ids to categories 13 and 14.
            Button b1_3 = (Button) findViewById(R.id.b1_3); //PRO
            b1_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b1_3", "b1_3", "Button Home1_3 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b1_4 = (Button) findViewById(R.id.b1_4); //PRO
            b1_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b1_4", "b1_4", "Button Home1_4 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            // Row 2 follows the same split: columns 1 and 2 open categories 21 and 22, and columns
            // 3 and 4 go to Upgrade.
            Button b2_1 = (Button) findViewById(R.id.b2_1);
            b2_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b2_1", "b2_1", "Button Home2_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 21);
                    startActivity(i);
                }
            });

            Button b2_2 = (Button) findViewById(R.id.b2_2);
            b2_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b2_2", "b2_2", "Button Home2_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 22);
                    startActivity(i);
                }
            });

            // Locked pair for row 2. Its pro-branch counterparts send 23 and 24.
            Button b2_3 = (Button) findViewById(R.id.b2_3); //PRO
            b2_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b2_3", "b2_3", "Button Home2_3 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b2_4 = (Button) findViewById(R.id.b2_4); //PRO
            b2_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b2_4", "b2_4", "Button Home2_4 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            // Row 3 has six buttons. The first four open categories 31 to 34, and b3_5 and b3_6 go
            // to Upgrade.
            Button b3_1 = (Button) findViewById(R.id.b3_1);
            b3_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_1", "b3_1", "Button Home3_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 31);
                    startActivity(i);
                }
            });

            Button b3_2 = (Button) findViewById(R.id.b3_2);
            b3_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_2", "b3_2", "Button Home3_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 32);
                    startActivity(i);
                }
            });

            Button b3_3 = (Button) findViewById(R.id.b3_3);
            b3_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_3", "b3_3", "Button Home3_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 33);
                    startActivity(i);
                }
            });

            Button b3_4 = (Button) findViewById(R.id.b3_4);
            b3_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_4", "b3_4", "Button Home3_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 34);
                    startActivity(i);
                }
            });

            // Locked pair for row 3, mapped to 35 and 36 in the pro branch.
            Button b3_5 = (Button) findViewById(R.id.b3_5); //PRO
            b3_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_5", "b3_5", "Button Home3_5 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b3_6 = (Button) findViewById(R.id.b3_6); //PRO
            b3_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_6", "b3_6", "Button Home3_6 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            // Row 4 has four buttons: b4_1 and b4_2 open 41 and 42, and b4_3 and b4_4 go to
            // Upgrade.
            Button b4_1 = (Button) findViewById(R.id.b4_1);
            b4_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b4_1", "b4_1", "Button Home4_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 41);
                    startActivity(i);
                }
            });

            Button b4_2 = (Button) findViewById(R.id.b4_2);
            b4_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b4_2", "b4_2", "Button Home4_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 42);
                    startActivity(i);
                }
            });

            // Locked pair for row 4, which becomes 43 and 44 in the pro branch.
            Button b4_3 = (Button) findViewById(R.id.b4_3); //PRO
            b4_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b4_3", "b4_3", "Button Home4_3 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b4_4 = (Button) findViewById(R.id.b4_4); //PRO
            b4_4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b4_4", "b4_4", "Button Home4_4 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            // Row 5 has six buttons: b5_1 to b5_4 open categories 51 to 54, and b5_5 and b5_6 go
            // to Upgrade.
            Button b5_1 = (Button) findViewById(R.id.b5_1);
            b5_1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_1", "b5_1", "Button Home5_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 51);
                    startActivity(i);
                }
            });

            Button b5_2 = (Button) findViewById(R.id.b5_2);
            b5_2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_2", "b5_2", "Button Home5_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 52);
                    startActivity(i);
                }
            });

            Button b5_3 = (Button) findViewById(R.id.b5_3);
            b5_3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_3", "b5_3", "Button Home5_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 53);
                    startActivity(i);
                }
            });

            Button b5_4 = (Button) findViewById(R.id.b5_4);
            b5_4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_4", "b5_4", "Button Home5_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 54);
                    startActivity(i);
                }
            });

            // Locked pair for row 5, mapped to 55 and 56 in the pro branch.
            Button b5_5 = (Button) findViewById(R.id.b5_5); //PRO
            b5_5.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_5", "b5_5", "Button Home5_5 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b5_6 = (Button) findViewById(R.id.b5_6); //PRO
            b5_6.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_6", "b5_6", "Button Home5_6 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            // Row 6 is the longest, with ten buttons. Only b6_1 to b6_4 open categories, 61 to 64,
            // and b6_5 through b6_10 all go to Upgrade.
            Button b6_1 = (Button) findViewById(R.id.b6_1);
            b6_1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_1", "b6_1", "Button Home6_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 61);
                    startActivity(i);
                }
            });

            Button b6_2 = (Button) findViewById(R.id.b6_2);
            b6_2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_2", "b6_2", "Button Home6_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 62);
                    startActivity(i);
                }
            });

            Button b6_3 = (Button) findViewById(R.id.b6_3);
            b6_3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_3", "b6_3", "Button Home6_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 63);
                    startActivity(i);
                }
            });

            Button b6_4 = (Button) findViewById(R.id.b6_4);
            b6_4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_4", "b6_4", "Button Home6_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 64);
                    startActivity(i);
                }
            });

            // Start of the six locked row 6 buttons. Each has its own listener and event name, so
            // analytics tell them apart even though they all open the same screen.
            Button b6_5 = (Button) findViewById(R.id.b6_5); //PRO
            b6_5.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_5", "b6_5", "Button Home6_5 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b6_6 = (Button) findViewById(R.id.b6_6); //PRO
            b6_6.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_6", "b6_6", "Button Home6_6 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b6_7 = (Button) findViewById(R.id.b6_7); //PRO
            b6_7.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_7", "b6_7", "Button Home6_7Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b6_8 = (Button) findViewById(R.id.b6_8); //PRO
            b6_8.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_8", "b6_8", "Button Home6_8 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b6_9 = (Button) findViewById(R.id.b6_9); //PRO
            b6_9.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_9", "b6_9", "Button Home6_9 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b6_10 = (Button) findViewById(R.id.b6_10); //PRO
            b6_10.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // This listener passes "b6_0" as the event category and action, so taps on
                    // b6_10 appear under that name in analytics, not under "b6_10".
                    myExistingTracker.trackEvent("b6_0", "b6_0", "Button Home6_10 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            // Row 7 has six buttons: b7_1 to b7_4 open categories 71 to 74, and b7_5 and b7_6 go
            // to Upgrade.
            Button b7_1 = (Button) findViewById(R.id.b7_1);
            b7_1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_1", "b7_1", "Button Home7_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 71);
                    startActivity(i);
                }
            });

            Button b7_2 = (Button) findViewById(R.id.b7_2);
            b7_2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_2", "b7_2", "Button Home7_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 72);
                    startActivity(i);
                }
            });

            Button b7_3 = (Button) findViewById(R.id.b7_3);
            b7_3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_3", "b7_3", "Button Home7_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 73);
                    startActivity(i);
                }
            });

            Button b7_4 = (Button) findViewById(R.id.b7_4);
            b7_4.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_4", "b7_4", "Button Home7_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 74);
                    startActivity(i);
                }
            });

            // Locked pair for row 7. The pro branch gives them 75 and 76.
            Button b7_5 = (Button) findViewById(R.id.b7_5); //PRO
            b7_5.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_5", "b7_5", "Button Home7_5 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });

            Button b7_6 = (Button) findViewById(R.id.b7_6); //PRO
            b7_6.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_6", "b7_6", "Button Home7_6 Pressed", null);
                    Intent i = new Intent(Home.this, Upgrade.class);
                    startActivity(i);
                }
            });
        } else {

            // Pro branch. Every grid button opens List_Messages, and the codes fill in the
            // row-times-ten-plus-column scheme. Buttons that are free in the other branch keep the
            // same codes, and the former PRO buttons get theirs, for example b3_5 becomes 35.
            Button b1_1 = (Button) findViewById(R.id.b1_1);
            b1_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b1_1", "b1_1", "Button Home1_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 11);
                    startActivity(i);
                }
            });

            Button b1_2 = (Button) findViewById(R.id.b1_2);
            b1_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b1_2", "b1_2", "Button Home1_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 12);
                    startActivity(i);
                }
            });

            // Formerly locked, now categories 13 and 14, completing row 1 as 11 to 14.
            Button b1_3 = (Button) findViewById(R.id.b1_3); //PRO
            b1_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b1_3", "b1_3", "Button Home1_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 13);
                    startActivity(i);
                }
            });

            Button b1_4 = (Button) findViewById(R.id.b1_4); //PRO
            b1_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b1_4", "b1_4", "Button Home1_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 14);
                    startActivity(i);
                }
            });

            // Row 2 unlocked: 21 to 24 in column order.
            Button b2_1 = (Button) findViewById(R.id.b2_1);
            b2_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b2_1", "b2_1", "Button Home2_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 21);
                    startActivity(i);
                }
            });

            Button b2_2 = (Button) findViewById(R.id.b2_2);
            b2_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b2_2", "b2_2", "Button Home2_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 22);
                    startActivity(i);
                }
            });

            // Formerly locked pair of row 2, sending 23 and 24.
            Button b2_3 = (Button) findViewById(R.id.b2_3); //PRO
            b2_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b2_3", "b2_3", "Button Home2_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 23);
                    startActivity(i);
                }
            });

            Button b2_4 = (Button) findViewById(R.id.b2_4); //PRO
            b2_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b2_4", "b2_4", "Button Home2_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 24);
                    startActivity(i);
                }
            });

            // Row 3 unlocked: b3_1 to b3_6 send 31 to 36.
            Button b3_1 = (Button) findViewById(R.id.b3_1);
            b3_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_1", "b3_1", "Button Home3_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 31);
                    startActivity(i);
                }
            });

            Button b3_2 = (Button) findViewById(R.id.b3_2);
            b3_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_2", "b3_2", "Button Home3_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 32);
                    startActivity(i);
                }
            });

            Button b3_3 = (Button) findViewById(R.id.b3_3);
            b3_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_3", "b3_3", "Button Home3_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 33);
                    startActivity(i);
                }
            });

            Button b3_4 = (Button) findViewById(R.id.b3_4);
            b3_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_4", "b3_4", "Button Home3_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 34);
                    startActivity(i);
                }
            });

            // Formerly locked pair of row 3, sending 35 and 36.
            Button b3_5 = (Button) findViewById(R.id.b3_5); //PRO
            b3_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_5", "b3_5", "Button Home3_5 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 35);
                    startActivity(i);
                }
            });

            Button b3_6 = (Button) findViewById(R.id.b3_6); //PRO
            b3_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b3_6", "b3_6", "Button Home3_6 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 36);
                    startActivity(i);
                }
            });

            // Row 4 unlocked: 41 to 44.
            Button b4_1 = (Button) findViewById(R.id.b4_1);
            b4_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b4_1", "b4_1", "Button Home4_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 41);
                    startActivity(i);
                }
            });

            Button b4_2 = (Button) findViewById(R.id.b4_2);
            b4_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b4_2", "b4_2", "Button Home4_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 42);
                    startActivity(i);
                }
            });

            // Formerly locked pair of row 4, sending 43 and 44.
            Button b4_3 = (Button) findViewById(R.id.b4_3); //PRO
            b4_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b4_3", "b4_3", "Button Home4_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 43);
                    startActivity(i);
                }
            });

            Button b4_4 = (Button) findViewById(R.id.b4_4); //PRO
            b4_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b4_4", "b4_4", "Button Home4_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 44);
                    startActivity(i);
                }
            });

            // Row 5 unlocked: 51 to 56.
            Button b5_1 = (Button) findViewById(R.id.b5_1);
            b5_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_1", "b5_1", "Button Home5_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 51);
                    startActivity(i);
                }
            });

            Button b5_2 = (Button) findViewById(R.id.b5_2);
            b5_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_2", "b5_2", "Button Home5_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 52);
                    startActivity(i);
                }
            });

            Button b5_3 = (Button) findViewById(R.id.b5_3);
            b5_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_3", "b5_3", "Button Home5_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 53);
                    startActivity(i);
                }
            });

            Button b5_4 = (Button) findViewById(R.id.b5_4);
            b5_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_4", "b5_4", "Button Home5_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 54);
                    startActivity(i);
                }
            });

            // Formerly locked pair of row 5, sending 55 and 56.
            Button b5_5 = (Button) findViewById(R.id.b5_5); //PRO
            b5_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_5", "b5_5", "Button Home5_5 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 55);
                    startActivity(i);
                }
            });

            Button b5_6 = (Button) findViewById(R.id.b5_6); //PRO
            b5_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b5_6", "b5_6", "Button Home5_6 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 56);
                    startActivity(i);
                }
            });

            // Row 6 unlocked: b6_1 to b6_9 send 61 to 69, and b6_10 is the exception below.
            Button b6_1 = (Button) findViewById(R.id.b6_1);
            b6_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_1", "b6_1", "Button Home6_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 61);
                    startActivity(i);
                }
            });

            Button b6_2 = (Button) findViewById(R.id.b6_2);
            b6_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_2", "b6_2", "Button Home6_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 62);
                    startActivity(i);
                }
            });

            Button b6_3 = (Button) findViewById(R.id.b6_3);
            b6_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_3", "b6_3", "Button Home6_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 63);
                    startActivity(i);
                }
            });

            Button b6_4 = (Button) findViewById(R.id.b6_4);
            b6_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_4", "b6_4", "Button Home6_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 64);
                    startActivity(i);
                }
            });

            // First of the six formerly locked row 6 buttons, sending 65 to 69 in order and then
            // 60 for b6_10.
            Button b6_5 = (Button) findViewById(R.id.b6_5); //PRO
            b6_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_5", "b6_5", "Button Home6_5 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 65);
                    startActivity(i);
                }
            });

            Button b6_6 = (Button) findViewById(R.id.b6_6); //PRO
            b6_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_6", "b6_6", "Button Home6_6 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 66);
                    startActivity(i);
                }
            });

            Button b6_7 = (Button) findViewById(R.id.b6_7); //PRO
            b6_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_7", "b6_7", "Button Home6_7Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 67);
                    startActivity(i);
                }
            });

            Button b6_8 = (Button) findViewById(R.id.b6_8); //PRO
            b6_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_8", "b6_8", "Button Home6_8 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 68);
                    startActivity(i);
                }
            });

            Button b6_9 = (Button) findViewById(R.id.b6_9); //PRO
            b6_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_9", "b6_9", "Button Home6_9 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 69);
                    startActivity(i);
                }
            });

            // Sends 60. It is the only code in row 6 that does not end in its column number, so
            // the row's ten buttons cover the whole block from 60 to 69. Its event name is "b6_0",
            // as in the free branch.
            Button b6_10 = (Button) findViewById(R.id.b6_10); //PRO
            b6_10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b6_0", "b6_0", "Button Home6_10 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 60);
                    startActivity(i);
                }
            });

            // Row 7 unlocked: 71 to 76.
            Button b7_1 = (Button) findViewById(R.id.b7_1);
            b7_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_1", "b7_1", "Button Home7_1 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 71);
                    startActivity(i);
                }
            });

            Button b7_2 = (Button) findViewById(R.id.b7_2);
            b7_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_2", "b7_2", "Button Home7_2 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 72);
                    startActivity(i);
                }
            });

            Button b7_3 = (Button) findViewById(R.id.b7_3);
            b7_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_3", "b7_3", "Button Home7_3 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 73);
                    startActivity(i);
                }
            });

            Button b7_4 = (Button) findViewById(R.id.b7_4);
            b7_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_4", "b7_4", "Button Home7_4 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 74);
                    startActivity(i);
                }
            });

            // Formerly locked pair of row 7, sending 75 and 76.
            Button b7_5 = (Button) findViewById(R.id.b7_5); //PRO
            b7_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_5", "b7_5", "Button Home7_5 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 75);
                    startActivity(i);
                }
            });

            Button b7_6 = (Button) findViewById(R.id.b7_6); //PRO
            b7_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("b7_6", "b7_6", "Button Home7_6 Pressed", null);
                    Intent i = new Intent(Home.this, List_Messages.class);
                    i.putExtra("category", 76);
                    startActivity(i);
                }
            });
        }

        // bmore and bshare_home are wired outside the branch, so they behave the same for free and
        // pro users, and both layouts must contain them.
        Button bmore = (Button) findViewById(R.id.bmore);
        bmore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                myExistingTracker.trackEvent("bmore", "bmore", "Button More Pressed", null);
                Intent i = new Intent(Home.this, More.class);
                startActivity(i);
            }
        });

        Button bshare_home = (Button) findViewById(R.id.bshare_home);
        bshare_home.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                myExistingTracker.trackEvent("bshare_home", "bshare_home", "Button Share_Home Pressed", null);
                // ACTION_SEND with a text/plain type lets any app that accepts plain text receive
                // the subject and body strings. createChooser makes the system show the picker
                // every time, even if the user has a default app for sharing.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SubjectShareViaEmail));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.BodyShareViaEmail));
                startActivity(Intent.createChooser(intent, getString(R.string.sharewindowtitle)));
            }
        });

        //notification, Validate previously notification state
        SharedPreferences.Editor editor = sPrefs.edit();
        // "notification" defaults to true, so a missing key counts as enabled, and true is then
        // written back so the key exists afterward. Only a stored false skips the notification.
        // commit writes synchronously before the code continues.
        Boolean notificationStatus;
        if (!sPrefs.getBoolean("notification",true))
        {
            notificationStatus = false;
        }
        else
        {
            editor.putBoolean("notification", true);
            editor.commit();
            notificationStatus = true;
        }

        //notification, Validate if notification is active, launch it
        if(notificationStatus)
        {
            // Runs on every onCreate, including recreation after rotation. notify with the same id
            // replaces this app's earlier notification with that id instead of adding another, so
            // repeated launches show just one entry.
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(R.drawable.icon_notif, getString(R.string.NotificationLaunchMssg),
                    System.currentTimeMillis());
            // The PendingIntent wraps the intent that started this activity, so tapping the
            // notification relaunches Home with that same intent. Request code 0 and flags 0 are
            // passed.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, getIntent(), 0);
            notification.setLatestEventInfo(this, getString(R.string.NotificationTitle),
                    getString(R.string.NotificationBody) , pendingIntent);
            // Id 123 is shared with cancelNotify. Changing it here without changing it there would
            // leave the notification in place after a cancel.
            notificationManager.notify(123, notification);
        }

    }

    /**
     * Counts qualifying resumes under "intershown" and shows an ad when the count equals
     * oneinterevery. Traced with 3, as onResume passes: a missing value reads as 2, so the first
     * call stores 3. The second call matches, shows an ad and resets to 0. After that the stored
     * value goes 1, 2, 3, so every fourth call shows an ad. A stored count above the argument
     * matches neither branch and stays unchanged.
     */
    public void checkLaunchInterstitial(int oneinterevery)
    {
        //SharedPreferences
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The editor is taken once and shared by both branches. Each branch commits its own
        // change, and when the count is above the threshold nothing is written.
        SharedPreferences.Editor editor = sPrefs.edit();

        //Validate freq interstitial, how many times the screen was resumed
        if (sPrefs.getInt("intershown", 2) < oneinterevery)
        {
            //count add one
            editor.putInt("intershown",sPrefs.getInt("intershown",2)+1);
            // The stored value is read again for the increment rather than reusing the value from
            // the comparison. Nothing writes the key in between, so the two reads agree.
            editor.commit();
        }
        else if (sPrefs.getInt("intershown", 2) == oneinterevery)
        {
            // The counter is reset to 0 right after this call, whatever the outcome of the ad load
            // it starts, so a failed load still uses up this turn.
            prepareInterstitial();
            //reset counter
            editor.putInt("intershown",0);
            editor.commit();
        }

    }

    /**
     * Each call initializes the SDK again with the static ids, creates a fresh StartAppAd bound to
     * this activity, and stores it in the interstitial field. The listener shows the ad from that
     * field as soon as a load succeeds.
     */
    public void prepareInterstitial()
    {
        StartAppSDK.init(this, devid, appid,false);
        interstitial = new StartAppAd(this);
        interstitial.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd( Ad ad) {
                interstitial.showAd();
            }
            @Override
            public void onFailedToReceiveAd( Ad ad) {
                interstitial.loadAd();
                interstitial.showAd();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu opened for this activity has
        // nothing in it.
        return true;
    }

    /**
     * Removes the notification posted in onCreate. It works only while both places use the same
     * id, 123.
     */
    private void cancelNotify(){
        NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(123);
    }

    @Override
    public void onBackPressed() {

        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Without the "isp" flag, the back key does not leave the screen. It opens a dialog
        // instead, and the activity finishes only through that dialog's exit button. With the
        // flag, the default back handling below finishes the activity.
        if (!sPrefs.getBoolean("isp",false)) {
            final Dialog dialog = new Dialog(Home.this, R.style.DialogMoreapps);
            dialog.setContentView(R.layout.dialog_moreapps);
            // These two settings let the back key and a tap outside the dialog close it without
            // finishing the activity, which has the same effect as the close button but is not
            // tracked.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            //google analytics tracking
            EasyTracker.getInstance().setContext(this);
            // The dialog's listeners capture this tracker separately from the one in onCreate.
            // setContext again binds EasyTracker to this activity before the lookup.
            Tracker myExistingTracker = EasyTracker.getInstance().getTracker();

            TextView icontitle = (TextView) dialog.findViewById(R.id.btry_gtsq);
            Typeface typefontdialog = Typeface.createFromAsset(getAssets(), "fonts/BD_Cartoon_Shout.ttf");
            icontitle.setTypeface(typefontdialog);

            // The row view and the button below do the same thing: they open a store listing
            // through the market: scheme and log the same event name, so analytics cannot tell
            // which one was tapped.
            ViewGroup vgtry = (ViewGroup) dialog.findViewById(R.id.vg_gtsq);
            vgtry.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("Moreapps_kawaiimania", null, null, null);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.kawaii.mania"));
                    startActivity(i);

                }
            });

            Button btry = (Button) dialog.findViewById(R.id.btryapp);
            btry.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("Moreapps_kawaiimania", null, null, null);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.kawaii.mania"));
                    startActivity(i);

                }
            });


            // Close only dismisses the dialog and leaves the user on Home. Pressing back again
            // opens a new dialog.
            Button bclose = (Button) dialog.findViewById(R.id.bdialog_close);

            bclose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("bdialog_close", null, null, null);
                    dialog.dismiss();

                }
            });

            // Exit dismisses first and then finishes Home. Dismissing before finish keeps the
            // dialog window from being left attached to a finishing activity.
            Button bexit = (Button) dialog.findViewById(R.id.bdialog_exit);

            bexit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    myExistingTracker.trackEvent("bdialog_exit", null, null, null);
                    dialog.dismiss();
                    Home.this.finish();

                }
            });

            // The dialog is built again on each back press, so fonts and listeners are set up each
            // time and no dialog instance is kept between presses.
            dialog.show();
        } else {
            // For flagged users, the default back behaviour finishes the activity without any
            // dialog.
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        // activityStart here pairs with activityStop in onStop, which marks the span the screen is
        // visible for analytics. setContext is repeated before each call.
        super.onStart();
        EasyTracker.getInstance().setContext(this);
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onResume() {

        // getActiveNetworkInfo returns null when there is no active network. In that case the
        // counter is not touched at all, so resumes while offline never count toward an ad.
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager
                .getActiveNetworkInfo();

        //validate if you are pro
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Users with the "isp" flag never reach the counter, so they never see an interstitial.
        // Free users with a network count each resume against a threshold of 3, as traced in
        // checkLaunchInterstitial.
        if (!sPrefs.getBoolean("isp",false)) {

            if(activeNetInfo != null) {
                checkLaunchInterstitial(3);
            }
        }
        // super.onResume runs on every path after the ad check. Android throws if an Activity's
        // onResume does not call through to super.
        super.onResume();

    }

    @Override
    protected void onStop() {
        // super.onStop runs before the analytics stop, mirroring onStart, where super runs before
        // activityStart.
        super.onStop();
        EasyTracker.getInstance().setContext(this);
        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    public void onDestroy()
    {
        // Only calls through to super. The notification under id 123 is not cancelled here, so it
        // stays in the status bar after the activity is destroyed.
        super.onDestroy();
    }

}
