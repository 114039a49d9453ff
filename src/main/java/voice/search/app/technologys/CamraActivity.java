/*
 * Shows a full-screen set of app buttons and a banner ad. Tapping a button stores a numeric target
 * code in selected_app and opens a dialog asking for an image source. Tapping the gallery or
 * camera text in that dialog starts CropActivity with the source ("gallery" or "camera") and the
 * code, as a string, in its extras; there they decide how the image is obtained and which app
 * receives the recognised text. Each dialog also builds a fresh interstitial ad whose listener
 * shows it once loaded, but only the gallery path requests a load.
 */
package voice.search.app.technologys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CamraActivity extends AppCompatActivity {
    RelativeLayout btn_youtube, btn_whatsapp, btn_facebook, btn_googlechrome, btn_weather, btn_google, btn_map, btn_phonecall, btn_msg, btn_amazon, btn_wikipedia, btn_gmail, btn_playstore,btn_linkedin,btn_yahhoo,btn_type;
    private AlertDialog alertDialog;
    ImageView btn_camera;
    ListView listView = null;
    private static final int REQUEST_READ_CONTACTS = 1;
    String[] items;
     private InterstitialAd interstitial;
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;
    AlertDialog dialog;
    AlertDialog.Builder builder;
    /**
     * Target code shared between the button listeners and the dialog. Each listener writes it just
     * before calling intentselectdiog, and the dialog's text listeners read it at tap time, so the
     * value sent is the one from the most recent button press. It starts at 0.
     */
    int selected_app=0;

    private Uri imageUri;
    AdRequest adRequest;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camra);
        // Passing FLAG_FULLSCREEN as both flags and mask hides the status bar while this activity
        // is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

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
        btn_yahhoo=findViewById(R.id.yahoo);

        // The banner loads with adRequest, and the gallery path later reuses the same request
        // object for the interstitial.
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Listeners are attached only after the button fields above are assigned, since each
        // registration dereferences its field.
        alllistnersfuntion();

    }

    private void alllistnersfuntion() {
        // Every listener follows one pattern: store a distinct code, then show the source dialog.
        // The codes set here run 1 to 12, then 14 and 15, and CropActivity.runselectapp turns the
        // number into a target app.
        btn_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 1;
                intentselectdiog();

            }
        });
        btn_googlechrome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 2;
                intentselectdiog();
            }
        });
        btn_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 3;
                intentselectdiog();
            }
        });
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 4;
                intentselectdiog();
            }
        });
        btn_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 5;
                intentselectdiog();
            }
        });
        btn_weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 6;
                intentselectdiog();
            }
        });
        btn_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 7;
                intentselectdiog();
            }
        });
        btn_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 8;
                intentselectdiog();
            }
        });
        btn_phonecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 9;
                intentselectdiog();
            }
        });
        btn_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 10;
                intentselectdiog();
            }
        });
        btn_wikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 11;
                intentselectdiog();
            }
        });
        btn_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 12;
                intentselectdiog();
            }
        });
        btn_amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 14;
                intentselectdiog();
            }
        });
        btn_yahhoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_app = 15;
                intentselectdiog();
            }
        });

    }
    /**
     * Builds a new dialog on every button press, inflating a custom layout that holds the gallery
     * and camera choices as tappable TextViews alongside Yes and No buttons.
     */
    public void intentselectdiog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(CamraActivity.this);
        final LayoutInflater inflater = getLayoutInflater();
        final  View alertLayout = inflater.inflate(R.layout.custom_dialog_for_select_intent, null);

        TextView txtgallery=alertLayout.findViewById(R.id.txtg);
        TextView txtcamera=alertLayout.findViewById(R.id.txtc);

            builder.setView(alertLayout);

        // add the buttons
        final AlertDialog dialog = builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                 // Yes closes this activity without starting CropActivity.
                 finish();
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(getApplicationContext(), "Nothing Happened", Toast.LENGTH_LONG).show();

                    }
                })
                .show();

        // Gallery choice starts CropActivity with intenttype "gallery" and the current code; after
        // the YouTube button, for example, the extras are "gallery" and "1". It then dismisses the
        // dialog and requests the interstitial. The dialog variable is assigned by show() before
        // this listener can ever run.
        txtgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent cropIntent = new Intent(CamraActivity.this, CropActivity.class);
                cropIntent.putExtra("intenttype", "gallery");
                // The empty-string prefix turns the int into a String, because CropActivity reads
                // this extra with getString and converts it back with Integer.parseInt.
                cropIntent.putExtra("selected",""+selected_app);
                startActivity(cropIntent);
                dialog.dismiss();
                // interstitial is assigned further down in this method, but this click can only
                // run after the method has returned, so the field is set by then.
                interstitial.loadAd(adRequest);
            }
        });

        txtcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera choice sends the same extras with "camera", which makes CropActivity
                // launch the image-capture intent. No interstitial load is requested on this path.
                Intent cropIntent = new Intent(getApplication(), CropActivity.class);
                cropIntent.putExtra("intenttype", "camera");
                cropIntent.putExtra("selected",""+selected_app);
                startActivity(cropIntent);
                dialog.dismiss();

            }
        });

        //Ad interstitial

        interstitial = new InterstitialAd(CamraActivity.this);
        // The ad unit id comes from a string resource and is set before any loadAd call can
        // happen.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // The listener fires asynchronously once a loadAd request succeeds. It calls
        // displayInterstitial, which shows the ad only after isLoaded confirms it.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

    }
    public void displayInterstitial() {

        // When the ad is not loaded yet, the call does nothing rather than trying to show it.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
