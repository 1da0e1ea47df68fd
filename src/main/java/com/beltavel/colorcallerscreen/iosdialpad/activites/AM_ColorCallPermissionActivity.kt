/*
 * Runs a setup checklist screen for caller-ID use: becoming the default app, a bundle of runtime
 * permissions, notification permission on Android 13 and up, and a show-on-lock-screen step on one
 * manufacturer. Each checklist row pairs a pending text view with a done image, and the handlers
 * switch the two in opposite directions. Progress is saved as flags in Preference ("SetGen",
 * "SetNotfi", "SetShowLockScreen", "isDenied" and others). checkContactPermission both answers
 * whether the permission bundle is granted and fills the text fragments that the settings dialog
 * lists. updateStartButton runs after every state change and shows the start button only when
 * every step the device needs is done.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites

import android.Manifest
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.SET_ALARM
import android.Manifest.permission.WRITE_CONTACTS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.beltavel.colorcallerscreen.CallerId.utils.Helper
import com.beltavel.colorcallerscreen.CallerId.utils.Preference
import com.beltavel.colorcallerscreen.CallerId.utils.Utility
import com.beltavel.colorcallerscreen.R
import com.onesignal.OneSignal
import com.pesonal.adsdk.AppManage

import defpackage.ColorCallPermissionClickListener
import defpackage.ColorCallPermissionClickListener2
import defpackage.DialogDismissListener
import defpackage.GoToSettingsListener
import defpackage.PermissionClickListener
import defpackage.PermissionSecondClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every view and helper field starts null and is assigned in onCreate; the handlers dereference
 * them with !!, so none of them may run before onCreate has finished its lookups.
 */
class AM_ColorCallPermissionActivity : AppCompatActivity() {
    /**
     * Hidden or shown only by updateStartButton; its click goes to a PermissionSecondClickListener
     * built around this activity.
     */
    var btn_start: Button?=null
    /**
     * These six fragments are reset to empty at the start of each checkContactPermission call and
     * then set to a label ending in ", " for each denied group. onGeneralPermClick joins them in a
     * fixed order inside the dialog message, so they reflect the most recent check.
     */
    var contactText: String? = null
    var telephoneText: String? = null
    var otherPermissionText: String? = null
    var callLogText: String? = null
    var alarmText: String? = null
    var mediaText: String? = null
    /**
     * Each checklist row has a layout (lout…) that takes the click, a text (txt…) shown while the
     * step is pending and an image (img…) shown once it is done.
     */
    var imgGeneralPer: ImageView?=null
    var imgShowOnLockScreen: ImageView?=null
    var imgCallerId: ImageView?=null
    var txtCallerId: TextView?=null
    var txtGeneralPer: TextView?=null
    var txtShowOnLockScreen: TextView?=null
    var loutCallerID: LinearLayout?=null
    var loutGeneralPer: LinearLayout?=null
    var loutShowOnLockScreen: LinearLayout?=null
    var imgNotificationPer: ImageView?=null
    var loutNotificationPer: LinearLayout?=null
    var txtNotificationPer: TextView?=null

