/*
 * Reports whether the activity's ConnectivityManager sees a network that is connected right now.
 */
package com.garvalix.pk.Activities;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetUtills {

    public boolean isNetworkConnectionAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, checked first; a network that is present but not connected
        // also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
