/*
 * Hosts the game on Android by placing the libGDX view in a RelativeLayout with a banner ad and
 * keeping an interstitial loaded. It also acts as both AdHandler and Services for the Stack game.
 * Game-thread requests for an interstitial are forwarded through a Handler to the UI thread, where
 * the ad is shown if one has loaded. Sharing opens the system chooser with the score and a store
 * link.
 */
package io.stack.balls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

@SuppressWarnings("deprecation")
public class AndroidLauncher extends AndroidApplication implements AdHandler, Services {

	protected AdView adView;
	protected InterstitialAd interstitialAd;
	private static final String TAG = "AndroidLauncher";

	private final int SHOW_ADS = 1;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == SHOW_ADS) {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(TAG, "The interstitial wasn't loaded yet.");
				}
			}
		}
	};

	@Override protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The activity is passed twice, as the ad handler and as the share service.
		View gameView = initializeForView(new Stack(this, this), config);
		layout.addView(gameView);

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		adView = new AdView(this);

		AdListener adListener = new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i(TAG, "Ad Loaded...");
			}
		};
		adView.setAdListener(adListener);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		RelativeLayout.LayoutParams adParams =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Added after the game view, so the banner is drawn over it at the layout's top-left.
		layout.addView(adView, adParams);
		adView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		AdRequest adRequestInter = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequestInter);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Requests the next interstitial as soon as one is closed, so a later
				// showInterstitial normally finds one loaded.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}
		});
		setContentView(layout);
	}

	@Override protected void onDestroy () {
		// Releases the banner before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void showInterstitial() {
		// Called from the render thread and only posts a message; the ad is shown later in
		// handleMessage.
		handler.sendEmptyMessage(SHOW_ADS);
	}

	@Override
	public void share(int ballCount) {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
			String shareMessage = "\nHey, I stacked " + ballCount + " balls. Can you beat me?\n\n";
			shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=io.stack.balls\n\n";
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(shareIntent, "Share via..."));
		} catch(Exception e) {
			e.toString();
		}
	}
}
