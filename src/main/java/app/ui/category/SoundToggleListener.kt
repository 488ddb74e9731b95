/*
 * Flips the fragment's sound flag on each tap, swaps the icon, tells the host's music listener and
 * logs the new state.
 */
package app.ui.category

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bralazo.yday.R

class SoundToggleListener(private val fragment: CategoryFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val imageViewSound = fragment.requireView().findViewById<AppCompatImageView>(R.id.imageViewSound)
        // The icon is chosen from the state before the flip: sound on shows the volume-off icon.
        imageViewSound.setImageResource(if (fragment.isSoundOn()) R.drawable.ic_volume_off_24dp else R.drawable.ic_volume_on_24dp)

        fragment.setSoundOn(!fragment.isSoundOn())
        fragment.activityListener.onMusicToggle(fragment.isSoundOn())
        fragment.logEvent("song", "clicked", fragment.isSoundOn().toString())
    }
}
