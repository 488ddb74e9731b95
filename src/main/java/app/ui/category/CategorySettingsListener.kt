/*
 * One-shot database listener that parses the "settings" snapshot into the application cache when
 * none is cached yet, then unregisters itself, so only the first snapshot counts. Unlike the
 * levels listener, it schedules no UI refresh.
 */
package app.ui.category

import android.util.Log
import app.data.SettingsRequest
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class CategorySettingsListener(val fragment: CategoryFragment) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val dataCacheManager = fragment.app.dataCacheManager

        if (dataCacheManager.settings == null) {

            val typeIndicator = SettingsRequest(dataCacheManager)
            try {
                // Parse errors are only logged and leave settings null.
                dataCacheManager.settings = dataSnapshot.getValue(typeIndicator)
            } catch (e: Exception) {
                Log.e("dev", "e: ${e.message}")
            }

        }

        fragment.settingsRef.removeEventListener(this)
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}
