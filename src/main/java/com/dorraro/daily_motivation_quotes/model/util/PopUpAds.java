package com.dorraro.daily_motivation_quotes.model.util;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Counts the taps that may show an interstitial and shows one on every AD_COUNT_SHOW-th tap.
 * Callers check first that the app details turn interstitials on.
 */
public class PopUpAds {

    public static void ShowInterstitialAds(Activity activity) {
        Constant.AD_COUNT++;
        if (Constant.AD_COUNT < Constant.AD_COUNT_SHOW) {
            return;
        }
        Constant.AD_COUNT = 0;
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!Methods.personalization_ad) {
            // "npa" = "1" asks AdMob for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Constant.mListItem.get(0).getInterstital_ad_id());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(builder.build());
    }
}
