/*
 * Click handler whose only action is to call the activity's showCurrentPage, whatever view was
 * clicked.
 */
package com.branelia.mods.bikinibottom;

import android.view.View;

class MainActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActionClickListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCurrentPage();
    }
}
