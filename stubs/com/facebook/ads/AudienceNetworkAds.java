// Stand-in for Audience Network's AudienceNetworkAds (an ad service, not rebuilt here): there is
// nothing to initialize.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
