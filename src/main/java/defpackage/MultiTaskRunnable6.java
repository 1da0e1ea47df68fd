/*
 * One Runnable type that runs one of four unrelated tasks, picked by caseCheck, with target cast
 * to whatever that case needs. Case 0 refreshes call state in a ParentCallActivity, case 1
 * notifies a weakly held listener, and case 2 hands a zzcfo task to a store's executor. Any other
 * value runs a deferred deep link fetch that keeps a persisted retry counter, caches an
 * advertising id with an expiry time, and sends a request only when collection is allowed, an id
 * exists and the network is up. A target of the wrong type for its case throws ClassCastException.
 */
package defpackage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telecom.Call;
import android.text.TextUtils;
import android.util.Pair;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.model.CallObject;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzcfo;
import com.google.android.gms.internal.ads.zzddm;
import com.google.android.gms.internal.ads.zzdgl;
import com.google.android.gms.internal.ads.zzeci;
import com.google.android.gms.internal.ads.zzepa;
import com.google.android.gms.internal.ads.zzgb;
import com.google.android.gms.internal.ads.zzkh;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzeu;
import com.google.android.gms.measurement.internal.zzfj;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzlo;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public final class MultiTaskRunnable6 implements Runnable {

    public final int caseCheck;
    /**
     * Its type depends on caseCheck: ParentCallActivity for 0, WeakReference for 1, zzepa for 2,
     * and zzij for anything else.
     */
    public final Object target;

    public MultiTaskRunnable6(final int caseCheck, final Object target) {
        this.caseCheck = caseCheck;
        this.target = target;
    }

    @Override
    public void run() {
        switch (caseCheck) {
            case 0: {

                final ParentCallActivity activity = (ParentCallActivity) target;

                // A null or empty call list is treated as no active calls.
                final List<Call> callList = CallManager.getCallList(activity.getApplicationContext());

                if (callList != null && !callList.isEmpty()) {
                    for (final Call call : callList) {

                        final CallObject callObject = new CallObject(call, call.getState());

                        // One CallStateUpdater is posted per call, and each reads the call list
                        // again rather than reusing callList.
                        activity.runOnUiThread(new CallStateUpdater(activity, callObject, CallManager.getCallList(activity.getApplicationContext()), 0));
                    }
                } else {
                    // With no calls, a single ProximityFinishRunnable is posted to the UI thread
                    // instead.
                    activity.runOnUiThread(new ProximityFinishRunnable(activity));
                }
            }
            break;
            case 1: {

                // The listener is held only weakly, so once it has been collected get returns null
                // and nothing is sent.
                final zzdgl listener = (zzddm) ((WeakReference<?>) this.target).get();

                if (listener != null) {
                    listener.zzu(zzgb.zza);
                }
            }
            break;
            case 2: {

                final zzepa store = (zzepa) this.target;

                // The getClass call throws NullPointerException here if the store is null, before
                // any task is queued.
                store.getClass();

                final zzcfo task = new zzcfo(2, store);
                store.zzf.execute(task);
            }
            break;
            default: {

                final zzij source = (zzij) this.target;
                source.zzg();

                final zzge measurement = (zzge) ((zzeci) source).zza;

                zzfj storage = measurement.zzl;
                zzge.zzP(storage);

                // Once the zzn flag is set, every later run only logs and stops here.
                final boolean alreadyRetrieved = storage.zzn.zzb();

                final zzeu logger = measurement.zzm;

                if (!alreadyRetrieved) {

                    storage = measurement.zzl;
                    zzge.zzP(storage);
                    // The counter is raised before the limit check and before every skip below, so
                    // runs that find no id or no network also use up attempts.
                    final long attempts = storage.zzo.zza();
                    zzge.zzP(storage);
                    storage.zzo.zzb(attempts + 1);

                    // Runs one to five read 0 to 4 and go on; the sixth reads 5, stores 6 and sets
                    // zzn, so the fetch stops for good.
                    if (attempts >= 5L) {
                        zzge.zzR(logger);
                        logger.zzg.zza("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");

                        zzge.zzP(storage);
                        storage.zzn.zza(true);

                    } else {
                        final com.google.android.gms.measurement.internal.zzgb scheduler = measurement.zzn;
                        zzge.zzR(scheduler);
                        scheduler.zzg();

                        final zzin requester = measurement.zzv;
                        zzge.zzR(requester);
                        zzge.zzR(requester);

                        final String appId = measurement.zzh().zzl();
                        zzge.zzP(storage);
                        storage.zzg();
                        final zzge storageOwner = (zzge) ((zzeci) storage).zza;
                        storageOwner.zzr.getClass();

                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        final String cachedId = storage.zzv;

                        final Pair pair;
                        // The cached id is reused until elapsedRealtime reaches zzx; on refresh
                        // the new expiry is now plus zzi(appId, zzeh.zza).
                        if (cachedId == null || elapsedRealtime >= storage.zzx) {
                            storage.zzx = storageOwner.zzk.zzi(appId, zzeh.zza) + elapsedRealtime;
                            try {

                                final AdvertisingIdClient.Info advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(storageOwner.zze);

                                // The id is reset to empty before reading, so a null id, or a
                                // failure in the catch below, caches "" until expiry and the check
                                // below then skips the request.
                                storage.zzv = "";

                                final String id = advertisingInfo.zza;
                                if (id != null) {
                                    storage.zzv = id;
                                }

                                storage.zzw = advertisingInfo.zzb;
                            } catch (final Exception e) {

                                final zzeu errorLogger = storageOwner.zzm;
                                zzge.zzR(errorLogger);
                                errorLogger.zzk.zzb$1(e, "Unable to get advertising id");
                                storage.zzv = "";
                            }
                            pair = new Pair(storage.zzv, storage.zzw);
                        } else {
                            pair = new Pair(cachedId, storage.zzw);
                        }
                        final Boolean collectionFlag = measurement.zzk.zzk("google_analytics_adid_collection_enabled");
                        // A missing google_analytics_adid_collection_enabled value counts as
                        // enabled.
                        final boolean collectionEnabled = collectionFlag == null || collectionFlag.booleanValue();
                        // The request needs collection enabled, a false second pair value and a
                        // non-empty id.
                        if (collectionEnabled && !((Boolean) pair.second).booleanValue() && !TextUtils.isEmpty((CharSequence) pair.first)) {
                            final zzin networkRequester = measurement.zzv;
                            zzge.zzR(networkRequester);
                            networkRequester.zzv();

                            final zzge requesterOwner = (zzge) ((zzeci) networkRequester).zza;
                            final ConnectivityManager connectivityManager = (ConnectivityManager) requesterOwner.zze.getSystemService(Context.CONNECTIVITY_SERVICE);
                            final NetworkInfo networkInfo = null;
                            NetworkInfo networkInfo2;
                            // A missing ConnectivityManager or a SecurityException both count as
                            // no network, which takes the logging branch below.
                            if (connectivityManager != null) {
                                try {
                                    networkInfo2 = connectivityManager.getActiveNetworkInfo();
                                } catch (final SecurityException ex) {
                                    networkInfo2 = networkInfo;
                                }
                            } else {
                                networkInfo2 = networkInfo;
                            }
                            if (networkInfo2 != null && networkInfo2.isConnected()) {
                                final zzlo utils = measurement.zzp;
                                zzge.zzP(utils);
                                ((zzge) ((zzeci) measurement.zzh()).zza).zzk.zzh$8();
                                final String adId = (String) pair.first;
                                // Retry equals the count read before the increment, e.g. read 2,
                                // stored 3, retry 2.
                                final long retry = storage.zzo.zza() + -1L;
                                final zzge utilsOwner = (zzge) ((zzeci) utils).zza;
                                URL url = null;
                                try {
                                    // An empty id or app id throws IllegalArgumentException, which
                                    // is caught with a malformed URL and leaves url null.
                                    Preconditions.checkNotEmpty(adId);
                                    Preconditions.checkNotEmpty(appId);
                                    // The version part reads like "v77000.X", where X is the value
                                    // of utils.zzm().
                                    final String format = String.format("https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s", String.format("v%s.%s", 77000L, utils.zzm()), adId, appId, retry);
                                    String concat = format;
                                    // When the debug.deferred.deeplink value equals this app id,
                                    // ddl_test=1 is appended to the query.
                                    if (appId.equals(utilsOwner.zzk.zzB("debug.deferred.deeplink"))) {
                                        concat = format.concat("&ddl_test=1");
                                    }
                                    url = new URL(concat);
                                } catch (final MalformedURLException | IllegalArgumentException ex2) {
                                    final zzeu urlLogger = utilsOwner.zzm;
                                    zzge.zzR(urlLogger);
                                    urlLogger.zzd.zzb$1(ex2.getMessage(), "Failed to create BOW URL for Deferred Deep Link. exception");
                                }
                                // A null url means building it failed and was already logged, so
                                // nothing is sent.
                                if (url != null) {
                                    final zzin urlRequester = measurement.zzv;
                                    zzge.zzR(urlRequester);
                                    final zzkh callback = new zzkh(measurement);
                                    urlRequester.zzg();
                                    urlRequester.zzv();
                                    final com.google.android.gms.measurement.internal.zzgb requesterScheduler = requesterOwner.zzn;
                                    zzge.zzR(requesterScheduler);
                                    // The request, carrying the app id, the URL and a zzkh
                                    // callback built for this measurement object, is queued on the
                                    // requester owner's scheduler rather than sent on this thread.
                                    requesterScheduler.zzo(new zzim(urlRequester, appId, url, callback));
                                }
                            } else {
                                zzge.zzR(logger);
                                logger.zzg.zza("Network is not available for Deferred Deep Link request. Skipping");
                            }
                        } else {
                            zzge.zzR(logger);
                            logger.zzk.zza("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                        }
                    }

                } else {
                    zzge.zzR(logger);
                    logger.zzk.zza("Deferred Deep Link already retrieved. Not fetching again.");
                }

                // Only this branch returns; the other cases leave the switch with break.
                return;
            }
        }
    }

    /**
     * Constructor for case 1, which wraps the listener in a WeakReference so a pending runnable
     * does not keep it alive.
     */
    public MultiTaskRunnable6(final zzddm listener) {
        this.caseCheck = 1;
        this.target = new WeakReference(listener);
    }
}
