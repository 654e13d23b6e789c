/*
 * Handles a dialog button by cancelling the dialog, which closes it for any button id and runs its
 * cancel listener, if one is set.
 */
package com.branelia.mods.bikinibottom;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogCancelListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
