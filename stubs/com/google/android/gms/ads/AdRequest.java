// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
