/*
 * Supplies the menu bar's cells from a list of ActionItem objects. Each cell is inflated from
 * menubar_item with an icon and a label held in a MenuBarViewHolder that recycled views reuse.
 * Kinds 100, 101, 102 and 105 get fixed icons, labels and click listeners for home, options,
 * refresh and image download. Any other item picks a bundled icon from its code, type and label
 * text, or else loads its remote icon, and launches itself when clicked. The activity, URL and
 * menu bar fields are package-visible so those listeners can reach them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.BaseMenuBar;

import java.util.ArrayList;

public final class
MenuBarAdapter
    extends BaseAdapter
{
    /**
     * Used for strings and image loading, and by the listeners to start activities and tasks.
     */
    BaseActivity m_activity;

    private ArrayList m_items;
    private LayoutInflater m_inflater;
    /**
     * URL handed to the image download task.
     */
    String m_url;
    final BaseMenuBar m_menu_bar;

    public
    MenuBarAdapter (BaseMenuBar barview, BaseActivity activity,
                    ArrayList items, String url)
    {
        m_menu_bar = barview;
        m_activity = activity;
        m_items = items;
        m_url = url;
        m_inflater = (LayoutInflater)activity.
                                 getSystemService (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list must hold ActionItem objects, as getView casts each one.
     */
    public final int getCount () {
        return m_items.size();
    }

    public final Object getItem (int position) {
        return m_items.get(position);
    }

    /**
     * Row ids are just the positions.
     */
    public final long getItemId (int position) {
        return position;
    }

    public final View
    getView (int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        // A null item returns convertView unchanged, which may itself be null.
        ActionItem item = (ActionItem)m_items.get(position);

        if (item == null)
            return view;

        MenuBarViewHolder holder;
        // A recycled view is reused only when its tag is a MenuBarViewHolder. The instanceof test already
        // fails on a null tag.
        boolean donot_init = (convertView != null) &&
                             (convertView.getTag() != null) &&
                             (convertView.getTag() instanceof MenuBarViewHolder);
        if (donot_init)
            holder = (MenuBarViewHolder)convertView.getTag();
        else {
            // A new holder and view are made when no reusable view was passed in.
            holder = new MenuBarViewHolder(this);
            view = m_inflater.inflate (R.layout.menubar_item, null);
            holder.icon = (ImageView)view.findViewById (R.id.icon);
            holder.label = (TextView)view.findViewById (R.id.name);
            view.setTag (holder);
        }

        // Each call sets a fresh click listener, replacing the one a recycled view carried.
        switch (item.kind)
        {
        case 100:
            holder.icon.setBackgroundResource (R.drawable.button_icon_home);
            holder.label.setText (m_menu_bar.getResources().getString (R.string.backhome));
            view.setOnClickListener (new MenuBarHomeClickListener(this));
            break;
        case 101:
            holder.icon.setBackgroundResource (R.drawable.button_icon_option);
            holder.label.setText (m_menu_bar.getResources().getString (R.string.option));
            view.setOnClickListener (new MenuBarOptionClickListener(this));
            break;
        case 102:
            holder.icon.setBackgroundResource (R.drawable.button_icon_refresh);
            holder.label.setText (m_menu_bar.getResources().getString (R.string.refresh));
            view.setOnClickListener (new RefreshClickListener(this));
            break;
        case 105:
            holder.icon.setBackgroundResource (R.drawable.button_icon_save);
            holder.label.setText (m_menu_bar.getResources().getString (R.string.downloadimage));
            view.setOnClickListener (new DownloadImageClickListener(this));
            break;
        default:
            // Zero means no bundled icon matched; an exception in the tests, such as from a null
            // label, also leaves it zero.
            int resource_id = 0;
            try
            {
                Context context = m_activity;
                int type = item.type;
                int code = item.code;
                String label = item.label;

                // The first matching test wins, so order matters: a code 500 item whose label
                // contains both the reply2all and the reply strings gets the reply-all icon,
                // because that test comes first.
                if (code == 401)
                    resource_id = R.drawable.button_icon_dz;
                else if (type == 5 &&
                         code == 1 &&
                         label.indexOf (context.getString(R.string.annex)) != -1)
                    resource_id = R.drawable.button_icon_attach;
                else if (code == 500 &&
                         label.indexOf (context.getString(R.string.share2wb)) != -1)
                    resource_id = R.drawable.button_icon_twitter;
                else if (code == 500 &&
                         label.indexOf (context.getString(R.string.share)) != -1)
                    resource_id = R.drawable.button_icon_fenxiang;
                else if (code == 800)
                    resource_id = R.drawable.button_icon_fav;
                else if (code == 500 &&
                         label.indexOf (context.getString(R.string.reply2all)) != -1)
                    resource_id = R.drawable.button_icon_replyall;
                else if (code == 500 &&
                         label.indexOf (context.getString(R.string.reply)) != -1)
                    resource_id = R.drawable.button_icon_reply;
                else if (code == 500 &&
                         label.indexOf (context.getString(R.string.forwarding)) != -1)
                    resource_id = R.drawable.button_icon_fw;
                else if (label.indexOf (context.getString(R.string.buy)) != -1 ||
                         label.indexOf (context.getString(R.string.offered)) != -1)
                    resource_id = R.drawable.button_icon_buy;
                else if (label.indexOf (context.getString(R.string.evaluate)) != -1)
                    resource_id = R.drawable.button_icon_pingjia;
                else if (label.indexOf (context.getString(R.string.wang)) != -1)
                    resource_id = R.drawable.button_icon_wangwang;
                else if (label.indexOf (context.getString(R.string.shop)) != -1)
                    resource_id = R.drawable.button_icon_view;
                else if (code == 500)
                    resource_id = R.drawable.button_icon_write;
            }
            catch (Exception e) {
            }
            // A bundled icon takes precedence, and only when none matched is the item's icon URL
            // used.
            if (resource_id != 0)
                holder.icon.setBackgroundResource (resource_id);
            else
            {
                if (! item.iconUrl.equals ("")) {
                    // The URL is rewritten in place on the item, e.g. ".../a_32x32.png" becomes
                    // ".../a_64x64.png", so later calls find nothing left to replace.
                    item.iconUrl = item.iconUrl.replace ("32x32", "64x64");
                    BaseMenuBar.getImageLoader(m_menu_bar).
                                display (m_activity, item.iconUrl,
                                           holder.icon, null,
                                           0, 0, null, 0);
                }
            }

            // The item's label replaces the text only when it is not empty.
            if (! item.label.equals(""))
                holder.label.setText (item.label);

            // Clicking hides the bar and launches the item through MenuBarItemClickListener.
            view.setOnClickListener (new MenuBarItemClickListener(this, item));
            break;
        }

        return view;
    }
}
