/*
 * Drives CamraActivity's tiles under Robolectric, where started activities are recorded rather
 * than launched. The btn_google and btn_amazon tiles open a dialog whose gallery (txtg) and camera
 * (txtc) options must close it and start CropActivity with "intenttype" and the tile's "selected"
 * code. The btn_youtube dialog's negative button must toast "Nothing Happened", and the btn_map
 * dialog's positive button must finish the activity. All steps share one activity, so each
 * getNextStartedActivity call takes the intent queued by the click just before it.
 */
package voice.search.app.technologys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CamraActivityTest {

    @Test
    public void sourceDialogStartsCropWithTheTilesCode() {
        CamraActivity activity = Robolectric.buildActivity(CamraActivity.class).setup().get();

        activity.findViewById(R.id.btn_google).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.txtg).performClick();
        assertFalse(dialog.isShowing());
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("gallery", gallery.getStringExtra("intenttype"));
        assertEquals("5", gallery.getStringExtra("selected"));

        activity.findViewById(R.id.btn_amazon).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.txtc).performClick();
        assertFalse(dialog.isShowing());
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("camera", camera.getStringExtra("intenttype"));
        assertEquals("14", camera.getStringExtra("selected"));

        activity.findViewById(R.id.btn_youtube).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listener through a main-looper message, so the looper
        // is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nothing Happened", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_map).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
