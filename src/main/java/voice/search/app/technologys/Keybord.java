/*
 * Shows a grid of app buttons, asks for a line of text in a dialog, and hands that text to a
 * matching app or web page through an Intent. Each button click stores a code in selected_app and
 * then opens the dialog. set_icon labels the dialog from that code, and the dialog's Search button
 * passes the typed text to runselectapp, which picks one intent method by the same code. That code
 * is the only state linking the click, the dialog and the launch, so it must be set before
 * searchbytypefun runs. A banner ad loads on creation, and some buttons also request an
 * interstitial that shows itself once loaded.
 */
package voice.search.app.technologys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Calendar;

public class Keybord extends AppCompatActivity {

    ArrayList<String> allappps = new ArrayList<String>();
    /**
     * Code of the app chosen by the last button click, 0 until a button is pressed; runselectapp
     * sends code 0 to a plain text share. set_icon and runselectapp both read it, so they stay in
     * step only while each click sets it before opening the dialog.
     */
    int selected_app = 0;
    String[] items;
    RelativeLayout btn_youtube, btn_whatsapp, btn_facebook, btn_googlechrome, btn_weather, btn_google,
            btn_map, btn_phonecall, btn_msg, btn_amazon, btn_wikipedia, btn_gmail, btn_playstore, btn_yahoo;
    ImageView btn_keybords;
    private AlertDialog alertDialog;
    AlertDialog.Builder builder;
    AlertDialog.Builder builder2;
    String searchstring;
    TextView dailog_name;
    private Dialog dialog3;
    ImageView dailog_icon;
    ListView listView = null;
    ListView listView2 = null;
    AlertDialog dialog;
    AlertDialog dialog2;
    private static final int REQUEST_READ_CONTACTS = 1;
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;

    String currentLanguage = "en";
    /**
     * Created in alllistnersfuntion, after which several click handlers call loadAd on it; its
     * listener shows the ad when loading finishes.
     */
    private InterstitialAd interstitial;
    private AdView mAdView ;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial request.
     */
    AdRequest adRequest ;

