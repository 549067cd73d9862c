package com.dravalix.gardentools;

/**
 * Implemented by the activity that hosts DrawView, which asks it on every frame to show the
 * banner ad.
 */
public interface MyAdListener {
    /**
     * Called every frame, so it must stay cheap and tolerate repeat calls.
     */
    void showBannerAd();
}
