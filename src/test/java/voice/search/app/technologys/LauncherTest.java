/*
 * Finds every launcher entry of this app's own package and expects three, each with its own label.
 * Each entry's activity is then built and must show all thirteen tiles, each one shown and
 * clickable, plus an AdView at adView. The entries must include Keybord and CamraActivity.
 */
package voice.search.app.technologys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachLauncherEntryStartsAHomeScreenWithTilesAndBanner() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> screens = new ArrayList<>();
        Set<String> labels = new HashSet<>();
        for (ResolveInfo entry : packageManager.queryIntentActivities(launcher, 0)) {
            screens.add(entry.activityInfo.name);
            labels.add(entry.loadLabel(packageManager).toString());
        }
        assertEquals(3, screens.size());
        // Labels go into a set, so two entries with the same label leave fewer than three.
        assertEquals(3, labels.size());
        for (String screen : screens) {
            // asSubclass throws if the named class is not an Activity.
            Activity home = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class)).setup().get();
            for (int tile : new int[]{R.id.btn_youtube, R.id.btn_chrome, R.id.btn_whatsapp, R.id.btn_map,
                    R.id.btn_google, R.id.btn_weather, R.id.btn_playstore, R.id.btn_message, R.id.btn_gmail,
                    R.id.btn_wikipedia, R.id.btn_facebook, R.id.btn_amazon, R.id.yahoo}) {
                View view = home.findViewById(tile);
                // isShown needs the view and every ancestor to be visible and attached; the screen
                // name labels any failure.
                assertTrue(screen, view.isShown() && view.hasOnClickListeners());
            }
            assertTrue(screen, home.findViewById(R.id.adView) instanceof AdView);
        }
        assertTrue(screens.contains(Keybord.class.getName()));
        assertTrue(screens.contains(CamraActivity.class.getName()));
    }
}
