/*
 * Stateless dialog button handler that only dismisses the dialog that called it.
 */
package app.main

import android.content.DialogInterface

object DialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
