/*
 * One-shot database listener that parses the "levels" snapshot into the application cache, unless
 * levels are already cached, and then schedules the fragment's adapter refresh. It unregisters
 * itself after the first callback, so later server changes are not followed.
 */
package app.ui.category

import android.util.Log
import app.data.LevelListRequest
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class CategoryLevelsListener(val fragment: CategoryFragment) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val dataCacheManager = fragment.app.dataCacheManager

        if (dataCacheManager.levels == null) {

            val typeIndicator = LevelListRequest(dataCacheManager)
            try {
                // A parse failure is only logged and leaves levels null.
                dataCacheManager.levels = dataSnapshot.getValue(typeIndicator)
            } catch (e: Exception) {
                Log.e("dev", "e: ${e.message}")
            }

        }

        // If parsing failed or the snapshot held nothing, no adapter is scheduled; the next resume
        // asks again.
        if (dataCacheManager.levels != null) fragment.scheduleAdapterSetup()
        fragment.categoryRef.removeEventListener(this)
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}
