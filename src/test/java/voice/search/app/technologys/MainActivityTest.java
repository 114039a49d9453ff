/*
 * Tests MainActivity's voice tiles under Robolectric. A tap starts speech recognition for result,
 * the test answers with phrases, a list dialog shows one row per phrase, and the picked row is
 * sent to the tile's target. It also covers starts that find no app and a cancelled recognition.
 * It covers the speech language picker, whose choice is stored in PreferenceForLanguage and
 * survives a restart. Last is the contacts permission result, which starts ContactsActivity with
 * the last picked phrase.
 */
package voice.search.app.technologys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a tile and returns the recognizer request that it started. */
    private ShadowActivity.IntentForResult tapTile(int tileId) {
        activity.findViewById(tileId).performClick();
        // A start for result is also queued as a plain started intent; dropping that copy keeps
        // speakAndPick from returning it later.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Answers the recognizer with the phrases, then picks one in the variants dialog. */
    private Intent speakAndPick(ShadowActivity.IntentForResult speech, int pick, String... phrases) {
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases))));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) shadowOf(dialog).getView();
        assertEquals(phrases.length, list.getAdapter().getCount());
        // The picked index serves as both the position and the row id.
        list.performItemClick(list.getAdapter().getView(pick, null, list), pick, pick);
        assertFalse(dialog.isShowing());
        // This is null when the pick started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void voiceSearchSendsThePickedPhraseToTheTilesApp() {
        ShadowActivity.IntentForResult speech = tapTile(R.id.btn_youtube);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        // Every recognizer request is expected to use code 200, with "en-US" while no language has
        // been picked.
        assertEquals(200, speech.requestCode);
        assertEquals("en-US", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent youtube = speakAndPick(speech, 1, "funny cats", "funny dogs");
        assertEquals(Intent.ACTION_SEARCH, youtube.getAction());
        assertEquals("com.google.android.youtube", youtube.getPackage());
        // Pick 1 is the second phrase, "funny dogs".
        assertEquals("funny dogs", youtube.getStringExtra("query"));

        Intent map = speakAndPick(tapTile(R.id.btn_map), 0, "paris", "parish");
        // The phrase goes into a geo: query pinned to the maps package.
        assertEquals("geo:0,0?q=paris", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());

        Intent chrome = speakAndPick(tapTile(R.id.btn_chrome), 0, "java");
        assertEquals("http://www.google.com/search?q=java", chrome.getDataString());
        assertEquals("com.android.chrome", chrome.getPackage());
    }

    @Test
    public void missingAppsAndACancelledRecognitionAreHandled() throws Exception {
        // From here on, starting an intent that no registered activity matches fails. With no
        // recognizer registered yet, the btn_google tap must toast "Intent problem".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_google).performClick();
        assertEquals("Intent problem", ShadowToast.getTextOfLatestToast());

        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new android.content.pm.ActivityInfo();
        recognizer.activityInfo.packageName = "speech.recognizer";
        recognizer.activityInfo.name = "Recognizer";
        // Registering a recognizer lets the later tile taps start recognition.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);

        ShadowActivity.IntentForResult speech = tapTile(R.id.btn_whatsapp);
        // A cancelled result carries no data and must show no dialog.
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The whatsapp pick is expected to start nothing and to toast that the app is missing.
        assertNull(speakAndPick(tapTile(R.id.btn_whatsapp), 0, "hello"));
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        // The same flow succeeds for btn_message once a messaging app takes smsto: intents.
        KeybordTest.installMessagingAppOnly();
        assertEquals("hello", speakAndPick(tapTile(R.id.btn_message), 0, "hello").getStringExtra("sms_body"));
    }

    @Test
    public void pickedSpeechLanguageIsShownStoredAndUsed() {
        TextView label = activity.findViewById(R.id.txt_currentlng);
        assertEquals("English", label.getText().toString());

        activity.findViewById(R.id.btn_languges).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView languages = dialog.findViewById(R.id.radio_group);
        // There are fifteen rows, and row 1 must show "es-ES" in its score view and "Spanish" in
        // its name view.
        assertEquals(15, languages.getAdapter().getCount());
        android.view.View spanish = languages.getAdapter().getView(1, null, languages);
        assertEquals("es-ES", ((TextView) spanish.findViewById(R.id.score)).getText().toString());
        assertEquals("Spanish", ((TextView) spanish.findViewById(R.id.name)).getText().toString());
        languages.performItemClick(spanish, 1, 1);

        // Picking a row closes the dialog, updates the label and stores both the code and the
        // name.
        assertFalse(dialog.isShowing());
        assertEquals("Spanish", label.getText().toString());
        PreferenceForLanguage stored = new PreferenceForLanguage(activity);
        assertEquals("es-ES", stored.getdata());
        assertEquals("Spanish", stored.getname());
        // The next recognizer request carries the stored code.
        assertEquals("es-ES", tapTile(R.id.btn_google).intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // A new instance reads the stored name back.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Spanish", ((TextView) restarted.findViewById(R.id.txt_currentlng)).getText().toString());
    }

    @Test
    public void contactsPermissionResultStartsContactsWithThePickedPhrase() {
        // "pizza" becomes the query and is also the phrase later handed to contacts.
        Intent search = speakAndPick(tapTile(R.id.btn_google), 0, "pizza");
        assertEquals("pizza", search.getStringExtra(SearchManager.QUERY));

        // Request code 1 with READ_CONTACTS: a denial toasts and starts nothing.
        activity.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Read Contacts permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent contacts = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals("pizza", contacts.getStringExtra("search"));

        // An activity result for request 1 starts contacts again with the same phrase, even with
        // null data.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("pizza", shadowOf(activity).getNextStartedActivity().getStringExtra("search"));
    }
}
