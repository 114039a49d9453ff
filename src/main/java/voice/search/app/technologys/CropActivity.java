/*
 * Receives an image source and a target code from its launching intent, opens the camera or
 * gallery at once, and shows the returned image in a crop view. When the crop button is tapped,
 * the cropped bitmap goes through on-device text recognition and the text appears in an editable
 * dialog. Confirming the dialog passes the possibly edited text to runselectapp. That method
 * closes this activity and hands the text to one of the intent helpers chosen by selected_app,
 * such as a web search, a share, a dialer or the clipboard. Most helpers call historyofintents
 * with a label and the current time from getdatee.
 */
package voice.search.app.technologys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.Calendar;

public class CropActivity extends AppCompatActivity {
    private Uri imageUri;
    private CropImageView cropImageView;

    private InterstitialAd interstitial;
    /**
     * Text carried from recognition into the dialog, then replaced by the user's edited version
     * before dispatch.
     */
    private String searchstring;
    AdRequest adRequest;

    ImageView btn_crop;
    /**
     * Target code parsed from the "selected" extra. runselectapp maps it to an app, and the
     * default 0 means the generic share path.
     */
    private int selected_app=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        adRequest= new AdRequest.Builder().build();

        Bundle bundle = getIntent().getExtras();
        String recieverType = null;

        if (bundle != null) {
            recieverType = bundle.getString("intenttype");
            // The extra arrives as a String, so parseInt converts it; a non-numeric value throws
            // NumberFormatException here.
            selected_app = Integer.parseInt(bundle.getString("selected"));
        }

        // contains, not equals, decides the source: any type string holding "camera" opens the
        // camera, and everything else, including "gallery", opens the picker.
        if (recieverType.contains("camera"))
        {
            CameraOpen();
        }
        else {
            GalleryOpen();
        }

        // These lookups run after the camera or picker has been launched and are still in time.
        // The result reaches onActivityResult only after onCreate has returned, by which point
        // cropImageView is set.
        cropImageView = findViewById(R.id.cropImageView);
        btn_crop=findViewById(R.id.btn_crop);


