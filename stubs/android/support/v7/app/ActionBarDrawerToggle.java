// Stand-in for the Android support library (not served here): the drawer toggle. syncState() puts it on the
// toolbar, where a tap opens the drawer, or closes it when it is open; its description tells which.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements View.OnClickListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    public void syncState() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        // The library sets this tap handler in the constructor; this stub sets it only in
        // syncState().
        toolbar.setNavigationOnClickListener(this);
        onDrawerChanged(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Override
    public void onClick(View view) {
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START);
        else drawer.openDrawer(GravityCompat.START);
    }

    /** Called by the drawer that the toggle is registered with. */
    public void onDrawerChanged(boolean open) {
        toolbar.setNavigationContentDescription(open ? closeDescription : openDescription);
    }
}
