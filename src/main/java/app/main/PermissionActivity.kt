/*
 * Base activity that asks for Android runtime permissions and stores the outcome for each one in
 * the application prefs. requestPermissionsIfNeeded either shows the system dialog or, for a
 * single permission already marked never-again, shows an alert that points to settings. The
 * system's answer comes back in onRequestPermissionsResult, which stores the grant flag and the
 * never-again flag for each permission before calling onPermissionResult. isPermissionGranted only
 * returns true when the stored flag and the live system check agree. Every method reads app, so
 * onCreate must run first.
 */
package app.main

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.audio.MusicToggleListener
import app.swipe.decoration.DialogHelper
import com.google.firebase.database.FirebaseDatabase
import com.bralazo.yday.HappyApplication
import com.bralazo.yday.R

open class PermissionActivity : AppCompatActivity(), MusicToggleListener {

    lateinit var database: FirebaseDatabase
    lateinit var app: HappyApplication

    /**
     * Request code sent with every permission request; results that carry any other code are
     * ignored.
     */
    private val requestCode = 100
    private val settingsRequestCode = 200

    fun isPermissionGranted(permission: String): Boolean {
        // Both checks must pass, so a permission revoked in system settings reads as not granted
        // even while its stored flag is still true.
        return app.prefs.getBoolean(permission) && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun needsPermissionRequest(permission: String): Boolean {
        return isRuntimePermissionSupported() && !isPermissionGranted(permission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = application as HappyApplication
        database = FirebaseDatabase.getInstance()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // grantResults can be empty when the request is interrupted, and then nothing is recorded.
        if (requestCode == this.requestCode && grantResults.isNotEmpty()) {
            for (i in permissions.indices) {
                val granted = grantResults[i] == PackageManager.PERMISSION_GRANTED

                app.prefs.putBoolean(permissions[i], granted)
                onPermissionResult(permissions[i], granted)

                // A denial for which the system would not show a rationale is stored as final and
                // read by later requests.
                if (!granted && !shouldShowRequestPermissionRationale(permissions[i])) {
                    app.prefs.setNeverAgain(permissions[i], true)
                }
            }
        }
    }

    fun isRuntimePermissionSupported(): Boolean {
        // True from API 23 upward, where permissions are granted at runtime.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
    }

    fun onPermissionResult(permission: String, granted: Boolean) {

    }

    fun requestPermissionsIfNeeded(vararg permissions: String) {
        if (permissions.isEmpty()) {
            return
        }

        // The never-again alert only applies to single-permission requests; a batch of permissions
        // always goes to the system.
        if (permissions.size == 1) {
            if (app.prefs.isNeverAgain(permissions[0])) {

                DialogHelper.showAlert(this
                        , getString(R.string.permission_title)
                        , getString(R.string.permission_previously_denied_message)
                        , getString(R.string.permission_option_settings)
                        , PermissionRationaleListener(this)
                        , getString(R.string.permission_option_cancel), DialogDismissListener)
                return
            }
        }

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {

            ActivityCompat.requestPermissions(this, permissions, requestCode)

        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode)
        }
    }

    override fun onMusicToggle(enabled: Boolean) {

    }

    companion object {

        @JvmStatic
        fun getSettingsRequestCode(activity: PermissionActivity): Int {
            return activity.settingsRequestCode
        }
    }
}
