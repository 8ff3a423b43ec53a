// Stand-in for a sliding-drawer library's builder (not served): build() puts the menu layout in an androidx DrawerLayout beside the activity's content.
package drawer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerHelperBuilder {

    private final Activity activity;
    private int menuLayout;

    public DrawerHelperBuilder(Activity activity) {
        this.activity = activity;
    }

    // This stand-in puts no drawer icon in the toolbar, so only false (no icon) is honoured.
    public DrawerHelperBuilder setToolbarIconVisible(boolean visible) {
        return this;
    }

    // The drawer starts closed; there is no state of its own to restore.
    public DrawerHelperBuilder withSavedState(Bundle savedInstanceState) {
        return this;
    }

    public DrawerHelperBuilder withMenuLayout(int layoutId) {
        this.menuLayout = layoutId;
        return this;
    }

    public DrawerHelper build() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout mainContent = new FrameLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            mainContent.addView(child);
        }

        DrawerLayout drawerLayout = new DrawerLayout(activity);
        drawerLayout.addView(mainContent, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View menu = LayoutInflater.from(activity).inflate(menuLayout, drawerLayout, false);
        ((DrawerLayout.LayoutParams) menu.getLayoutParams()).gravity = GravityCompat.START;
        drawerLayout.addView(menu);

        activity.setContentView(drawerLayout);
        return new DrawerHelper(drawerLayout);
    }
}
