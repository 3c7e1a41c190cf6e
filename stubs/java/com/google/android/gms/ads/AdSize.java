/*
 * Stand-in for Google Mobile Ads, which no registry here serves and which is not rebuilt: just the
 * members the app calls, so that its ad code runs.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
