/*
 * Builds intents for the store, policy and share links and starts them from the given activity.
 * rateApp and shareApp derive the web store address from the running package name through
 * storeUrl. A missing handler for a view intent is caught, but the share chooser is started
 * without a catch.
 */
package com.beltavel.colorcallerscreen.iosdialpad.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.beltavel.colorcallerscreen.R;

/**
 * The settings screen's links: the developer's other apps, the privacy policy, this app's store
 * page and sharing that page.
 */
public final class AppUtils {

    public static void moreApps(Activity activity) {
        openUrl(activity, activity.getString(R.string.more_apps_url));
    }

    public static void privacyPolicy(Activity activity) {
        openUrl(activity, activity.getString(R.string.privacy_policy_url));
    }

    // The store app's page when it is installed, else the same page on the web.
    public static void rateApp(Activity activity) {
        try {
            // The market scheme is handled only by a store app. With none installed, startActivity
            // throws and the catch falls back to the web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openUrl(activity, storeUrl(activity));
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n" + storeUrl(activity));
        // The chooser asks the user to pick a target app each time instead of using a remembered
        // default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    private static String storeUrl(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    private static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // With no browser or viewer, the exception is only logged and the tap does nothing.
            e.printStackTrace();
        }
    }
}
