/*
 * Static helpers shared by the caller-id screens: fixed Glide request options for thumbnails,
 * dp-to-pixel conversion, a connectivity check, a non-cancelable no-network dialog and a
 * synchronous JSON POST. The methods keep no state between calls.
 */
package com.beltavel.colorcallerscreen.CallerId.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltavel.colorcallerscreen.R;

import defpackage.DialogShowListener;
import defpackage.DialogDismissListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

@SuppressLint("WrongConstant")
public final class Constant {


    public static final String[] videoCallList = {"com.whatsapp", "com.whatsapp.w4b", "com.google.android.apps.tachyon"};


    /**
     * Shows a placeholder while loading, caches both the source and the transformed image on disk,
     * and center-crops to the target view.
     */
    public static final RequestOptions thumoption = (RequestOptions) ((RequestOptions) new RequestOptions().placeholder(R.drawable.trans)).diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop();
    /**
     * Integer.MIN_VALUE is Glide's original-size value, so the image is loaded at full size before
     * center-cropping.
     */
    public static final RequestOptions thumbVideoPrepare = new RequestOptions().placeholder(R.drawable.empty_place).diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE).centerCrop();

    public static int dpToPx(int i) {
        // Uses the system display density and truncates the result. For example, 10 dp at density
        // 2.75 gives 27.5, which is returned as 27.
        return (int) (((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isOnline(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void open( Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.check_net));
        // Non-cancelable, so back presses and outside taps leave the dialog open; only the
        // positive button closes it.
        builder.setCancelable(false);
        String string = context.getString(R.string.ok);
        builder.setPositiveButton(string, DialogDismissListener.INSTANCE);
        AlertDialog dialog = builder.create();


        dialog.setOnShowListener(new DialogShowListener(dialog, context));
        dialog.show();
    }

    /**
     * Posts the JSON body to url and returns the response text. Any failure, an error status
     * included, gives null.
     */
    public static String makeServiceCall1(String url, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            // Runs synchronously, so it has to be called off the main thread, where Android
            // refuses network access.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            // setDoOutput above is what allows this body write. The JSON is sent as UTF-8 bytes to
            // match the declared charset.
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with their line breaks dropped, so a reply of two lines "a" and
                // "b" comes back as "ab".
                response.append(line);
            }
            reader.close();
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
