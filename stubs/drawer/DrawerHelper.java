// Stand-in for a sliding-drawer library (not served): hands on to the androidx DrawerLayout that DrawerHelperBuilder built.
package drawer;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerHelper {

    private final DrawerLayout drawerLayout;

    DrawerHelper(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public boolean isOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void close() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
