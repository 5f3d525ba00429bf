// Stand-in for the mobile ads SDK, which no registry here serves: no ad service is reached.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
