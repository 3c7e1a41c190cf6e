/*
 * Stand-in for Google Mobile Ads, which no registry here serves and which is not rebuilt: just the
 * members the app calls, so that its ad code runs. The key under which AdRequest takes AdMob's extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
