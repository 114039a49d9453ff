// Stand-in for the ad service's listener (stubs/): the app overrides onAdLoaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
