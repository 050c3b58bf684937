/*
 * Robolectric tests that seed the app table with two rows sharing a real PNG icon, launch
 * SplashScreen, then check the list text and icons, the exit list's row height, and that the
 * second back waits for the stub ad to close. Setup runs before each test, and the list is found
 * as the only child of the content frame, because the activity sets the RecyclerView itself as its
 * content view.
 */
package zendarel.lovephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import zendarel.lovephotoframes.newapps.SqLiteHelper;
import zendarel.lovephotoframes.newapps.SqLiteHelperTest;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private SplashScreen activity;
    private RecyclerView list;

    @Before
    public void launchWithTwoApps() throws Exception {
        // A real 8×8 PNG is written so the icon loader decodes an actual image instead of failing
        // on a missing file.
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SqLiteHelper helper = new SqLiteHelper(RuntimeEnvironment.getApplication());
        String[] names = {"First", "Second"};
        for (String name : names) {
            // Distinct urls matter: SqLiteHelper keeps only the first row per url, so these give
            // two rows in insertion order.
            helper.InsertNewApps(SqLiteHelperTest.app("market://" + name, name, icon.getPath()));
        }
        activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Idling runs the pending layout pass, so getChildAt returns the bound rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView name(int row) {
        return list.getChildAt(row).findViewById(R.id.app_name);
    }

    @Test
    public void listShowsStoredAppsWithTheirIcons() throws Exception {
        assertEquals("First", name(0).getText().toString());
        assertEquals("Second", name(1).getText().toString());

        ImageView image = list.getChildAt(0).findViewById(R.id.app_image);
        // The image arrives later, posted to the main thread, so this polls up to 200 times at 10
        // ms (about two seconds) and idles between tries so the posted result can land.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void backShowsExitListOfThirdHeightRows() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Each exit row is a third of the screen height minus 150 dp, truncated; at 800 px and
        // density 1 that is (800 − 150) / 3 = 216.
        int height = (metrics.heightPixels - (int) (150 * metrics.density)) / 3;
        assertEquals("Second", name(1).getText().toString());
        assertEquals(height, list.getChildAt(1).getHeight());
    }

    @Test
    public void backOnExitListFinishesOnlyAfterAdCloses() {
        activity.onBackPressed();
        activity.onBackPressed();
        // The stub ad has posted its close but it has not run yet; idling runs onAdClosed, which
        // finishes the activity.
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
