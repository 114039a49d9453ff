/*
 * Turns a spoken phrase into a search or share in another app. Each app button starts the platform
 * speech recognizer with the stored language code and records the chosen target in selected_app.
 * onActivityResult then lists the recognized variants in a dialog, and picking one hands the text
 * to runselectapp, which builds the intent for that target. Some buttons also start loading an
 * interstitial ad, which the listener set in onCreate shows as soon as it loads. The recognition
 * language and its display name are stored through PreferenceForLanguage and chosen from a list
 * dialog filled from a CSV resource.
 */
package voice.search.app.technologys;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import voice.search.app.technologys.languagescsv.CSVReader;
import voice.search.app.technologys.languagescsv.ItemArrayAdapter;

public class MainActivity extends AppCompatActivity {

    /**
     * Matched as a request code in onActivityResult, next to the speech request code 200; it holds
     * the same value, 1, as READ_CONTACTS_PERMISSIONS_REQUEST, which is used for the permission
     * request instead.
     */
    private static final int REQUEST_READ_CONTACTS = 1;
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;

    ArrayList<String> allappps = new ArrayList<>();
    /**
     * Target for the next recognized phrase: each button listener sets a code, and runselectapp
     * reads it. The start value 0 shares the phrase as plain text.
     */
    int selected_app = 0;
    /**
     * Variant the user last picked from the dialog; it is also passed to ContactsActivity under
     * the "search" extra.
     */
    String searchstring;
    /**
     * Rebuilt for each recognition result by variantslistfunstions and then placed into the
     * variants dialog.
     */
    ListView listView = null;
    ListView listView2 = null;
    String[] items;
    /**
     * Kept as fields so that the list item click listeners can dismiss the dialog that shows their
     * list.
     */
    AlertDialog dialog,dialog2;
    AlertDialog.Builder builder;
    AlertDialog.Builder builder2;

    RelativeLayout btn_youtube,btn_whatsapp,btn_facebook,btn_googlechrome,btn_weather,btn_google,btn_map,btn_twitter,btn_msg,btn_amazon,btn_wikipedia,btn_gmail,btn_playstore,btn_yahhoo,btn_linkin,btn_type;
    ImageView btn_mac,btn_languges;


    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    String currentLanguage="en";

    /**
     * Created in onCreate but loaded only when certain buttons are clicked; its listener shows it
     * as soon as a load finishes.
     */
    private InterstitialAd interstitial;
    private ItemArrayAdapter itemArrayAdapter;
    private AutoCompleteTextView actv;
    private ListView languageList;
    private String linkedId;
    private AdView mAdView;
    TextView txt_currentlng;

    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hides the status bar so the activity draws full screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        btn_youtube=findViewById(R.id.btn_youtube);
        btn_whatsapp=findViewById(R.id.btn_whatsapp);
        btn_facebook=findViewById(R.id.btn_facebook);
        btn_googlechrome=findViewById(R.id.btn_chrome);
        btn_weather=findViewById(R.id.btn_weather);
        btn_google=findViewById(R.id.btn_google);
        btn_map=findViewById(R.id.btn_map);
        btn_twitter=findViewById(R.id.btn_twitter);
        btn_msg=findViewById(R.id.btn_message);
        btn_amazon=findViewById(R.id.btn_amazon);
        btn_wikipedia=findViewById(R.id.btn_wikipedia);
        btn_gmail=findViewById(R.id.btn_gmail);
        btn_playstore=findViewById(R.id.btn_playstore);
        btn_yahhoo=findViewById(R.id.yahoo);
        txt_currentlng=findViewById(R.id.txt_currentlng);
        // Shows the stored language display name, which is "English" until the user picks a
        // language.
        txt_currentlng.setText(getCurrentLanguagename());
        // Must run after every button view above has been looked up, because it attaches a
        // listener to each of them.
        alllistnersfuntion();