    /**
     * Created in onCreate. It stores the checklist flags, which persist across launches, and the
     * video URI.
     */
    var  mPreference: Preference?=null
    /**
     * Set at the end of onCreate, either to the stored "videouri" or to a URI for a bundled raw
     * resource.
     */
    var videoUri: String? = null
    /**
     * Captured from Build.MANUFACTURER in onCreate; updateStartButton dereferences it with !!, so
     * it must be set before the first refresh.
     */
    var manufacturer : String?=null
    /**
     * Checks every permission up front and returns true only if the full set for the running API
     * level is granted. It also rebuilds the text fragments as a side effect. Example on API 30
     * with everything granted except CALL_PHONE: telephoneText becomes " Telephone or Phone, ",
     * the other fragments stay as set by their own checks, and the Q branch returns false.
     */
    fun checkContactPermission(): Boolean {
        contactText = ""
        telephoneText = ""
        otherPermissionText = ""
        callLogText = ""
        alarmText = ""
        mediaText = ""
        // All eleven permissions are queried whatever the API level. Those outside the running
        // level's set only affect the text fragments, never the return value.
        val readExtSt: Int =
            ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE)
        val writeExtSt: Int =
            ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
        val readSt: Int =
            ContextCompat.checkSelfPermission(this, READ_PHONE_STATE)
        val readContact: Int =
            ContextCompat.checkSelfPermission(this, READ_CONTACTS)
        val writeContact: Int =
            ContextCompat.checkSelfPermission(this, WRITE_CONTACTS)
        val callPhone: Int =
            ContextCompat.checkSelfPermission(this, CALL_PHONE)
        val readCallLog: Int =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
        val writeCallLog: Int =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG)
        val setAlarm: Int =
            ContextCompat.checkSelfPermission(this, SET_ALARM)
        val setMedia: Int =
            ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES)
        val setMedi: Int =
            ContextCompat.checkSelfPermission(this, READ_MEDIA_VIDEO)
        val setMedia33: Int =
            ContextCompat.checkSelfPermission(this, READ_MEDIA_AUDIO)
        // && binds tighter than ||, so this is true when all four of the storage and image/video
        // permissions are denied, or when the device is on 13 or higher and audio is denied.
        // Example: on API 33 with images, video and audio all granted, the first group is false
        // because the images result is granted, and the second is false too, so no media text is
        // added.
        if (readExtSt != PackageManager.PERMISSION_GRANTED && writeExtSt != PackageManager.PERMISSION_GRANTED
            && setMedia != PackageManager.PERMISSION_GRANTED && setMedi != PackageManager.PERMISSION_GRANTED
            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && setMedia33 != PackageManager.PERMISSION_GRANTED)
        ) {
            mediaText=" Media, "
        }
        if (readSt != PackageManager.PERMISSION_GRANTED || readContact != PackageManager.PERMISSION_GRANTED
            || writeContact != PackageManager.PERMISSION_GRANTED
        ) {
            // Added when any of phone state, read contacts or write contacts is denied; if all
            // are granted, this fragment stays empty.
            contactText=" Contact, "
        }
        // Set whenever CALL_PHONE alone is denied.
        if (callPhone != PackageManager.PERMISSION_GRANTED
        ) {
            telephoneText=" Telephone or Phone, "
        }
        // This fragment is added only when read and write call log are both denied.
        if (readCallLog != PackageManager.PERMISSION_GRANTED && writeCallLog != PackageManager.PERMISSION_GRANTED
        ) {
            callLogText=" Read Call Log, "
        }
        // Added when SET_ALARM is denied.
        if (setAlarm != PackageManager.PERMISSION_GRANTED
        ) {
            alarmText=" Alarm, "
        }
        //for android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Ten permissions on 13 and up, including images, video and audio but neither storage
            // permission. This set matches the first request array in onGeneralPermClick.
            return readSt == PackageManager.PERMISSION_GRANTED && readContact == PackageManager.PERMISSION_GRANTED && writeContact == PackageManager.PERMISSION_GRANTED && callPhone == PackageManager.PERMISSION_GRANTED && readCallLog == PackageManager.PERMISSION_GRANTED && writeCallLog == PackageManager.PERMISSION_GRANTED && setAlarm == PackageManager.PERMISSION_GRANTED && setMedia == PackageManager.PERMISSION_GRANTED && setMedi == PackageManager.PERMISSION_GRANTED && setMedia33 == PackageManager.PERMISSION_GRANTED
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Eight permissions on Q through 12: read storage plus the seven shared phone,
            // contact, call-log and alarm permissions. This set matches the Q request array.
            return readExtSt == PackageManager.PERMISSION_GRANTED && readSt == PackageManager.PERMISSION_GRANTED && readContact == PackageManager.PERMISSION_GRANTED && writeContact == PackageManager.PERMISSION_GRANTED && callPhone == PackageManager.PERMISSION_GRANTED && readCallLog == PackageManager.PERMISSION_GRANTED && writeCallLog == PackageManager.PERMISSION_GRANTED && setAlarm == PackageManager.PERMISSION_GRANTED
        } else {
            // Nine permissions below Q, which adds write storage to the Q set. This set matches
            // the last request array.
            return readExtSt == PackageManager.PERMISSION_GRANTED && writeExtSt == PackageManager.PERMISSION_GRANTED && readSt == PackageManager.PERMISSION_GRANTED && readContact == PackageManager.PERMISSION_GRANTED && writeContact == PackageManager.PERMISSION_GRANTED && callPhone == PackageManager.PERMISSION_GRANTED && readCallLog == PackageManager.PERMISSION_GRANTED && writeCallLog == PackageManager.PERMISSION_GRANTED && setAlarm == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Acts only once: "CheckShowLockScreen" defaults to true and is cleared here, so later clicks
     * do nothing, even after a restart. The row is marked done and "SetShowLockScreen" is stored
     * as soon as Helper.showOnLock returns; updateStartButton and onCreate read that flag. The
     * view argument is not read.
     */
    fun onLockScreenForMiClick(view: View?) {
        if (mPreference!!.getBoolean("CheckShowLockScreen", true)) {
            Helper.showOnLock(this)
            txtShowOnLockScreen!!.visibility = View.GONE
            imgShowOnLockScreen!!.visibility = View.VISIBLE
            mPreference!!.setBoolean("SetShowLockScreen", true)
            mPreference!!.setBoolean("CheckShowLockScreen", false )
            updateStartButton()
        }
    }

    /**
     * Hands AppManage a callback along with its counter and ad ID constants. When the callback
     * runs, it opens AM_MainActivity with the extra "CheckReconnect" set to true and closes this
     * screen, so back does not return here.
     */
    fun onInterstitialClick(view: View?) {
        AppManage.getInstance(this).show_INTERSTIAL({
            startActivity(
                Intent(this, AM_MainActivity::class.java)
                    .putExtra("CheckReconnect", true)
            )
            finish()
        }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1)
    }

    /**
     * Does nothing once the app is already the default; otherwise Utility opens its default-app
     * dialog for this activity.
     */
    fun onDefaultAppClick(view: View?) {
        if (!Utility.isAppDefaultSet(this)) {
            Utility.openDefaultAppDialog(this)
        }
    }

    /**
     * Has three outcomes. If the bundle is already granted, the row is marked and "SetGen" stored.
     * If "isDenied" was set by an earlier result, a dialog points to system settings, because the
     * system would no longer show the request. Otherwise the level-specific permissions are
     * requested with code 1, and onRequestPermissionsResult handles the answer.
     */
    fun onGeneralPermClick(view: View?) {
        if (checkContactPermission()) {
            txtGeneralPer!!.visibility = View.GONE
            imgGeneralPer!!.visibility = View.VISIBLE
            mPreference!!.setBoolean("SetGen", true)
            updateStartButton()
        } else if (mPreference!!.getBoolean("isDenied", false)) {
            // Not cancelable, so only the settings or cancel button closes it.
            val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(
                this,
                R.style.MyDialogTheme
            )
            alertDialogBuilder.setPositiveButton(
                getString(R.string.mGoToSettings),
                GoToSettingsListener(this)
            )
            alertDialogBuilder.setNegativeButton(
                getString(R.string.mCancel),
                DialogDismissListener.INSTANCE
            )
            alertDialogBuilder.setTitle("Permission Required")

            // Fragments appear in a fixed order: media, contact, telephone, other, call log,
            // alarm. Example with media and phone denied: pre + "<b> Media,  Telephone or Phone,
            // </b>" + post. Html.fromHtml renders the middle part in bold, and the trailing comma
            // stays.
            val s = getString(R.string.mRequestSettingsPre) + "<b>" + mediaText +contactText + telephoneText + otherPermissionText + callLogText + alarmText +  "</b>" + getString(
                R.string.mRequestSettingsPost
            )

            val Message =s

            alertDialogBuilder.setMessage(Html.fromHtml(Message))
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.create().show()
        } else {
                // The order of each array must match the positions read in
                // onRequestPermissionsResult, and its contents must match the set checked in
                // checkContactPermission for the same level. Any reordering or addition must
                // change all three places.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        READ_PHONE_STATE,
                        READ_CONTACTS,
                        WRITE_CONTACTS,
                        CALL_PHONE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG,
                        SET_ALARM,
                        READ_MEDIA_IMAGES,
                        READ_MEDIA_VIDEO,
                        READ_MEDIA_AUDIO
                    ), 1
                )
            }else  if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        READ_EXTERNAL_STORAGE,
                        READ_PHONE_STATE,
                        READ_CONTACTS,
                        WRITE_CONTACTS,
                        CALL_PHONE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG,
                        SET_ALARM),
                    1
                )
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE,
                        READ_PHONE_STATE,
                        READ_CONTACTS,
                        WRITE_CONTACTS,
                        CALL_PHONE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG,
                        SET_ALARM
                    ), 1
                )
            }
        }
    }


    /**
     * Only request code 320 is handled. When the app is now default, "SetDefault" and "inCall" are
     * stored and the caller-ID row is marked. The general and notification rows are refreshed as
     * well, but only ever marked done here, never reset. The start button is refreshed for every
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 320) {
            if (Utility.isAppDefaultSet(this)) {
                mPreference!!.setBoolean("SetDefault", true)
                mPreference!!.setBoolean("inCall", true)
                txtCallerId!!.visibility=View.GONE
                imgCallerId!!.visibility=View.VISIBLE
                if (checkContactPermission()) {
                    txtGeneralPer!!.visibility=View.GONE
                    imgGeneralPer!!.visibility=View.VISIBLE
                    mPreference!!.setBoolean("SetGen",true)
                }
                // When this permission is granted, the notification row is marked and "SetNotfi"
                // is stored, just as the row's own click handler does.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    txtNotificationPer!!.visibility=View.GONE
                    imgNotificationPer!!.visibility=View.VISIBLE
                    mPreference!!.setBoolean("SetNotfi",true)
                }
            }
        }
        updateStartButton()
    }

    /**
     * Closes the screen directly instead of passing the press to the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The order matters. mPreference, manufacturer and the views must be assigned before
     * updateStartButton runs below, because it dereferences all of them with !!. The row states
     * are then set from the current system state, the listeners are attached, and the video URI is
     * resolved last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_color_call_permission)
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen and system bar
        // bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // This setting is process-wide, so it also applies to other AppCompat screens the app
        // opens later.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        mPreference = Preference(this)
        manufacturer = Build.MANUFACTURER
        btn_start = findViewById(R.id.btn_start)
        imgCallerId = findViewById(R.id.imgCallerId)
        imgGeneralPer = findViewById(R.id.imgGeneralPer)
        txtCallerId = findViewById(R.id.txtCallerId)
        txtGeneralPer = findViewById(R.id.txtGeneralPer)
        loutCallerID = findViewById(R.id.loutCallerID)
        loutGeneralPer = findViewById(R.id.loutGeneralPer)
        loutShowOnLockScreen = findViewById(R.id.loutShowOnLockScreen)
        txtShowOnLockScreen = findViewById(R.id.txtShowOnLockScreen)
        imgShowOnLockScreen = findViewById(R.id.imgShowOnLockScreen)
        loutNotificationPer = findViewById(R.id.loutNotificationPer)
        imgNotificationPer = findViewById(R.id.imgNotificationPer)
        txtNotificationPer = findViewById(R.id.txtNotificationPer)
        ProgressDialog(this).setMessage(resources.getString(R.string.Check_Overlay))
        loutShowOnLockScreen!!.visibility = View.GONE
        // The lock-screen row is shown only when the manufacturer matches this name, ignoring
        // case. Its done state comes from the stored "SetShowLockScreen" flag, since there is no
        // system check for it here.
        if (manufacturer.equals("Xiaomi", ignoreCase = true)) {
            loutShowOnLockScreen!!.visibility = View.VISIBLE
            if (mPreference!!.pref.getBoolean("SetShowLockScreen", false)) {
                txtShowOnLockScreen!!.visibility = View.GONE
                imgShowOnLockScreen!!.visibility = View.VISIBLE
            } else {
                txtShowOnLockScreen!!.visibility = View.VISIBLE
                imgShowOnLockScreen!!.visibility = View.GONE
            }
        } else {
            loutShowOnLockScreen!!.visibility = View.GONE
        }
        // The listener is attached even when the row is gone; a gone view receives no taps.
        loutShowOnLockScreen!!.setOnClickListener(ColorCallPermissionClickListener(this))
        updateStartButton()
        // Read from the live default-app status on every creation, not from the stored
        // "SetDefault" flag.
        if (Utility.isAppDefaultSet(this)) {
            txtCallerId!!.visibility=View.GONE
            imgCallerId!!.visibility=View.VISIBLE
        } else {
            txtCallerId!!.visibility=View.VISIBLE
            imgCallerId!!.visibility=View.GONE
        }

        btn_start!!.setOnClickListener(
            PermissionSecondClickListener(
                this
            )
        )
        loutCallerID!!.setOnClickListener(
            PermissionClickListener(
                this
            )
        )

        loutGeneralPer!!.setOnClickListener(ColorCallPermissionClickListener2(this))

        // Android 13 introduced runtime notification permission, so the row is shown only from
        // that level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            loutNotificationPer!!.visibility=View.VISIBLE
        }else{
            loutNotificationPer!!.visibility=View.GONE
        }

        // This check runs on every API level and decides only which of the row's two views is
        // visible.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            txtNotificationPer!!.visibility=View.GONE
            imgNotificationPer!!.visibility=View.VISIBLE
        }else{
            txtNotificationPer!!.visibility=View.VISIBLE
            imgNotificationPer!!.visibility=View.GONE
        }

        // When the permission is already granted, the click just marks the row. Otherwise it asks
        // through the OneSignal SDK instead of ActivityCompat, so no result arrives in
        // onRequestPermissionsResult.
        loutNotificationPer!!.setOnClickListener {
            val activity: AM_ColorCallPermissionActivity = this

            activity.apply {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    txtNotificationPer!!.visibility=View.GONE
                    imgNotificationPer!!.visibility=View.VISIBLE
                }else{
                    // The request starts right away; its result is handled on the main thread
                    CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED) {
                        // runCatching keeps an exception from escaping the coroutine. If the call
                        // fails, the row is left unchanged and only the updateStartButton after
                        // launch runs.
                        val r = runCatching { OneSignal.getOneSignal().notifications.requestPermission(true) }
                        if (r.isSuccess) {
                            val accepted = r.getOrThrow()
                            // A decline shows the pending text again but does not clear a
                            // "SetNotfi" flag stored earlier.
                            if(accepted) {
                                txtNotificationPer!!.visibility=View.GONE
                                imgNotificationPer!!.visibility=View.VISIBLE
                                mPreference!!.setBoolean("SetNotfi",true)
                            } else {
                                txtNotificationPer!!.visibility=View.VISIBLE
                                imgNotificationPer!!.visibility=View.GONE
                            }
                            updateStartButton()
                        }
                    }
                }
            }

            // This runs when launch returns. If the request suspends, the coroutine above refreshes
            // the button again once the answer arrives.
            updateStartButton()
        }
        // A URI stored on a previous launch is reused only when "alvideo" is true.
        if (mPreference!!.getBoolean("alvideo", false)) {
            videoUri = mPreference!!.getString("videouri")
        }
        if (videoUri == null) {
            videoUri =
                "android.resource://" + packageName + "/" + R.raw.flash07
            mPreference!!.setString("videouri", videoUri)
            mPreference!!.setBoolean("alvideo", true)
        }
    }

    /**
     * Only request code 1, from onGeneralPermClick, is handled. An empty result array, which can
     * come back when the request is interrupted, skips straight to the final refresh.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.size > 0) {
                permissions.contentToString()

                    // Results are read by position, so they must stay in step with the order of
                    // the request arrays in onGeneralPermClick. Indices 0 to 7 need at least eight
                    // results; every request array holds eight, nine or ten entries. On Android 13
                    // and up these eight run from READ_PHONE_STATE to READ_MEDIA_IMAGES, and that
                    // branch also checks the video and audio results at 8 and 9. On Q to 12
                    // they run from READ_EXTERNAL_STORAGE to SET_ALARM.
                    val continueProcessFirstPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val continueProcessSecondPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    val continueProcessThirdPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED
                    val continueProcessFourthPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED
                    val continueProcessFifthPermission = grantResults[4] == PackageManager.PERMISSION_GRANTED
                    val continueProcessSixthPermission = grantResults[5] == PackageManager.PERMISSION_GRANTED
                    val continueProcessSeventhPermission = grantResults[6] == PackageManager.PERMISSION_GRANTED
                    val continueProcessEightPermission = grantResults[7] == PackageManager.PERMISSION_GRANTED


                    // On 13 and up, all ten results must be granted before the row is marked.
                    // Otherwise shouldShowRequestPermissionRationale returns false for a
                    // permission the system will no longer ask about, so the negated && chain is
                    // true when any listed permission reports false. That stores "isDenied", and
                    // from then on onGeneralPermClick shows the settings dialog instead of
                    // requesting.
                    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU) {
                      if (continueProcessFirstPermission  && continueProcessSecondPermission && continueProcessThirdPermission &&
                            continueProcessFourthPermission && continueProcessFifthPermission && continueProcessSixthPermission &&
                            continueProcessSeventhPermission && continueProcessEightPermission &&
                            grantResults[8] == PackageManager.PERMISSION_GRANTED && grantResults[9] == PackageManager.PERMISSION_GRANTED
                        ) {

                            txtGeneralPer!!.visibility=View.GONE
                            imgGeneralPer!!.visibility=View.VISIBLE
                            mPreference!!.setBoolean("SetGen",true)
                        }else if (!(ActivityCompat.shouldShowRequestPermissionRationale(
                                this@AM_ColorCallPermissionActivity,
                                READ_EXTERNAL_STORAGE
                            ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        READ_PHONE_STATE
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        READ_CONTACTS
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        WRITE_CONTACTS
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        CALL_PHONE
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        Manifest.permission.READ_CALL_LOG
                                    )
                                    &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        Manifest.permission.WRITE_CALL_LOG
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        SET_ALARM
                                    )
                                    )

                        ) {
                            Log.i("CheckPerVVV", " : onRequest if ")
                            mPreference!!.setBoolean("isDenied", true)
                        }

                }else  if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q) {
                        // On Q through 12, the eight results cover the whole request, and the same
                        // rationale rule decides "isDenied".
                        if (continueProcessFirstPermission && continueProcessSecondPermission && continueProcessThirdPermission &&
                            continueProcessFourthPermission && continueProcessFifthPermission && continueProcessSixthPermission &&
                            continueProcessSeventhPermission && continueProcessEightPermission
                        ) {
                            txtGeneralPer!!.visibility=View.GONE
                            imgGeneralPer!!.visibility=View.VISIBLE
                            mPreference!!.setBoolean("SetGen",true)
                        }else if (!(ActivityCompat.shouldShowRequestPermissionRationale(
                                this@AM_ColorCallPermissionActivity,
                                READ_EXTERNAL_STORAGE
                            ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        READ_PHONE_STATE
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        READ_CONTACTS
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        WRITE_CONTACTS
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        CALL_PHONE
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        Manifest.permission.READ_CALL_LOG
                                    )
                                    &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        Manifest.permission.WRITE_CALL_LOG
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        SET_ALARM
                                    )
                                    )

                        ) {
                            Log.i("CheckPerVVV", " : onRequest if ")
                            mPreference!!.setBoolean("isDenied", true)
                        }

                    } else {
                        // The ninth result is read but does not take part in the check
                        grantResults[8]
                        // Below Q, the first eight of the nine requested results decide whether
                        // the row is marked. The rationale chain here also covers write storage.
                        if (continueProcessFirstPermission && continueProcessSecondPermission && continueProcessThirdPermission &&
                            continueProcessFourthPermission && continueProcessFifthPermission && continueProcessSixthPermission &&
                            continueProcessSeventhPermission && continueProcessEightPermission
                        ) {

                            txtGeneralPer!!.visibility=View.GONE
                            imgGeneralPer!!.visibility=View.VISIBLE
                            mPreference!!.setBoolean("SetGen",true)

                        }else if (!(ActivityCompat.shouldShowRequestPermissionRationale(
                                this@AM_ColorCallPermissionActivity,
                                READ_EXTERNAL_STORAGE
                            ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        WRITE_EXTERNAL_STORAGE
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        READ_PHONE_STATE
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        READ_CONTACTS
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        WRITE_CONTACTS
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        CALL_PHONE
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        Manifest.permission.READ_CALL_LOG
                                    )
                                    &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        Manifest.permission.WRITE_CALL_LOG
                                    ) &&
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@AM_ColorCallPermissionActivity,
                                        SET_ALARM
                                    )
                                    )

                        ) {
                            Log.i("CheckPerVVV", " : onRequest if ")
                            mPreference!!.setBoolean("isDenied", true)
                        }

                    }
            }
        }
        // Runs whatever the request code or result, so the start button always reflects the
        // current state.
        updateStartButton()
    }


    /**
     * Shows the start button only when the device's steps are all done. On the matched
     * manufacturer these are the lock-screen flag, the default app and the permission bundle, with
     * no notification check. On other devices they are the default app and the bundle, plus
     * POST_NOTIFICATIONS on 13 and up. Example on API 34, another maker, default set and bundle
     * granted but notifications denied: the button is gone. Each call also rebuilds the text
     * fragments through checkContactPermission.
     */
    fun updateStartButton() {
        // manufacturer is dereferenced with !!, so this throws if called before onCreate assigns
        // it.
        if (manufacturer!!.equals("Xiaomi", ignoreCase = true)) {
            if (mPreference!!.pref.getBoolean("SetShowLockScreen", false) &&
                Utility.isAppDefaultSet(this) && checkContactPermission()
            ) {
                btn_start!!.visibility=View.VISIBLE
            } else {
                btn_start!!.visibility=View.GONE
            }
        } else {
            if (Utility.isAppDefaultSet(this) && checkContactPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        btn_start!!.visibility=View.VISIBLE
                    }else{
                        btn_start!!.visibility=View.GONE
                    }
                } else {
                    btn_start!!.visibility=View.VISIBLE
                }
            } else {
                btn_start!!.visibility=View.GONE
            }
        }
    }
}
