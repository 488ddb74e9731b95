/*
 * Base fragment that, in onActivityCreated, gets the application object and the "levels" and
 * "settings" database references, and sends analytics through the application. The lateinit fields
 * are only safe to read after that callback has run.
 */
package app.main

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.audio.MusicToggleListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.bralazo.yday.HappyApplication

open class BaseFragment : Fragment {

    lateinit var database: FirebaseDatabase
    lateinit var categoryRef: DatabaseReference
    lateinit var settingsRef: DatabaseReference
    lateinit var app: HappyApplication
    lateinit var activityListener: MusicToggleListener

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // activityListener is only set when the host is a PermissionActivity; reading it in any
        // other host throws, because it is lateinit.
        if (context is PermissionActivity) {
            activityListener = activity as MusicToggleListener
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        app = requireActivity().application as HappyApplication
        database = FirebaseDatabase.getInstance()
        categoryRef = database.getReference("levels")
        settingsRef = database.getReference("settings")
    }

    /**
     * Sends one event under tag with a single string entry: logEvent("category", "clicked", "3")
     * stores "3" under key "clicked".
     */
    fun logEvent(tag: String, name: String, event: String) {
        val bundle = Bundle().apply {
            putString(name, event)
        }
        app.analytics.logEvent(tag, bundle)
    }
}
