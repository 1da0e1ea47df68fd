package com.beltavel.colorcallerscreen;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Telecom's part under Robolectric: binds the app's InCallService as telecom does, hands it calls
 * through its binder (addCall / updateCall with ParcelableCall, so the service gets real
 * android.telecom.Call objects through onCallAdded, callbacks and onCallRemoved) and answers the
 * in-call adapter's requests (answer, reject, hold, mute, route, conference...) by changing the
 * calls as telecom would. Each request is logged in {@link #requests}, e.g. "rejectCall TC@1 true Busy".
 */
public class HostTelecom implements InvocationHandler {
    public static final List<String> requests = new ArrayList<>();
    static final Map<String, Line> lines = new LinkedHashMap<>();
    static IInCallService binder;
    static CallService service;
    static CallAudioState audio;
    static int routes, ids, startedBefore;
    static PhoneAccountHandle sim;

    /** One call as telecom keeps it. */
    static class Line {
        String id, number, parent;
        int state, direction, properties, capabilities = Call.Details.CAPABILITY_HOLD | Call.Details.CAPABILITY_MUTE;
        long connected;
        List<String> children = new ArrayList<>();
    }

    /** Creates and binds CallService as telecom does once the app is the default dialer. */
    public static CallService bind() throws Exception {
        // A new process: the event bus holds none of the call screens that earlier tests opened.
        ReflectionHelpers.<Map<?, ?>>getField(LiveEventBusCore.get(), "bus").clear();
        lines.clear();
        requests.clear();
        ids = 0;
        routes = CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER;
        Intent intent = new Intent(InCallService.SERVICE_INTERFACE);
        service = Robolectric.buildService(CallService.class, intent).create().get();
        // Robolectric gives the service a Phone of its own; telecom's adapter makes the real one.
        ReflectionHelpers.setField(service, "mPhone", null);
        binder = (IInCallService) service.onBind(intent);
        binder.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, new HostTelecom()));
        route(false, CallAudioState.ROUTE_EARPIECE);
        AppHost.flush();
        // The phone's SIM, which telecom names as each call's account.
        sim = sims(1)[0];
        startedBefore = AppHost.started.size();
        return service;
    }

    /**
     * The phone's SIM cards, "SIM 1" to "SIM n", each a calling account and an active subscription;
     * a single SIM is also the default account for calls, as telecom makes it.
     */
    public static PhoneAccountHandle[] sims(int count) {
        Application app = RuntimeEnvironment.getApplication();
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        PhoneAccountHandle[] handles = new PhoneAccountHandle[count];
        SubscriptionInfo[] infos = new SubscriptionInfo[count];
        for (int i = 0; i < count; i++) {
            handles[i] = new PhoneAccountHandle(new ComponentName("com.android.phone", "TelephonyConnectionService"), "sim" + (i + 1));
            telecom.registerPhoneAccount(PhoneAccount.builder(handles[i], "SIM " + (i + 1)).addSupportedUriScheme(PhoneAccount.SCHEME_TEL)
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER | PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION).setIsEnabled(true)
                    .setIcon(Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))).build());
            infos[i] = SubscriptionInfoBuilder.newBuilder().setId(i + 1).setSimSlotIndex(i).setDisplayName("SIM " + (i + 1)).buildSubscriptionInfo();
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
        if (count == 1) shadowOf(telecom).setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, handles[0]);
        return handles;
    }

    /** The newest call screen the calls since bind() opened, once the activities the app starts are created. */
    public static ParentCallActivity screen() throws Exception {
        AppHost.follow(null);
        for (int i = AppHost.started.size() - 1; i >= startedBefore; i--) {
            if (AppHost.started.get(i).get() instanceof ParentCallActivity) return (ParentCallActivity) AppHost.started.get(i).get();
        }
        throw new AssertionError("no call screen opened");
    }

    /** A new call from number, ringing. Returns its telecom id. */
    public static String ring(String number) throws Exception {
        return add(number, Call.STATE_RINGING);
    }

    /** A new outgoing call to number, dialing. */
    public static String dial(String number) throws Exception {
        return add(number, Call.STATE_DIALING);
    }

    static String add(String number, int state) throws Exception {
        Line line = new Line();
        line.id = "TC@" + ++ids;
        line.number = number;
        line.state = state;
        line.direction = state == Call.STATE_DIALING ? Call.Details.DIRECTION_OUTGOING : Call.Details.DIRECTION_INCOMING;
        lines.put(line.id, line);
        binder.addCall(parcel(line));
        AppHost.flush();
        return line.id;
    }

    /** The call's new state as telecom reports it; a disconnected call is then removed. */
    public static void state(String id, int state) throws Exception {
        set(lines.get(id), state);
        AppHost.flush();
    }

    static void set(Line line, int state) throws Exception {
        line.state = state;
        if (state == Call.STATE_ACTIVE && line.connected == 0) line.connected = System.currentTimeMillis();
        binder.updateCall(parcel(line));
        if (state == Call.STATE_DISCONNECTED) lines.remove(line.id);
    }

    /** The Call object the service holds for a telecom id. */
    public static Call call(String id) {
        for (Call call : service.getCalls()) {
            if (shadowOf(call).getId().equals(id)) return call;
        }
        return null;
    }

    /** The audio routes the phone offers from now on, e.g. with ROUTE_BLUETOOTH once a headset connects. */
    public static void offerRoutes(int mask) throws Exception {
        routes = mask;
        route(audio.isMuted(), audio.getRoute());
        AppHost.flush();
    }

    static void route(boolean muted, int route) throws Exception {
        audio = new CallAudioState(muted, route, routes);
        binder.onCallAudioStateChanged(audio);
    }

    static ParcelableCall parcel(Line line) {
        return new ParcelableCall.ParcelableCallBuilder().setId(line.id).setState(line.state)
                .setHandle(line.number == null ? null : Uri.fromParts("tel", line.number, null))
                .setAccountHandle(sim).setCapabilities(line.capabilities).setProperties(line.properties)
                .setConnectTimeMillis(line.connected).setCreationTimeMillis(System.currentTimeMillis())
                .setParentCallId(line.parent).setChildCallIds(line.children)
                .setConferenceableCallIds(conferenceable(line)).setCannedSmsResponses(new ArrayList<>())
                .setVideoState(0).setIntentExtras(new android.os.Bundle()).setExtras(new android.os.Bundle())
                .setCallDirection(line.direction)
                .createParcelableCall();
    }

    /** A top-level call can join the other connected top-level calls, as on a GSM line. */
    static List<String> conferenceable(Line line) {
        List<String> out = new ArrayList<>();
        for (Line other : lines.values()) {
            boolean connected = other.state == Call.STATE_ACTIVE || other.state == Call.STATE_HOLDING;
            if (other != line && line.parent == null && other.parent == null && connected
                    && line.properties == 0 && other.properties == 0) out.add(other.id);
        }
        return out;
    }

    /** Telecom's answer to each in-call adapter request; the service hears of it once the test idles. */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        if (method.getName().equals("asBinder")) return null;
        requests.add(method.getName() + (args == null ? "" : " " + join(args)));
        Line line = args != null && args.length > 0 && args[0] instanceof String ? lines.get(args[0]) : null;
        switch (method.getName()) {
            case "answerCall":
            case "unholdCall":
                for (Line other : lines.values()) {
                    if (other != line && other.parent == null && other.state == Call.STATE_ACTIVE) set(other, Call.STATE_HOLDING);
                }
                set(line, Call.STATE_ACTIVE);
                break;
            case "rejectCall":
            case "disconnectCall":
                for (String child : new ArrayList<>(line.children)) set(lines.get(child), Call.STATE_DISCONNECTED);
                set(line, Call.STATE_DISCONNECTED);
                break;
            case "holdCall":
                set(line, Call.STATE_HOLDING);
                break;
            case "mute":
                route((Boolean) args[0], audio.getRoute());
                break;
            case "setAudioRoute":
                route(audio.isMuted(), (Integer) args[0]);
                break;
            case "conference":
                conference(line, lines.get(args[1]));
                break;
            case "splitFromConference": {
                // The split call goes on alone; a conference left with one party ends, its party held.
                Line parent = lines.get(line.parent);
                parent.children.remove(line.id);
                line.parent = null;
                if (parent.children.size() == 1) {
                    Line rest = lines.get(parent.children.remove(0));
                    rest.parent = null;
                    set(rest, Call.STATE_HOLDING);
                    set(parent, Call.STATE_DISCONNECTED);
                } else {
                    binder.updateCall(parcel(parent));
                }
                set(line, Call.STATE_ACTIVE);
                break;
            }
        }
        return null;
    }

    /** Joins two calls under a new conference call, as telecom does for a carrier conference. */
    static void conference(Line a, Line b) throws Exception {
        Line conf = new Line();
        conf.id = "TC@" + ++ids;
        conf.state = Call.STATE_ACTIVE;
        conf.connected = System.currentTimeMillis();
        conf.properties = Call.Details.PROPERTY_CONFERENCE;
        conf.capabilities |= Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE;
        conf.children.addAll(Arrays.asList(a.id, b.id));
        lines.put(conf.id, conf);
        binder.addCall(parcel(conf));
        for (Line child : new Line[]{a, b}) {
            child.parent = conf.id;
            child.capabilities |= Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE;
            set(child, Call.STATE_ACTIVE);
        }
    }

    static String join(Object[] args) {
        StringBuilder out = new StringBuilder();
        for (Object arg : args) out.append(out.length() == 0 ? "" : " ").append(arg);
        return out.toString();
    }
}
