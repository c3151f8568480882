// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry serves: the request that
// InterstitialAd.loadAd takes. It carries nothing, as there is no ad service here to send it to.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
