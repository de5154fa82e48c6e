// Stand-in for Audience Network's Ad (an ad service, not rebuilt here): an ad that callbacks name.
package com.facebook.ads;

/**
 * Declares no methods, unlike Audience Network's Ad, which has loadAd and destroy.
 */
public interface Ad {
}
