// Stand-in for Audience Network's AdView (an ad service, not rebuilt here): a banner of the given
// height that shows a plain grey placeholder once loaded. No network is used.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {

    /**
     * The placement id is ignored, unlike in Audience Network.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
    }
}