		mAdView = findViewById(R.id.adView);
        // One request object is built here and reused for the banner and for every interstitial
        // load.
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    /**
     * Called from onAdLoaded; the isLoaded check keeps show() from running on an ad that is not
     * ready.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Each listener starts the recognizer first and then sets selected_app. This order works
     * because startActivityForResult returns at once and the phrase only arrives later in
     * onActivityResult, after the code is in place. Listeners for codes 1, 2, 5, 6, 7, 9, 11 and
     * 15 also request an interstitial ad.
     */
    private void alllistnersfuntion() {
        btn_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=1;
                interstitial.loadAd(adRequest);
            }
        });
        btn_googlechrome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=2;
                interstitial.loadAd(adRequest);
            }
        });

        btn_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=3;
            }
        });
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=4;
            }
        });
        btn_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=5;
                interstitial.loadAd(adRequest);
            }
        });
        btn_weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=6;
                interstitial.loadAd(adRequest);
            }
        });
        btn_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=7;
                interstitial.loadAd(adRequest);
            }
        });
        btn_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=8;
            }
        });
        btn_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=9;
                interstitial.loadAd(adRequest);
            }
        });
        btn_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=10;
            }
        });
        btn_wikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=11;
                interstitial.loadAd(adRequest);
            }
        });
        btn_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=12;
            }
        });
        btn_amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                // Code 14 goes to the Amazon search; code 13 is not set by any listener here.
                selected_app=14;

            }
        });
        btn_yahhoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchfuntion();
                selected_app=15;
                interstitial.loadAd(adRequest);
            }
        });

    }

    /**
     * Each accessor opens a fresh PreferenceForLanguage, so values always come straight from
     * shared preferences.
     */
    public String getCurrentLanguagename(){
        PreferenceForLanguage preference=new PreferenceForLanguage(this);
        return preference.getname().toString();
    }
    void setCurrentLanguagename(String value){
        PreferenceForLanguage preference=new PreferenceForLanguage(this);
        preference.setname(value);
    }
    /**
     * Returns the stored language code, for example "en-US" by default; searchfuntion passes it to
     * the recognizer as EXTRA_LANGUAGE.
     */
    public String getCurrentLanguage(){
        PreferenceForLanguage preference=new PreferenceForLanguage(this);
        return preference.getdata().toString();
    }
    void setCurrentLanguage(String value){
        PreferenceForLanguage preference=new PreferenceForLanguage(this);
        preference.setdata(value);
    }

    /**
     * Launches free-form speech recognition with request code 200. If no recognizer is installed,
     * only a toast appears and no result follows; the caller still sets selected_app.
     */
    public void searchfuntion() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,getCurrentLanguage());
        try {
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(MainActivity.this, "Intent problem", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        switch (requestCode) {
            case 200: {
                // A cancelled recognition, or one that returned no data, shows no dialog and
                // leaves selected_app as it was.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The list must be built first, because showvariantsDialogListView uses the
                    // listView field as the dialog's content.
                    variantslistfunstions(result);
                    showvariantsDialogListView();
                }
                break;
            }
            // Opens the contacts screen with the last chosen phrase when a result with this code
            // comes back OK.
            case REQUEST_READ_CONTACTS:
                if (resultCode == RESULT_OK) {

                    try{
                        Intent i = new Intent(MainActivity.this,ContactsActivity.class);
                        i.putExtra("search",searchstring);
                        startActivity(i);
                    }catch (Exception e){e.getStackTrace();}
                }
        }
    }

    /**
     * Runs the handler for the current selected_app; exactly one branch matches a given value, and
     * values outside 0 to 15 launch nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void runselectapp(String searchstring) {
        if (selected_app==0)intentmplaintext(searchstring);
        if (selected_app==1)intentyoutube(searchstring);
        if (selected_app==2)intentchrome(this,searchstring);
        if (selected_app==3)intentwhatsapp(searchstring);
        if (selected_app==4)intentmap(searchstring);
        if (selected_app==5)intentgoogle(searchstring);
        if (selected_app==6)intentweather(searchstring);
        if (selected_app==7)intentplaystore(searchstring);
        if (selected_app==8)intentsms(searchstring);
        if (selected_app==9)intenttwitter(searchstring);
        if (selected_app==10)intentgmail(searchstring);
        if (selected_app==11)intentwikipedia(searchstring);
        if (selected_app==12)intentfacebook(searchstring);
        if (selected_app==13)intentlinkin(searchstring);
        if (selected_app==14)intentamazon(searchstring);
        if (selected_app==15)intentyahoo(searchstring);

    }

    /**
     * Builds a Yahoo search URL by appending the raw phrase and aims it at Chrome. If Chrome is
     * missing it retries with a second browser package; if that one is missing too, the second
     * startActivity throws.
     */
    private void intentyahoo(String searchstring) {
        historyofintents("yahoo",getdatee(),searchstring);
        String url="https://search.yahoo.com/search?p="+searchstring;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            startActivity(intent);
        }
    }
    /**
     * Checks whether any installed activity handles the linkedin: URI and, if none does, falls
     * back to the web profile URL with the same id.
     */
    private void intentlinkin(String searchstring){
        String linkedin_profileurl="linkedin://add/%@" + linkedId;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin_profileurl));
        PackageManager packageManager = getApplication().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.linkedin.com/profile/view?id=" + linkedId));
        }
        startActivity(intent);
    }

    /**
     * Follows the same Chrome-then-second-browser fallback as intentyahoo, with the phrase
     * appended as the Amazon field-keywords parameter.
     */
    private void intentamazon(String searchstring) {
        historyofintents("amazon",getdatee(),searchstring);
        String url="https://www.amazon.com/s/ref=nb_sb_noss_2?url=search-alias%3Daps&field-keywords="+searchstring;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            startActivity(intent);
        }
    }

    /**
     * Shows the list of target languages; picking one runs a web search for the phrase's meaning
     * in that language.
     */
    private void intenttransalte(String searchstring) {
        meaninglistfunstions(searchstring);
        showmeaningDialogListView();
    }

    /**
     * Shares the phrase as plain text through Facebook Messenger; the history call runs only after
     * startActivity succeeds, so a missing app records nothing.
     */
    private void intentfacebook(String msg) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sharingIntent.setType("text/plain");
        sharingIntent.setPackage("com.facebook.orca");

        try {
            startActivity(sharingIntent);
            historyofintents("facebook",getdatee(),msg);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Appends the phrase as the English Wikipedia article path, for example "Paris" gives
     * .../wiki/Paris, and uses the Chrome-then-second-browser fallback.
     */
    private void intentwikipedia(String str) {
        String url="https://en.wikipedia.org/wiki/"+str;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        historyofintents("wikipedia",getdatee(),str);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            startActivity(intent);
        }

    }

    /**
     * A mailto URI with an empty address opens a compose screen with only the subject filled in;
     * the chooser lets the user pick the mail app.
     */
    private void intentgmail(String subject) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","", null));
        i.putExtra(Intent.EXTRA_SUBJECT,subject);
        historyofintents("gmail",getdatee(),subject);
        startActivity(Intent.createChooser(i, null));

    }

    /**
     * getPackageInfo throws when the Twitter app is not installed, so the catch switches the
     * intent to the web URL.
     */
    public void intenttwitter(String str) {
        Intent intent;
        try {
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "twitter://user?user_id=USERID"));
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://twitter.com/USERID_OR_PROFILENAME"));
        }
        startActivity(intent);
    }

    /**
     * Opens a Play Store search for the phrase; no package is set, so the system picks the
     * handler.
     */
    public void intentplaystore(String str) {
        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(
                "https://play.google.com/store/search?q="+str));
        historyofintents("playstore",getdatee(),str);

        startActivity(i);
    }

    public void intentsms(String str) {
        // The smsto: URI opens the SMS composer, and "sms_body" prefills the message text.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        historyofintents("sms",getdatee(),str);
        sendIntent.putExtra("sms_body",str);
        startActivity(sendIntent);
    }

    /**
     * Handler for code 0: a plain-text ACTION_SEND that the system lets the user route to any app.
     */
    public void intentmplaintext(String str){
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT,str);
        sharingIntent.setType("text/plain");
        historyofintents("voicetext",getdatee(),str);
        startActivity(sharingIntent);
    }

    public void intentmap(String str) {

        // geo:0,0 with a q parameter asks the maps app to search for the phrase without a fixed
        // center point.
        Uri geoLocation = Uri.parse("geo:0,0?q="+str);
        Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
        intent.setPackage("com.google.android.apps.maps");
        historyofintents("map",getdatee(),str);

        startActivity(intent);
    }

    /**
     * ACTION_SEARCH sent to the YouTube package with the phrase in the "query" extra.
     */
    public void intentyoutube(String str) {
        Intent in = new Intent(Intent.ACTION_SEARCH);
        in.setPackage("com.google.android.youtube");
        in.putExtra("query", str);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        historyofintents("youtube",getdatee(),str);

        startActivity(in);
    }

    void intentchrome(Activity activity, String searchstring) {
        historyofintents("Chrome",getdatee(),searchstring);
        // Plain Google search URL with the raw phrase appended, opened with the same
        // Chrome-then-second-browser fallback as the other web targets.
        String url="http://www.google.com/search?q="+searchstring;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            startActivity(intent);
        }
    }

    /**
     * Shares the phrase to WhatsApp; if the app is missing, a toast appears instead of a crash.
     */
    public void intentwhatsapp(String str) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.setPackage("com.whatsapp");
        historyofintents("whatsapp",getdatee(),str);

        sharingIntent.putExtra(Intent.EXTRA_TEXT,str);
        try {
            startActivity(sharingIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every target handler calls this with an app label, the time from getdatee and the phrase;
     * the body does nothing with them.
     */
    public void historyofintents(String appname, String timee, String str) {

    }

    /**
     * Prefixes the phrase, so "London" becomes the web search "Weather of London".
     */
    public void intentweather(String str) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, "Weather of "+str);
        historyofintents("weather",getdatee(),str);

        startActivity(intent);
    }

    public void intentgoogle(String str) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, str);
        historyofintents("google",getdatee(),str);

        startActivity(intent);
    }

    /**
     * Formats the current time as 12-hour clock with AM/PM, for example 15:07 gives "03:07 PM".
     */
    public String getdatee(){
        return String.valueOf(DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime()));
    }
    /**
     * Copies the recognizer's candidate phrases into items and builds a fresh ListView for them. A
     * click reads the text from the row's txtitem view and not from items, then dispatches it and
     * dismisses the dialog.
     */
    public void variantslistfunstions(ArrayList<String> variants) {
        listView = new ListView(this);
        items = variants.toArray(new String[0]);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.variant_list_item, R.id.txtitem,items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                TextView textView = view.findViewById(R.id.txtitem);
                searchstring = textView.getText().toString();
                runselectapp(searchstring);
                // dialog is the field set by showvariantsDialogListView, which onActivityResult
                // always runs right after this method, so it is set before any click.
                dialog.dismiss();
            }
        });
    }

    /**
     * Wraps the prepared listView in a cancelable dialog; the OK button has no listener and only
     * closes it.
     */
    public void showvariantsDialogListView() {
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", null);
        builder.setView(listView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds the language picker. The local dialog hides the field of the same name, so the click
     * listener dismisses this picker. The list and a hidden autocomplete view share one adapter,
     * which is filled with one row per CSV record.
     */
    public void language_choose_list() {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.radiobutton_dialog_forlng);
        actv = dialog.findViewById(R.id.autooa);
        actv.setVisibility(View.INVISIBLE);
        itemArrayAdapter = new ItemArrayAdapter(getApplicationContext(),R.layout.single_list_item);
        ArrayList<String[]> languageRows = new ArrayList<>();
        languageList = dialog.findViewById(R.id.radio_group);
        // Saving the list state before setAdapter and restoring it afterwards keeps its scroll
        // position across the adapter change.
        Parcelable state = languageList.onSaveInstanceState();
        languageList.setAdapter(itemArrayAdapter);
        languageList.onRestoreInstanceState(state);
        Parcelable state1 = actv.onSaveInstanceState();
        actv.setAdapter(itemArrayAdapter);
        actv.onRestoreInstanceState(state1);
        actv.setAdapter(itemArrayAdapter);

        // Each CSV row becomes one adapter item; the row layout shows a code in R.id.score and a
        // display name in R.id.name.
        InputStream inputStream = getResources().openRawResource(R.raw.stats);

        CSVReader csvFile = new CSVReader(inputStream);
        languageRows = (ArrayList<String[]>) csvFile.read();
        for (String[] languageRow: languageRows) {
            itemArrayAdapter.add(languageRow);
        }

        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView first = view.findViewById(R.id.score);
                TextView second = view.findViewById(R.id.name);
                // The code must be saved before the name, because setdata also writes the code
                // into the name key; setCurrentLanguagename then overwrites it with the real name.
                setCurrentLanguage(first.getText().toString());
                setCurrentLanguagename(second.getText().toString());
                txt_currentlng.setText(second.getText().toString());

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Offers 13 fixed language names. Picking one runs a web search such as "hello meaning in
     * Spanish" for the phrase "hello" and the choice "Spanish".
     */
    public void meaninglistfunstions(final String srcqry) {
        listView2 = new ListView(this);
        String languages[]=new String[]{"English","Spanish","German","Arabic","Portuguese","Chinese","Russian","Turkish","Hindi","Urdu","Punjabi","Japanese","Bengali"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.variant_list_item, R.id.txtitem,languages);

        listView2.setAdapter(adapter);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                TextView textView = view.findViewById(R.id.txtitem);
                Toast.makeText(MainActivity.this, ""+textView.getText().toString(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra(SearchManager.QUERY, srcqry+" meaning in "+textView.getText().toString());
                historyofintents("translate",getdatee(),srcqry+" meaning in "+textView.getText().toString());
                startActivity(intent);

                // dialog2 is the field set by showmeaningDialogListView, which intenttransalte
                // runs right after this method.
                dialog2.dismiss();
            }
        });
    }

    public void showmeaningDialogListView() {
        builder2 = new AlertDialog.Builder(this);
        builder2.setCancelable(true);
        builder2.setPositiveButton("OK", null);
        builder2.setView(listView2);
        dialog2 = builder2.create();
        dialog2.show();
    }

    /**
     * Requests READ_CONTACTS only when it is not yet granted; the outcome arrives in
     * onRequestPermissionsResult with this request code.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getPermissionToReadUserContacts() {
        // The support library's ContextCompat.checkSelfPermission(...) avoids
        // checking the build version
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                android.Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            // The permission is NOT already granted; the rationale result is not used
            if (shouldShowRequestPermissionRationale(
                    android.Manifest.permission.READ_CONTACTS)) {
            }

            // Shows the standard permission request dialog UI
            requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS},
                    READ_CONTACTS_PERMISSIONS_REQUEST);
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Make sure it's our original READ_CONTACTS request
        if (requestCode == READ_CONTACTS_PERMISSIONS_REQUEST) {
            // Exactly one permission was requested, so a granted result has a single entry.
            if (grantResults.length == 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, "Read Contacts permission granted", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(MainActivity.this,ContactsActivity.class);
                i.putExtra("search",searchstring);
                startActivity(i);
            } else {

                // When the rationale should be shown, nothing happens; the denial toast appears
                // only when the system would no longer show the rationale.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS)){

                }else {

                    Toast.makeText(MainActivity.this, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Other request codes are passed to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Public with a single View parameter, the form taken by android:onClick handlers in a layout.
     */
    public void btnlanguge(View view) {
        language_choose_list();
    }
}
