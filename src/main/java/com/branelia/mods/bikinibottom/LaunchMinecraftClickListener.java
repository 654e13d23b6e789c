/*
 * On click, asks the package manager for the launch intent of a fixed package and starts it, or
 * shows a long toast when there is none.
 */
package com.branelia.mods.bikinibottom;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class LaunchMinecraftClickListener implements View.OnClickListener {
    final MainActivity activity;

    LaunchMinecraftClickListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
            // Null means the package is absent or has no launcher activity.
            if (intent != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.mcpe_not_found), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            // Failures while starting are only logged.
            ex.printStackTrace();
        }
    }
}
