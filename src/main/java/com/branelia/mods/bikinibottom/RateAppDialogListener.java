package com.branelia.mods.bikinibottom;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateAppDialogListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Points at this app's own listing, built from its runtime package name. There is no web
        // fallback here.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
