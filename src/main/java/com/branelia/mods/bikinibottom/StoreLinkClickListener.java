package com.branelia.mods.bikinibottom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branelia.mods.bikinibottom.entity.JsonEntity;

/**
 * Opens the store page for the package id from entity.getCrossLink(), trying the store app first and the web
 * page second.
 */
class StoreLinkClickListener implements View.OnClickListener {
    final LoadingActivity.ConfigFetchTask owner;
    final JsonEntity entity;

    StoreLinkClickListener(LoadingActivity.ConfigFetchTask owner, final JsonEntity jsonEntity){
        this.owner = owner;
        this.entity = jsonEntity;
    }

    @Override
    public void onClick(View v) {
        // The market: scheme only resolves when a store app is installed, so a failed start falls
        // through to the https link below with the same id.
        try {
            Uri uri = Uri.parse("market://details?id=" + entity.getCrossLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.owner.startActivity(intent);
        } catch (Exception ex) {
            // No Play Store app to handle the market link, open the web page instead
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + entity.getCrossLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.owner.startActivity(intent);
        }
    }
}
