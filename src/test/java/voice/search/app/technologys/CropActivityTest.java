/*
 * Runs CropActivity end to end under Robolectric. It is started with an "intenttype" and a
 * "selected" code and must request an image. The test answers with a rendered PNG of two printed
 * lines, or with that picture as a camera bitmap. Tapping crop must show a dialog whose edit1
 * field holds the recognized lines. Its positive button must finish the activity and pass the text
 * on: to a web search, to a messaging app for code "8", or to the clipboard for code "6". The
 * checks compare real recognition output from the rendered image.
 */
package voice.search.app.technologys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    /**
     * These lines are printed into the image and later expected back, in this order.
     */
    private static final String[] LINES = {"OPEN SOURCE", "TEXT SEARCH"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A PNG of the two lines in large black print on white. */
    private File printedText() throws Exception {
        // The 900 by 320 size is checked again once the picture reaches the crop view.
        BufferedImage image = new BufferedImage(900, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 320);
        g.setColor(Color.BLACK);
        // Bold 72-point type on baselines 130 pixels apart keeps the two lines from touching.
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
        g.drawString(LINES[0], 40, 120);
        g.drawString(LINES[1], 40, 250);
        g.dispose();
        // newFile fails if the name already exists in the folder, so each test calls printedText
        // only once; the folder is removed after each test.
        File png = folder.newFile("text.png");
        ImageIO.write(image, "png", png);
        return png;
    }

    private CropActivity start(String type, String selected) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("intenttype", type).putExtra("selected", selected);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // A start for result is also queued as a plain started intent. Dropping that copy here
        // lets later getNextStartedActivity calls return only what the crop and search steps
        // start.
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    /** Taps crop, checks that the dialog holds the printed lines, and presses Search. */
    private String cropRecognizeAndSearch(CropActivity activity) {
        activity.findViewById(R.id.btn_crop).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((EditText) dialog.findViewById(R.id.edit1)).getText().toString();
        // Blank lines between blocks collapse: "OPEN SOURCE\n\nTEXT SEARCH\n" trims and splits
        // into the two expected lines.
        assertArrayEquals(LINES, text.trim().split("\n+"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button's listener runs from a main-looper message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return text;
    }

    @Test
    public void galleryImageTextIsRecognizedAndWebSearched() throws Exception {
        CropActivity activity = start("gallery", "5");
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery request is a chooser started for result with code 2, wrapping an ACTION_PICK
        // intent.
        assertEquals(2, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File png = printedText();
        // Delivers RESULT_OK with the PNG's file Uri as the answer to that chooser request.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Bitmap shown = ((CropImageView) activity.findViewById(R.id.cropImageView)).getCroppedImage();
        // The whole picture is expected in the crop view, neither scaled nor cut.
        assertEquals(900, shown.getWidth());
        assertEquals(320, shown.getHeight());

        String text = cropRecognizeAndSearch(activity);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals(text, search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void imageTextGoesToTheMessagingAppForCodeEight() throws Exception {
        CropActivity activity = start("gallery", "8");
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // This is called before the result, so the messaging start after recognition finds a
        // matching app.
        KeybordTest.installMessagingAppOnly();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(printedText())));
        String text = cropRecognizeAndSearch(activity);
        assertEquals(text, shadowOf(activity).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void cameraPictureTextIsCopiedForCodeSix() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Capture";
        // Registers a camera activity so that ACTION_IMAGE_CAPTURE resolves when the activity
        // starts, which is then expected with code 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        CropActivity activity = start("camera", "6");
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        Bitmap photo = BitmapFactory.decodeFile(printedText().getPath());
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The crop view must hold the very Bitmap object put in the "data" extra.
        assertSame(photo, ((CropImageView) activity.findViewById(R.id.cropImageView)).getCroppedImage());

        String text = cropRecognizeAndSearch(activity);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
