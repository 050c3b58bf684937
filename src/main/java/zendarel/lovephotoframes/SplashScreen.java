/*
 * Launcher activity that starts loading an interstitial ad, reads the cached app rows from
 * SqLiteHelper and shows them in a RecyclerView that is itself the whole content view. The adapter
 * type on that list is the only state. The first back swaps it to ExitAppsAdapter over the same
 * rows. A second back hands over to Constants.showInterstitial. The static ad fields are replaced
 * on every onCreate, so code reading them always sees the newest activity's ad.
 */
package zendarel.lovephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import zendarel.lovephotoframes.newapps.AppsAdapter;
import zendarel.lovephotoframes.newapps.Constants;
import zendarel.lovephotoframes.newapps.ExitAppsAdapter;
import zendarel.lovephotoframes.newapps.NewAppsData;
import zendarel.lovephotoframes.newapps.SqLiteHelper;

/**
 * Launcher: shows the cached new apps; back shows them as the exit list, and back again leaves
 * through the interstitial.
 */
public class SplashScreen extends Activity {

    public static InterstitialAd interstitial;
    public static AdRequest adRequest;

    private RecyclerView appsList;
    private ArrayList<NewAppsData> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts before the list is built, so an ad can be ready by the time the user
        // presses back twice.
        interstitial = new InterstitialAd(this);
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        apps = new SqLiteHelper(this).GetNewApps();
        appsList = new RecyclerView(this);
        appsList.setLayoutManager(new LinearLayoutManager(this));
        appsList.setAdapter(new AppsAdapter(this, apps));
        setContentView(appsList);
    }

    @Override
    public void onBackPressed() {
        // Only AppsAdapter means the first list is still showing; once swapped, every further back
        // takes the else branch.
        if (appsList.getAdapter() instanceof AppsAdapter) {
            appsList.setAdapter(new ExitAppsAdapter(this, apps));
        } else {
            // With these flags no activity is started and this one only finishes, after the ad
            // closes when one is loaded, or at once otherwise.
            Constants.showInterstitial(this, new Intent(this, SplashScreen.class), false, true);
        }
    }
}
