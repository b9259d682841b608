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
        if (parent == main.getMenuList(activity) ||
                main.getConfig(activity).modules.size() <= position) {
            return;
        }

        if (((ContentItem) main.getConfig(activity).modules.get(position)).actions.size() > 1) {
            InnerItem folder = new InnerItem(
                    true,
                    (ContentItem) main.getConfig(activity).modules.get(position),
                    null);
            ActionLauncher.open(activity, (ActionItem) ((ContentItem) main.getConfig(activity).modules.get(position)).actions.get(0), folder);

        } else if (((ContentItem) main.getConfig(activity).modules.get(position)).actions.size() == 1) {
            ActionLauncher.open(activity, (ActionItem) ((ContentItem) main.getConfig(activity).modules.get(position)).actions.get(0), null);
        }
    }
}
