/*
 * Click handler that hides the given layout and then passes the fetched JSON entity to the loading
 * activity's applyConfig, reached through the fetch task's owner.
 */
package com.branelia.mods.bikinibottom;

import android.view.View;
import android.widget.RelativeLayout;

import com.branelia.mods.bikinibottom.entity.JsonEntity;

class DismissAndLoadClickListener implements View.OnClickListener {
    final LoadingActivity.ConfigFetchTask owner;
    final RelativeLayout layout;
    final JsonEntity entity;

    DismissAndLoadClickListener(LoadingActivity.ConfigFetchTask owner, final RelativeLayout layout, final JsonEntity entity){
        this.owner = owner;
        this.layout = layout;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // GONE also frees the layout's space, unlike INVISIBLE.
        layout.setVisibility(View.GONE);
        owner.owner.applyConfig(entity);
    }
}
