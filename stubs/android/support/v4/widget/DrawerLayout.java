// Stand-in for the Android support library (not served here): a FrameLayout whose drawer is the child laid
// out at the given gravity, open while it is visible.
package android.support.v4.widget;

import android.content.Context;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private ActionBarDrawerToggle toggle;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) return child;
        }
        // isDrawerOpen throws when no child matches; the library returns false instead.
        throw new IllegalArgumentException("no drawer at gravity " + gravity);
    }

    public boolean isDrawerOpen(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        setOpen(gravity, true);
    }

    public void closeDrawer(int gravity) {
        setOpen(gravity, false);
    }

    private void setOpen(int gravity, boolean open) {
        drawer(gravity).setVisibility(open ? VISIBLE : GONE);
        toggle.onDrawerChanged(open);
    }

    /** Registers the toggle, which then follows the drawer. */
    public void addDrawerListener(ActionBarDrawerToggle toggle) {
        this.toggle = toggle;
    }
}
