/*
 * Keeps one interstitial ad in a static field, plus two string constants. initAdMob replaces that
 * field with a new ad, requests it, and attaches a listener. When an ad is closed, the listener
 * calls initAdMob again, so a fresh ad starts loading.
 */
package com.ellelix.pokercardgame;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppConstants {

	public static InterstitialAd interstitial;

	public static final String APP_FOLDER = "PhotoEditorPro007";

	public static final String SELECTED_PHOTO = "SELECTED_PHOTO";

	public static void initAdMob(String adID, final Context context) {

		interstitial = new InterstitialAd(context);

		interstitial.setAdUnitId(adID);

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new ToastAdListener(context) {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Each close starts a new load with the same unit id from resources and replaces
				// the static field.
				initAdMob(
						context.getResources().getString(R.string.Interstrial),
						context);
			}
		});
	}

}
