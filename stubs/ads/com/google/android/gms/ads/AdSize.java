// Stand-in for the mobile ads SDK, which no registry here serves: no ad service is reached.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
