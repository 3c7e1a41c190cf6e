/*
 * Stand-in for Google Mobile Ads, which no registry here serves and which is not rebuilt: just the
 * members the app calls, so that its ad code runs.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