        btn_crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop view returns the region inside its current crop window as a bitmap,
                // which text() turns into search text.
                Bitmap cropped = cropImageView.getCroppedImage();
                text(cropped);
            }
        });


    }

    public void displayInterstitial() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                Bitmap cropped = result.getBitmap();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
        // Request code 0 is the camera launch from CameraOpen. The "data" extra carries the
        // capture as a Bitmap, which is placed directly in the crop view.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bitmap camrabmap = intent.getExtras().getParcelable("data");
            imageUri = intent.getData();
            cropImageView.setImageBitmap(camrabmap);
        }

        // Request code 2 is the gallery chooser from GalleryOpen. The chosen content URI is loaded
        // into the crop view by setImageUriAsync, which decodes it off the main thread.
        if (requestCode == 2&& null != intent) {
            // Get the Image from data
            imageUri = intent.getData();
            cropImageView.setImageUriAsync(imageUri);
        }

    }


    /**
     * Builds a recognizer, checks it is operational, detects text blocks in the bitmap, joins
     * them, then releases the recognizer. Each inner branch ends by opening the search dialog with
     * searchstring, so the user can still type a query when recognition yields nothing. The outer
     * catch swallows any exception, and in that case no dialog appears.
     */
    public void text(Bitmap cropped) {


        try {
            TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
            if (!textRecognizer.isOperational()) {
                Toast.makeText(getApplicationContext(), "Could not  get", Toast.LENGTH_SHORT).show();
                searchstring = "Could not  get text";
                searchbytypefun();

            } else {
                try {
                    Frame frame = new Frame.Builder().setBitmap(cropped).build();
                    // detect returns the blocks in a SparseArray keyed by id, so the loop walks
                    // them by index with valueAt.
                    SparseArray<TextBlock> recognizedTextBlocks = textRecognizer.detect(frame);
                    StringBuilder sb = new StringBuilder();
                    // Each block's text is followed by a newline, so blocks "Hello" and "World"
                    // give "Hello\nWorld\n". With no blocks the string is empty and the dialog
                    // opens blank.
                    for (int i = 0; i < recognizedTextBlocks.size(); i++) {
                        sb.append(recognizedTextBlocks.valueAt(i).getValue());
                        sb.append("\n");
                    }
                    searchstring = sb.toString();
                    searchbytypefun();
                }
                catch (Exception e)
                {
                    searchstring="this version not supported /type your search";
                    searchbytypefun();
                }


            }
            // Releases the recognizer's native resources. This runs after the dialog has been
            // shown, since showing the dialog does not block.
            textRecognizer.release();
        } catch (Exception e) {
        }
    }


    /**
     * Launches the system capture activity with request code 0, but only if some app can handle
     * it; otherwise nothing starts and the crop view stays empty.
     */
    private void CameraOpen() {


        // create Intent to take a picture and return control to the calling application
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);


        if (cameraIntent.resolveActivity(getPackageManager()) != null) {

            //Start camera and wait for the results
            startActivityForResult(cameraIntent, 0);
        }

    }

    /**
     * Wraps ACTION_PICK on external images in a chooser and waits on request code 2. Unlike
     * CameraOpen, there is no resolveActivity check before starting it.
     */
    private void GalleryOpen() {

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Image from Gallery");

        // Show chooser and wait for results
        startActivityForResult(chooserIntent, 2);
    }


    /**
     * Shows the recognised text in an editable field. "search" sends the field's current content
     * to runselectapp, while Cancel only closes the dialog and leaves this activity open on the
     * crop screen.
     */
    void searchbytypefun(){
        AlertDialog.Builder builder = new AlertDialog.Builder(CropActivity.this);
        final LayoutInflater inflater = getLayoutInflater();
        final View alertLayout = inflater.inflate(R.layout.custom_dialog_for_cameratxt, null);
        builder.setView(alertLayout);

        final EditText edt = alertLayout.findViewById(R.id.edit1);

        // The empty-string prefix converts searchstring to text; every caller in text() assigns it
        // first.
        edt.setText(""+searchstring);
        builder.setPositiveButton("search", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                searchstring = edt.getText().toString();
                runselectapp(searchstring);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        builder.create().show();

    }

    /**
     * finish() is called first but only marks the activity to close, so the code below still runs
     * and can start other activities from this context. The if blocks compare against distinct
     * values, so at most one runs. A code outside 0 to 14 launches nothing and only closes the
     * screen.
     */
    public void runselectapp(String val){
        finish();

        if (selected_app==0)
        {
            intenttypetext(val);
        }
        if (selected_app==1)
        {
            intentyoutube(val);
        }
        if (selected_app==2)
        {
            intentchrome(this, val);
        }
        if (selected_app==3)
        {
            intentwhatsapp(val);
        }
        if (selected_app==4)
        {
            intentmap(val);
        }
        if (selected_app==5) {
            intentgoogle(val);
        }
        // Code 6 copies the text to the clipboard instead of launching an app. The toast
        // concatenates the ClipData object itself, so it shows that object's toString output.
        if (selected_app==6){
            //----------copy----------
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", val);
            clipboard.setPrimaryClip(clip);


            Toast.makeText(this, "copy"+clip, Toast.LENGTH_SHORT).show();
        }
        if (selected_app==7) {
            intentplaystore(val);
        }
        if (selected_app==8) {
            intentsms(val);
        }
        if (selected_app==9) {
            intentphonecall(val);
        }
        if (selected_app==10) {
            intentgmail(val);
        }

        if (selected_app==11) {
            intentwikipedia(val);
        }
        if (selected_app==12) {
            intentfacebook(val);
        }
        if (selected_app==13) {
            intentbing(val);
        }
        if (selected_app==14) {
            intentyahoo(val);
        }


    }


    /**
     * Opens the system share sheet with the text as plain-text EXTRA_TEXT, and the user picks the
     * receiving app.
     */
    public void intenttypetext(String val) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, val);
        sendIntent.setType("text/plain");
        historyofintents("camera", getdatee(), val);

        startActivity(sendIntent);
    }

    /**
     * URL-encodes the text into a Yahoo query, so "red car" becomes p=red%20car, and targets
     * Chrome first. If Chrome is missing, the ActivityNotFoundException triggers a retry with a
     * second browser package, and a failure there propagates uncaught to the caller.
     */
    private void intentyahoo(String val) {
        historyofintents("yahoo",getdatee(),val);
        String urltext = "https://search.yahoo.com/search?p="+Uri.encode(val);

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urltext));

        // FLAG_ACTIVITY_NEW_TASK opens the browser in its own task rather than on this activity's
        // stack; the other browser helpers do the same.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //  only for chrome in case default browser is not chrome

        i.setPackage("com.android.chrome");

        try {
            startActivity(i);
        }catch (ActivityNotFoundException e){

            i.setPackage("com.amazon.cloud9");
            startActivity(i);
        }


    }

    /**
     * Uses the same Chrome-then-fallback pattern as intentyahoo, with a Bing query URL.
     */
    private void intentbing(String val) {
        historyofintents("bing",getdatee(),val);
        String urltext = "https://www.bing.com/search?q="+Uri.encode(val);

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urltext));

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //  only for chrome in case default browser is not chrome

        i.setPackage("com.android.chrome");

        try {
            startActivity(i);
        }catch (ActivityNotFoundException e){

            i.setPackage("com.amazon.cloud9");
            startActivity(i);
        }
    }

    /**
     * Sends plain text to the Messenger package. The history call sits after startActivity inside
     * the try, so it is skipped when the package is missing and a toast appears instead.
     */
    private void intentfacebook(String val) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, val);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.facebook.orca");
        try {

            startActivity(sendIntent);
            historyofintents("facebook", getdatee(), val);

        }
        catch(ActivityNotFoundException e){
            Toast.makeText(this, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
        }
    }

    private void intentwikipedia(String val) {
        // The encoded text becomes an article path, so "Solar System" gives /wiki/Solar%20System.
        // It then opens through the same Chrome-then-fallback launch as the other browser helpers.
        String urltext = "https://en.wikipedia.org/wiki/"+Uri.encode(val);

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urltext));

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //  only for chrome in case default browser is not chrome

        i.setPackage("com.android.chrome");
        historyofintents("wikipedia", getdatee(), val);

        try {
            startActivity(i);
        }catch (ActivityNotFoundException e){

            i.setPackage("com.amazon.cloud9");
            startActivity(i);
        }
    }

    private void intentgmail(String val) {
        // ACTION_SENDTO with a mailto URI and an empty address limits handlers to email apps. The
        // text becomes the subject and the recipient is left for the user. The null chooser title
        // lets the system use its default.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));

        intent.putExtra(Intent.EXTRA_SUBJECT, val);

        historyofintents("gmail", getdatee(), val);

        startActivity(Intent.createChooser(intent, null));

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed and no call
     * permission is needed. The whole string, including any trailing newline from recognition,
     * becomes the number part of the tel URI.
     */
    public void intentphonecall(String val) {
        //---------------set dial----------------
        Intent i = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", val, null));

        historyofintents("call", getdatee(), val);

        startActivity(i);
    }

    /**
     * Opens the Play Store web search URL with ACTION_VIEW and no package set, so any app
     * registered for that link, or a browser, may handle it.
     */
    public void intentplaystore(String val) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(

                        "https://play.google.com/store/search?q=" + Uri.encode(val)));
        historyofintents("playstore", getdatee(), val);
        startActivity(intent);

    }

    public void intentsms(String val) {
        // smsto: with no recipient opens a messaging app with the sms_body extra as draft text,
        // and the user picks the contact.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        historyofintents("sms", getdatee(), val);

        sendIntent.putExtra("sms_body", val);


        startActivity(sendIntent);
    }


    public void intentmap(String val) {
        // geo:0,0 with a q parameter asks the map app to search for the text rather than show a
        // fixed point. The intent is pinned to the Maps package with no catch, so without that app
        // startActivity throws.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(val));

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        mapIntent.setPackage("com.google.android.apps.maps");

        historyofintents("map", getdatee(), val);

        startActivity(mapIntent);
    }


    public void intentyoutube(String val) {
        // ACTION_SEARCH is pinned to the YouTube package, with the text in the "query" extra, to
        // open its search results.
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.setPackage("com.google.android.youtube");
        intent.putExtra("query", val);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        historyofintents("youtube", getdatee(), val);

        startActivity(intent);
    }

    /**
     * Uses the same Chrome-then-fallback pattern as intentyahoo, with a Google search URL over
     * http.
     */
    void intentchrome(Activity activity, String text) {

        historyofintents("Chrome", getdatee(), text);
        String urltext = "http://www.google.com/search?q="+Uri.encode(text);

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urltext));

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //  only for chrome in case default browser is not chrome

        i.setPackage("com.android.chrome");
        try {
            startActivity(i);
        }catch (ActivityNotFoundException e){

            i.setPackage("com.amazon.cloud9");
            startActivity(i);
        }

    }

    public void intentwhatsapp(String val) {
        //----------------------share on whatsapp-------------------
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");

        historyofintents("whatsapp", getdatee(), val);


        whatsappIntent.putExtra(Intent.EXTRA_TEXT, val);
        // The intent is pinned to the WhatsApp package, so a missing app raises
        // ActivityNotFoundException, which is caught to show a toast.
        try {
            startActivity(whatsappIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * ACTION_WEB_SEARCH with SearchManager.QUERY lets whichever app handles web searches run the
     * query. No package is set and no exception is caught.
     */
    public void intentgoogle(String val) {
        //-------------------open google------------------
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, val);

        historyofintents("google", getdatee(), val);

        startActivity(intent);
    }

    /**
     * Formats the current time in the device's default time zone as 12-hour hours and minutes with
     * an AM/PM marker, so 15:07 gives "03:07 PM". No date part is included.
     */
    public String getdatee() {
        return String.valueOf(DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime()));

    }


    // Does nothing; history is not recorded.
    public void historyofintents(String appname, String datee, String value) {
    }

}