    /**
     * Inflates the layout, switches the window to full screen, looks up each button, starts the
     * banner request and then wires the listeners. The listeners are attached last because they
     * use the button fields assigned above; running alllistnersfuntion earlier would call
     * setOnClickListener on null fields.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keybord);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        btn_youtube = findViewById(R.id.btn_youtube);
        btn_whatsapp = findViewById(R.id.btn_whatsapp);
        btn_facebook = findViewById(R.id.btn_facebook);
        btn_googlechrome = findViewById(R.id.btn_chrome);
        btn_weather = findViewById(R.id.btn_weather);
        btn_google = findViewById(R.id.btn_google);
        btn_map = findViewById(R.id.btn_map);
        btn_phonecall = findViewById(R.id.btn_phonecall);
        btn_msg = findViewById(R.id.btn_message);
        btn_amazon = findViewById(R.id.btn_amazon);
        btn_wikipedia = findViewById(R.id.btn_wikipedia);

        btn_gmail = findViewById(R.id.btn_gmail);
        btn_playstore = findViewById(R.id.btn_playstore);
        btn_yahoo = findViewById(R.id.yahoo);

        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        alllistnersfuntion();

    }
    /**
     * Attaches one click handler per button, each assigning its own selected_app code before
     * opening the dialog, and then creates the interstitial. The interstitial is created after the
     * handlers are attached, but no handler can fire before this method returns, so interstitial
     * is set by the time any click calls loadAd.
     */
    private void alllistnersfuntion() {

        btn_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is stored before searchbytypefun because set_icon, called inside it,
                // reads selected_app to label the dialog.
                selected_app = 1;
                searchbytypefun();
            }
        });
        btn_googlechrome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 2;
                searchbytypefun();

                // Requests an interstitial after the dialog is already showing; the listener set
                // below displays it whenever the load completes.
                interstitial.loadAd(adRequest);
            }
        });
        btn_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 3;
                searchbytypefun();
            }
        });
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 4;
                searchbytypefun();

                interstitial.loadAd(adRequest);
            }
        });
        btn_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 5;
                searchbytypefun();
            }
        });
        btn_weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 6;
                searchbytypefun();
            }
        });
        btn_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 7;
                searchbytypefun();

                interstitial.loadAd(adRequest);
            }
        });
        btn_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 8;
                searchbytypefun();
            }
        });
        btn_phonecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 9;
                searchbytypefun();

                interstitial.loadAd(adRequest);
            }
        });
        btn_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 10;
                searchbytypefun();
            }
        });
        btn_wikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 11;
                searchbytypefun();

                interstitial.loadAd(adRequest);
            }
        });
        btn_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 12;
                searchbytypefun();

                interstitial.loadAd(adRequest);
            }
        });
        btn_amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 14;
                searchbytypefun();

                interstitial.loadAd(adRequest);
            }
        });
        btn_yahoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_app = 15;
                searchbytypefun();
            }
        });

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(this.getString(R.string.admob_interstitial_id));

        // Shows the interstitial as soon as a requested ad has loaded, so each loadAd call in a
        // click handler leads to a display without further calls.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }
    /**
     * Guards show() with isLoaded so that a call made before any ad is ready does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    /**
     * Builds a fresh dialog from custom_dialog on every click. dailog_name and dailog_icon are
     * reassigned to this dialog's views before set_icon runs, so set_icon must follow those
     * lookups. Search passes the typed text to runselectapp; Cancel closes the whole activity, not
     * just the dialog.
     */
    public void searchbytypefun() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_dialog, null);
        dailog_name=view.findViewById(R.id.dialotxt);
        dailog_icon=view.findViewById(R.id.dialogimag);
        set_icon();
        alertDialog.setView(view);
        final EditText edt = view.findViewById(R.id.edit1);
        alertDialog.setPositiveButton("Search",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when Search is pressed, not when the dialog is built,
                        // so it holds what the user typed; an empty field gives an empty string
                        // that is still dispatched.
                        searchstring = edt.getText().toString();
                        runselectapp(searchstring);

                    }
                }).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }
    /**
     * Dispatches on selected_app through a chain of independent ifs; because the field holds a
     * single value, at most one branch runs, and a value with no matching branch launches nothing.
     */
    public void runselectapp(String searchstring) {
        if (selected_app == 0) {
            // Code 0, the value before any button is pressed, shares the text through the system
            // share sheet.
            intenttypetext(searchstring);
        }
        if (selected_app == 1) {
            intentyoutube(searchstring);
        }
        if (selected_app == 2) {
            intentchrome(this,searchstring);
        }
        if (selected_app == 3) {
            intentwhatsapp(searchstring);
        }
        if (selected_app == 4) {
            intentmap(searchstring);
        }
        if (selected_app == 5) {
            intentgoogle(searchstring);
        }
        if (selected_app == 6) {
            intentweather(searchstring);
        }
        if (selected_app == 7) {
            intentplaystore(searchstring);
        }
        if (selected_app == 8) {
            intentsms(searchstring);
        }
        if (selected_app == 9) {
            intentphonecall(searchstring);
        }
        if (selected_app == 10) {
            intentgmail(searchstring);
        }
        if (selected_app == 11) {
            intentwikipedia(searchstring);
        }
        if (selected_app == 12) {
            intentfacebook(searchstring);
        }
        if (selected_app == 13) {
            intentlinkin(searchstring);
        }
        if (selected_app == 14) {
            intentamazon(searchstring);
        }
        if (selected_app == 15) {
            intentyahoo(searchstring);
        }
    }

    /**
     * Builds a Yahoo search URL by appending the text to the p parameter, e.g. "cats" ends the URL
     * with p=cats. Chrome is tried first; if it is not installed, the ActivityNotFoundException
     * triggers a second attempt with the other browser package.
     */
    private void intentyahoo(String searchstring) {
        historyofintents("yahoo", getdatee(), searchstring);
        String url = "https://search.yahoo.com/search?p="+searchstring;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK opens the browser in its own task rather than on top of this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            startActivity(intent);
        }
    }
    /**
     * Uses the same Chrome-then-fallback pattern as intentyahoo, but the text fills field-keywords
     * and the launch goes through the Application context.
     */
    private void intentamazon(String searchstring) {
        historyofintents("amazon", getdatee(), searchstring);
        String url = "https://www.amazon.com/s/ref=nb_sb_noss_2?url=search-alias%3Daps&field-keywords="+searchstring;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from the Application context, as below, requires
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws instead of launching.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            getApplication().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            getApplication().startActivity(intent);
        }
    }
    /**
     * Shares the text as plain text with the LinkedIn app. History is recorded only after
     * startActivity returns, so a missing app shows a toast and records nothing.
     */
    private void intentlinkin(String searchstring) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, searchstring);
            intent.setType("text/plain");
            intent.setPackage("com.linkedin.android");
            try {
                startActivity(intent);
                historyofintents("linkin", getdatee(), searchstring);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Please Install Linkin", Toast.LENGTH_LONG).show();
            }

    }

    /**
     * Sends the text to Facebook Messenger as a plain-text share; as in intentlinkin, history
     * follows a successful start, and a missing app only shows a toast.
     */
    private void intentfacebook(String searchstring) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, searchstring);
        intent.setType("text/plain");
        intent.setPackage("com.facebook.orca");
        try {
            startActivity(intent);
            historyofintents("facebook", getdatee(), searchstring);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplication(), "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends the text to the English Wikipedia article path, so "Moon" opens the wiki/Moon page.
     * Unlike the other browser launchers, history is recorded before the launch is attempted.
     */
    private void intentwikipedia(String searchstring) {
        String url = "https://en.wikipedia.org/wiki/"+searchstring;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        historyofintents("wikipedia", getdatee(), searchstring);
        try {
            getApplication().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            getApplication().startActivity(intent);
        }
    }

    /**
     * Opens a mailto: compose intent with no recipient and the text as its subject, wrapped in a
     * chooser so the user picks the mail app.
     */
    private void intentgmail(String searchstring) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, searchstring);
        historyofintents("gmail", getdatee(), searchstring);
        getApplication().startActivity(Intent.createChooser(sendIntent,null));

    }


    /**
     * ACTION_DIAL opens the dialer with the text filled in as the number and does not place the
     * call. Uri.fromParts encodes the text, so characters such as # survive in the tel URI.
     */
    public void intentphonecall(String searchstring)
    {
        Intent callIntent = new Intent(Intent.ACTION_DIAL,
              Uri.fromParts("tel", searchstring, null));
        historyofintents("call", getdatee(), searchstring);
        startActivity(callIntent);
    }

    /**
     * Opens the Play Store search URL without setting a package, so Android resolves any handler
     * for that web link.
     */
    public void intentplaystore(String searchstring) {
        Intent intent = new Intent(Intent.ACTION_VIEW).
                setData(Uri.parse("https://play.google.com/store/search?q="+searchstring));
        historyofintents("playstore", getdatee(), searchstring);
        startActivity(intent);

    }

    /**
     * smsto: with no number opens a compose screen where the user chooses the recipient; the text
     * goes in the sms_body extra, which messaging apps read as the draft body.
     */
    public void intentsms(String searchstring)
    {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        historyofintents("sms", getdatee(), searchstring);
        sendIntent.putExtra("sms_body",searchstring);
        startActivity(sendIntent);

    }

    public void intentmap(String searchstring)
    {
        // The geo:0,0?q= form asks the maps app to search for the text instead of showing fixed
        // coordinates, e.g. "coffee" gives geo:0,0?q=coffee.
        Uri location = Uri.parse("geo:0,0?q="+searchstring);
        Intent mapintent = new Intent(Intent.ACTION_VIEW, location);
        mapintent.setPackage("com.google.android.apps.maps");
        historyofintents("map", getdatee(), searchstring);
        startActivity(mapintent);
    }

    /**
     * Sends ACTION_SEARCH straight to the YouTube app, with the text in the query extra as the
     * search term.
     */
    public void intentyoutube(String searchstring)
    {
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.setPackage("com.google.android.youtube");
        intent.putExtra("query", searchstring);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        historyofintents("youtube", getdatee(), searchstring);
        startActivity(intent);
    }

    /**
     * Builds a Google search URL from the text and opens it in Chrome, retrying with the fallback
     * browser package if Chrome is absent; the launch goes through the Application context, hence
     * the NEW_TASK flag.
     */
    void intentchrome(Activity context, String curenttext) {

        historyofintents("Chrome", getdatee(), curenttext);
        String url = "http://www.google.com/search?q="+curenttext;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            getApplication().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            getApplication().startActivity(intent);
        }
    }

    /**
     * Shares the text with WhatsApp as plain text, and the user then picks the chat inside
     * WhatsApp. History is recorded before the launch, so the call happens even when the toast
     * reports WhatsApp as missing.
     */
    public void intentwhatsapp(String str) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        historyofintents("whatsapp", getdatee(), str);
        sendIntent.putExtra(Intent.EXTRA_TEXT, str);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplication(), "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs a web search for the text prefixed with "Weather of ", e.g. "Paris" becomes "Weather of
     * Paris", while the history entry keeps only the bare location.
     */
    public void intentweather(String location){
        Intent weatherIntent = new Intent(Intent.ACTION_WEB_SEARCH);
        weatherIntent.putExtra(SearchManager.QUERY,
                "Weather of " +location);
        historyofintents("weather", getdatee(), location);
        startActivity(weatherIntent);
    }

    /**
     * ACTION_WEB_SEARCH lets the system's search handler run the query taken from
     * SearchManager.QUERY.
     */
    public void intentgoogle(String searchstring){
        Intent searchIntent = new Intent(Intent.ACTION_WEB_SEARCH);
        searchIntent.putExtra(SearchManager.QUERY, searchstring);
        historyofintents("google", getdatee(), searchstring);
        startActivity(searchIntent);
    }

    /**
     * Targets no package, so Android shows its share sheet for any app that accepts text/plain.
     */
    public void intenttypetext(String searchstring){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, searchstring);
        sendIntent.setType("text/plain");
        historyofintents("typetext", getdatee(), searchstring);
        startActivity(sendIntent);
    }

    /**
     * Formats the current time as 12-hour hours and minutes followed by the AM/PM marker, e.g.
     * 14:05 gives 02:05 and then PM. No date is included, so the same time on different days gives
     * the same string.
     */
    public String getdatee() {
        return String.valueOf(DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime()));
    }

    /**
     * Every launcher calls this with a label, the getdatee() time and the text; the body is empty,
     * so these calls change no state.
     */
    public void historyofintents(String apsname,String def,String values) {


    }

    /**
     * Sets the dialog's title and icon from selected_app, using the views found in
     * searchbytypefun, so it must not run before they are assigned. Codes without a branch, such
     * as 0 or 13, leave the layout's own text and image.
     */
    public void set_icon() {
        if (selected_app == 1)
        {
            dailog_name.setText("Youtube");
            dailog_icon.setImageResource(R.drawable.youtube);
        }
        if (selected_app == 2)
        {
            dailog_name.setText("Chrome");
            dailog_icon.setImageResource(R.drawable.chrome);}
        if (selected_app == 3)
        {
            dailog_name.setText("Whatsapp");
            dailog_icon.setImageResource(R.drawable.whatsapp);}
        if (selected_app == 4)
        {
            dailog_name.setText("Map");
            dailog_icon.setImageResource(R.drawable.googlemaps);}
        if (selected_app == 5)
        {
            dailog_name.setText("Google");
            dailog_icon.setImageResource(R.drawable.search);}
        if (selected_app == 6)
        {
            dailog_name.setText("Weather");
            dailog_icon.setImageResource(R.drawable.weather);}
        if (selected_app == 7)
        {
            dailog_name.setText("Playstore");
            dailog_icon.setImageResource(R.drawable.playstore);}
        if (selected_app == 8)
        {
            dailog_name.setText("SmS");
            dailog_icon.setImageResource(R.drawable.sms);}
        if (selected_app == 9)
        {
            dailog_name.setText("Call");
            dailog_icon.setImageResource(R.drawable.phone);}
        if (selected_app == 10)
        {
            dailog_name.setText("Gmail");
            dailog_icon.setImageResource(R.drawable.gmail);}
        if (selected_app == 11)
        {
            dailog_name.setText("Wikipedia");
            dailog_icon.setImageResource(R.drawable.wikipedia);}
        if (selected_app == 12)
        {
            dailog_name.setText("Facebook");
            dailog_icon.setImageResource(R.drawable.facebook);}
        if (selected_app == 14)
        {
            dailog_name.setText("Amazon");
            dailog_icon.setImageResource(R.drawable.amazon);}
        if (selected_app == 15)
        {
            dailog_name.setText("Yahoo");
            dailog_icon.setImageResource(R.drawable.yahoo);}
    }


    /**
     * Builds the language list into the listView field and wires each row to a web search of the
     * form "<text> meaning in <language>", e.g. "apple" and Spanish give "apple meaning in
     * Spanish". The row handler dismisses the dialog field that showmeaningDialogListView creates,
     * so that method must be called after this one for the list to appear and for the dismiss to
     * have a target.
     */
    public void meaninglistfunstions(final String searchstring) {
        listView = new ListView(getApplication());
        String[] items = new String[]{"English", "Spanish", "German", "Arabic", "Portuguese", "Chinese", "Russian", "Turkish","Hindi",
                "Urdu","Punjabi","Japanese","Bengali" };
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplication(),  R.layout.variant_list_item, R.id.txtitem, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The language is read back from the clicked row's TextView rather than by looking
                // up items at position; both give the same label.
                TextView txvItem = view.findViewById(R.id.txtitem);
                Toast.makeText(getApplication(), "" + txvItem.getText().toString(), Toast.LENGTH_SHORT).show();
                Intent searchIntent = new Intent(Intent.ACTION_WEB_SEARCH);
                searchIntent.putExtra(SearchManager.QUERY, searchstring + " meaning in " + txvItem.getText().toString());
                historyofintents("translate",getdatee(),searchstring + " meaning in " + txvItem.getText().toString());
                startActivity(searchIntent);
                dialog.dismiss();}
        });

    }

    /**
     * Wraps whatever listView currently holds in a cancellable dialog and stores it in the dialog
     * field so a row click can dismiss it. OK has a null listener, so pressing it only closes the
     * dialog.
     */
    public void showmeaningDialogListView() {
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", null);
        builder.setView(listView);
        dialog = builder.create();
        dialog.show();

    }

}
