/*
 * Shows the game's DrawView full screen in a FrameLayout with a banner AdView over its bottom
 * edge. The banner is requested once in onCreate and kept GONE until showBannerAd, reached through
 * MyAdListener, makes it visible.
 */
package com.dravalix.gardentools;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The launcher activity: the game's DrawView full screen, with the banner ad at the bottom.
 */
public class MainActivity extends Activity implements MyAdListener {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout layout = new FrameLayout(this);
        layout.addView(new DrawView(this));

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // While GONE the banner takes no space. Repeated showBannerAd calls only set the same
        // visibility again.
        adView.setVisibility(View.GONE);
        layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(layout);

        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
    }
}
