/*
 * Handles taps on the startup content list by launching the first action of the tapped entry.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.main;

public final class ItemClickListener implements
        AdapterView.OnItemClickListener {

    public ItemClickListener(main activity) {

        super();
        this.activity = activity;
    }

    private main activity;

    public final void onItemClick(
            AdapterView parent,
            View view,
            int position,
            long id) {
        // Taps from the menu list, and positions past the end of contentItems, are ignored, so an
        // out-of-range position never reaches get.
        if (parent == main.getMenuList(activity) ||
                main.getStartupInfo(activity).contentItems.size() <= position) {
            return;
        }

        // With more than one action, the entry itself is wrapped in an InnerItem folder so the
        // launcher receives the whole group. With exactly one action, that action launches alone;
        // with none, nothing happens.
        if (main.getStartupInfo(activity).contentItems.get(position).items.size() > 1) {
            InnerItem folder = new InnerItem(
                    true,
                    main.getStartupInfo(activity).contentItems.get(position),
                    null);
            ActionLauncher.launch(activity, (ActionItem) main.getStartupInfo(activity).contentItems.get(position).items.get(0), folder);

        } else if (main.getStartupInfo(activity).contentItems.get(position).items.size() == 1) {
            ActionLauncher.launch(activity, (ActionItem) main.getStartupInfo(activity).contentItems.get(position).items.get(0), null);
        }
    }
}
