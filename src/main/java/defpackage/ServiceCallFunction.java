/*
 * Builds a JSON request from a cached counter, the app's signature hash and an auth key, and sends
 * it to an API address through Constant.makeServiceCall1. The key and address are read from
 * AppManage, either directly or decrypted with ADS_SplashActivity.auth_key. On a success reply the
 * returned fields are written through activity.n's setters. Results leave only through
 * resultHolder, successFlag and activity.n.
 */
package defpackage;

import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.bumptech.glide.request.RequestOptions;
import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_WallpaperActivity;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppManage;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceCallFunction implements Function {
   public final AM_WallpaperActivity activity;
   public final AtomicReference resultHolder;
   public final AtomicBoolean successFlag;


   public ServiceCallFunction(AM_WallpaperActivity activity, AtomicReference resultHolder, AtomicBoolean successFlag) {
      this.activity = activity;
      this.resultHolder = resultHolder;
      this.successFlag = successFlag;
   }


   public final Object apply(Object value) throws Throwable {
      AtomicBoolean successFlag = this.successFlag;
      String input = (String)value;
      AM_WallpaperActivity activity = this.activity;
      Integer cache = activity.n.getInteger("cache");

      // hash of the signing certificate; on failure the last computed hash is kept
      String appSecret = "";
      try {
         // Each signature is hashed, Base64-encoded and stripped of newlines; with several
         // signatures only the last one's hash stays in appSecret.
         Signature[] signatures = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 64).signatures;
         int count = signatures.length;

         for(int index = 0; index < count; ++index) {
            Signature signature = signatures[index];
            MessageDigest digest = MessageDigest.getInstance("SHA");
            digest.update(signature.toByteArray());
            String encoded = new String(Base64.encode(digest.digest(), 0));
            String singleLine = encoded.replace("\n", "");
            appSecret = singleLine.toString().trim();
         }
      } catch (Exception e) {
      }

      String password;
      String apiUrl;
      // When isEncrypt is 1, the key and the address are Base64-decoded from their UTF-16LE bytes
      // and decrypted. If either step throws, apiUrl becomes empty and no request is sent, while
      // password keeps whatever value it had reached.
      if(AppManage.isEncrypt == 1) {
         password = "";

         try {
            password = ICallApplication.decryptAES(ADS_SplashActivity.auth_key, Base64.decode(String.valueOf(AppManage.app_colorCallauthKey).getBytes("UTF-16LE"), 0));
            apiUrl = ICallApplication.decryptAES(ADS_SplashActivity.auth_key, Base64.decode(String.valueOf(AppManage.app_colorCallApi).getBytes("UTF-16LE"), 0));
         } catch (Exception e) {
            e.printStackTrace();
            apiUrl = "";
         }
      } else {
         password = AppManage.app_colorCallauthKey;
         apiUrl = AppManage.app_colorCallApi;
      }

      try {
         JSONObject request = new JSONObject();
         // An empty password is left out of the request instead of being sent as an empty field.
         if(!password.equals("")) {
            request.put("password", password);
         }

         request.put("app_secret", appSecret);
         StringBuilder cacheText = new StringBuilder();
         // The cache value goes in as text, so 7 is sent as "7".
         cacheText.append(cache);
         request.put("cache", cacheText.toString());
         boolean noApi = apiUrl.equals("");
         AtomicReference resultHolder = this.resultHolder;
         // With no API address the holder is not written, so any value already in resultHolder is
         // parsed below.
         if(!noApi) {
            resultHolder.set(Constant.makeServiceCall1(apiUrl, request));
         }

         if(resultHolder.get() != null) {
            JSONObject response = new JSONObject((String)resultHolder.get());
            RequestOptions thumbOptions = Constant.thumbVideoPrepare;
            StringBuilder message = new StringBuilder("jsonObject : ");
            message.append(response.toString());
            Log.e("AppTestingJSONData", message.toString());
            // Only success == 1 updates the stored fields and sets successFlag. A missing field
            // makes getInt or getString throw JSONException, caught below, and fields written
            // before it stay written.
            if(response.getInt("success") == 1) {
               activity.n.setInteger("cache", response.getInt("cache"));
               activity.n.setString("url", response.getString("url"));
               activity.n.setString("list", response.getString("list"));
               activity.n.setString("imgUrl", response.getString("imgUrl"));
               activity.n.setInteger("imgCnt", response.getInt("imgCnt"));
               activity.n.setBoolean("data", Boolean.valueOf(false));
               successFlag.set(true);
            }
         }
      } catch (JSONException e) {
         // A JSON error, from building the request or from parsing the reply, is only logged, and
         // successFlag stays as it was.
         e.printStackTrace();
         RequestOptions thumbOptions = Constant.thumbVideoPrepare;
         StringBuilder message = new StringBuilder("error : ");
         message.append(e);
         Log.e("AppTestingJSONData", message.toString());
      }

      // The returned observable emits no items, so callers must read resultHolder and successFlag
      // for the outcome.
      ArrayList emptyList = new ArrayList();
      return new ObservableFromIterable(emptyList);
   }
}
