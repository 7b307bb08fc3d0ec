/*
 * Stand-in for the ad service's banner view: it shows no ad and calls nothing. The real ad
 * service is not part of this project.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    /**
     * Ignores the size and the ad unit id, which the ad SDK's view uses to pick what it requests.
     */
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
    }
}
