// Stand-in for Google Mobile Ads' AdListener, which no registry here serves: no ad event is ever sent.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
