/*
 * Collects app-wide helpers: a network check, a day count since a date saved in SharedPreferences,
 * a non-cancelable loading dialog, and navigation that waits for an interstitial ad. The dialog
 * lives in the single shared instance, so ShowDialog must run before DismissDialog.
 * showInterstitial uses the ad and the request held in SplashScreen, and reloads that ad after it
 * closes or fails to load.
 */
package zendarel.lovephotoframes.newapps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.Window;

import com.google.android.gms.ads.AdListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import zendarel.lovephotoframes.R;
import zendarel.lovephotoframes.SplashScreen;

public class Constants {
	private static Constants instance= new Constants();
	private Dialog loading;
public static Constants getInstance(){
	
	return instance;
}
static long difference;
static String lastUpdate;
	static String SHARED_PRF = "sharedprf";
	static SharedPreferences sharedPreferences;
	static SharedPreferences.Editor editor;
	
	public static boolean isNetworkAvailable(Context _context) {
	      
 	    ConnectivityManager connectivityManager = 
 	                               (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);                      
 	        // Returns false when there is no active network at all.
 	        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();                
 	} 
	public static long DaysDifference(Context _context,String date_name,String lastSavedDate){
		

		
		sharedPreferences = _context.getSharedPreferences(SHARED_PRF, Context.MODE_PRIVATE);
		editor=sharedPreferences.edit();
		lastUpdate=sharedPreferences.getString(date_name, "2016-03-23");
		Calendar c= Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Today is formatted before the switch to UTC below, so it is the local calendar day.
		String TodayDate = sdf.format(c.getTime());
		// Both dates parse as UTC midnights, so no daylight-saving hour falls between them.
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			Date previousDate =sdf.parse(lastUpdate);
			Date nextDate = sdf.parse(TodayDate);
			long diff = nextDate.getTime() -previousDate.getTime();
			// The result is whole days, truncated. A stored date ten days before today gives
			// 864,000,000 ms, which converts to 10.
			difference=TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
			
					
		} catch (ParseException e) {
			// On a parse failure, the static difference keeps the value from the last successful
			// call, or 0 if there was none.
			e.printStackTrace();
		}
		return difference;
		
		
	}
	public void ShowDialog(Context _context){
		loading = new Dialog(_context);
		
		if(loading.getWindow() != null){
		    loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		loading.setContentView(R.layout.custom_progressdialog);
		loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		loading.setCancelable(false);
		loading.show();
		
	}
	public void DismissDialog(){
		if(loading.isShowing()){
		loading.dismiss();
		}
	}

	
	public static void showInterstitial(final Context context, final Intent intent, final boolean isFinish, final boolean onBack){
	        // If the ad is ready, navigation waits for onAdClosed below; otherwise it happens at
	        // once.
	        if (SplashScreen.interstitial.isLoaded()) {
	        	SplashScreen.interstitial.show();
	        } else {
	        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	// When onBack is set, the current Activity only finishes and the intent is never
	        	// started. Otherwise the intent starts, and isFinish decides whether the caller
	        	// closes too.
	        	if (onBack){
					((Activity)context).finish();
				}else{
					context.startActivity(intent);
					if (isFinish){
						((Activity) context).finish();
					}
				}
	        }
	        // The listener is set on every call and replaces the previous one, so the latest
	        // call's intent and flags are the ones used when the ad closes.
	        SplashScreen.interstitial.setAdListener(new AdListener() {
	            public void onAdClosed() {
	            	SplashScreen.interstitial.loadAd(SplashScreen.adRequest);
	            	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (onBack){
						((Activity)context).finish();
					}else{
						context.startActivity(intent);
						if (isFinish){
							((Activity) context).finish();
						}
					}
	            };
	            
	            public void onAdFailedToLoad(int error_code) {
	            	SplashScreen.interstitial.loadAd(SplashScreen.adRequest);
	            	
	            }
	        });
	    
	}
}
