// Stand-in for the Android support library (not served here): a FrameLayout whose drawer is the child laid
// out at the given gravity, open while it is visible.
package android.support.v4.widget;

import android.content.Context;
import android.support.v7.app.c_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private c_2 toggle;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) return child;
        }
        throw new IllegalArgumentException("no drawer at gravity " + gravity);
    }

    /** Whether the drawer is open. */
    public boolean f(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    public void open(int gravity) {
        setOpen(gravity, true);
    }

    /** Closes the drawer. */
    public void a(int gravity) {
        setOpen(gravity, false);
    }

    private void setOpen(int gravity, boolean open) {
        drawer(gravity).setVisibility(open ? VISIBLE : GONE);
        toggle.onDrawerChanged(open);
    }

    /** Registers the toggle, which then follows the drawer. */
    public void a(c_2 toggle) {
        this.toggle = toggle;
    }
}
