/*
 * Checks the Keybord activity's typing tiles under Robolectric. Each tapped tile opens a dialog
 * showing its name, its icon and an empty edit1 field, and the pressed button decides what happens
 * with the typed text. Positive buttons must send the text to the tile's target without closing
 * the screen; the negative one must finish it. The meaning list must turn a word and a picked
 * language into a web search. installMessagingAppOnly is also used by the crop and main activity
 * tests.
 */
package voice.search.app.technologys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class KeybordTest {
    private Keybord activity;

    @Before
    public void start() {
        // setup runs create, start and resume, so every test begins with a fresh, visible
        // activity.
        activity = Robolectric.buildActivity(Keybord.class).setup().get();
    }

    /** Taps a tile, checks the dialog's name and icon, types the text and presses a button. */
    private void typeInTile(int tileId, String name, int icon, String text, int button) {
        activity.findViewById(tileId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(name, ((TextView) dialog.findViewById(R.id.dialotxt)).getText().toString());
        ImageView image = dialog.findViewById(R.id.dialogimag);
        // Compares the resource id that the icon drawable was built from.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        EditText field = dialog.findViewById(R.id.edit1);
        // An empty field shows that each tap opens a fresh dialog rather than reusing earlier
        // text.
        assertEquals("", field.getText().toString());
        field.setText(text);
        dialog.getButton(button).performClick();
        // Dialog button clicks reach their listener through a main-looper message.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedTextReachesTheTilesAppAndCancelClosesTheScreen() {
        typeInTile(R.id.btn_wikipedia, "Wikipedia", R.drawable.wikipedia, "Java", DialogInterface.BUTTON_POSITIVE);
        Intent wikipedia = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The typed "Java" is appended to the wiki path, and the view is pinned to one browser
        // package.
        assertEquals("https://en.wikipedia.org/wiki/Java", wikipedia.getDataString());
        assertEquals("com.android.chrome", wikipedia.getPackage());

        typeInTile(R.id.btn_gmail, "Gmail", R.drawable.gmail, "Meeting", DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped as the chooser's EXTRA_INTENT, with the typed text as its
        // subject.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Meeting", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        typeInTile(R.id.btn_weather, "Weather", R.drawable.weather, "Paris", DialogInterface.BUTTON_POSITIVE);
        // The typed city is prefixed, so "Paris" becomes "Weather of Paris".
        assertEquals("Weather of Paris", shadowOf(activity).getNextStartedActivity().getStringExtra(SearchManager.QUERY));
        assertFalse(activity.isFinishing());

        typeInTile(R.id.btn_amazon, "Amazon", R.drawable.amazon, "", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    /** One messaging app, taking smsto: URIs as today's do; a start that no app takes fails. */
    static void installMessagingAppOnly() throws PackageManager.NameNotFoundException {
        // With activity checking on, starting an intent that no registered activity matches fails
        // instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName messages = new ComponentName("messaging.app", "Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Only SENDTO intents with an smsto: Uri and the default category match this filter.
        filter.addDataScheme("smsto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messages);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messages, filter);
    }

    @Test
    public void smsTileOpensTheMessagingApp() throws Exception {
        installMessagingAppOnly();
        typeInTile(R.id.btn_message, "SmS", R.drawable.sms, "hello", DialogInterface.BUTTON_POSITIVE);
        assertEquals("hello", shadowOf(activity).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void meaningSearchAsksTheWebForThePickedLanguage() {
        activity.meaninglistfunstions("hello");
        activity.showmeaningDialogListView();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView languages = (ListView) shadowOf(dialog).getView();
        // Thirteen languages are listed.
        assertEquals(13, languages.getAdapter().getCount());

        // Position 1 is Spanish; the query joins the word, " meaning in " and the language name.
        languages.performItemClick(languages.getAdapter().getView(1, null, languages), 1, 1);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("hello meaning in Spanish", search.getStringExtra(SearchManager.QUERY));
        assertFalse(dialog.isShowing());
    }
}
