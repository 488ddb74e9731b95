/*
 * Runnable that dismisses the dialog it was built with when it runs.
 */
package app.ui.main

import android.app.Dialog

class DialogDismisser(private val dialog: Dialog) : Runnable {

    override fun run() {
        dialog.dismiss()
    }
}
