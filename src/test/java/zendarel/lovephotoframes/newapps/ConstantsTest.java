/*
 * Robolectric tests of Constants: the network check, counting days from a date string stored in
 * the "sharedprf" preferences, the singleton's progress dialog, and showInterstitial with and
 * without a loaded ad. Most tests launch SplashScreen first, because its onCreate puts a freshly
 * loaded stub interstitial into the static field that showInterstitial reads.
 */
package zendarel.lovephotoframes.newapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

import zendarel.lovephotoframes.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static SplashScreen launch() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    @Test
    public void networkIsAvailableOnlyWhenConnected() {
        // Robolectric reports a connected network by default; clearing the active network info
        // must turn the result false.
        assertTrue(Constants.isNetworkAvailable(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(Constants.isNetworkAvailable(context));
    }

    @Test
    public void daysDifferenceCountsFromStoredDateOrDefault() {
        // On any day, some span of a year in one of these crosses only a spring daylight-saving
        // change, which is an hour short.
        for (String zone : new String[] {"Australia/Sydney", "America/New_York"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone));
            LocalDate today = LocalDate.now();
            // Every span from one day to a leap year is tried, with the date stored in LocalDate's
            // ISO form, and the count must be exact in both zones.
            for (int days = 1; days <= 366; days++) {
                context.getSharedPreferences("sharedprf", Context.MODE_PRIVATE).edit()
                        .putString("last", today.minusDays(days).toString()).commit();
                assertEquals(days, Constants.DaysDifference(context, "last", null));
            }
        }
        LocalDate today = LocalDate.now();
        // A key with no stored value falls back to the fixed start date in this line, so the
        // expected count is the days from it to today.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.of(2016, 3, 23), today),
                Constants.DaysDifference(context, "missing", null));
    }

    @Test
    public void loadingDialogCannotBeCancelledOnlyDismissed() {
        Constants.getInstance().ShowDialog(launch());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The dialog's content is a single ProgressBar with no text or buttons.
        assertTrue(content.getChildAt(0) instanceof ProgressBar);

        // Back cancels a cancelable dialog, so staying shown proves ShowDialog made it
        // non-cancelable and only DismissDialog closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        Constants.getInstance().DismissDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAdTheIntentRunsAtOnce() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Each pair is the two boolean arguments. With the second one true nothing is started, and
        // with either one true the activity finishes.
        boolean[][] isFinishOnBack = {{false, false}, {true, false}, {false, true}};
        for (boolean[] flags : isFinishOnBack) {
            Activity activity = launch();
            // A new, unloaded interstitial replaces the one onCreate loaded, so showInterstitial
            // takes the no-ad path and acts at once.
            SplashScreen.interstitial = new InterstitialAd(activity);
            Constants.showInterstitial(activity, intent, flags[0], flags[1]);

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(flags[1], started == null);
            assertEquals(flags[0] || flags[1], activity.isFinishing());
        }
        // The same intent is reused for all three calls, and its flags end as exactly
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void loadedAdShowsAndTheIntentWaitsForItsClose() {
        Activity activity = launch();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Constants.showInterstitial(activity, intent, false, false);
        // With an ad loaded, nothing starts until the stub's posted onAdClosed runs, and show()
        // has cleared the loaded flag.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SplashScreen.interstitial.isLoaded());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        // Loaded again after the close, which shows that a new load is requested once the ad
        // closes.
        assertTrue(SplashScreen.interstitial.isLoaded());
    }
}
