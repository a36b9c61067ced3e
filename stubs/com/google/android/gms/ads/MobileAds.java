// Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: no ad service is
// reached and no ad ever loads. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike the SDK, which starts up with this app ID.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
