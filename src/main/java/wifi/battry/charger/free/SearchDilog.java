/*
 * Shows a searching screen for three seconds while an interstitial ad loads, then opens the Wi-Fi
 * result screen. onCreate sets up the ad before it posts a delayed task. That task shows the ad
 * only if it has finished loading, then finishes this activity and starts WiFiResultActivity.
 */
package wifi.battry.charger.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SearchDilog extends Activity {

	private TextView tv_searching;
	private Handler handler;

	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		InterstitialAdmob();

		setContentView(R.layout.search_dilog);
		tv_searching = findViewById(R.id.textView_searching);
		handler = new Handler();

		Runnable r = new Runnable() {

			@Override
			public void run() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
			    		 }
				finish();
				startActivity(new Intent(SearchDilog.this, WiFiResultActivity.class));
			}

		};
		handler.postDelayed(r, 3000);
	}

	@Override
	protected void onDestroy() {
		// Drops the pending task, so leaving this screen early does not start the result screen
		// from a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	public void InterstitialAdmob() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.admob_interstitial));

		// Set an AdListener.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				
				// Loads a fresh ad once one is dismissed, so another interstitial can be ready.
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();
	}
	protected void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mInterstitialAd.loadAd(adRequest);

	}

}
