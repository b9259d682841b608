/*
 * Supplies the rows of a CListView from the list returned by CListView.getRightItems, either
 * inflating the listitem layout or reusing a recycled row. Each row is set up according to the
 * type of its Entry. A TextEntryGroup becomes a title-only row whose click goes to
 * ItemLoadClickListener. Any other entry gets a title, an optional icon loaded through the
 * activity's imageLoader, and an action button whose label and listener depend on how many actions
 * the entry has. Every non-null row gets a LabelTouchListener and the listcolor1 background, so a
 * recycled row starts again from that colour.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.CListView;

import java.util.ArrayList;

public final class CListEntryAdapter extends BaseAdapter
	{
	final CListView listView;
	private LayoutInflater inflater;
	private int layoutId;
	/**
	 * Read once from the list view at construction; getCount, getItem and getView index into it by
	 * row position.
	 */
	ArrayList items;
	BaseActivity activity;

	CListEntryAdapter(CListView listView, BaseActivity activity)
			{
			super();
			this.listView = listView;
			this.items = CListView.getRightItems(this.listView);
			this.layoutId = com.zenvevan.www.client1305663.R.layout.listitem;
			this.activity = activity;
			this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

	public final int getCount()
			{
			return this.items.size();
			}

	public final Object getItem(int position)
			{
			return this.items.get(position);
			}

	public final long getItemId(int position)
			{
			// Row ids are just the positions, so an id does not follow an entry if the list
			// changes order.
			return (long)position;
			}

	public final View getView(int position, View convertView, ViewGroup parent)
			{
			int layoutId = this.layoutId;
			View itemView;
			// Reuse the recycled row when one is passed in. Otherwise inflate with attachToRoot
			// false, because the ListView attaches the row itself.
			if(convertView == null)
				{
				itemView = this.inflater.inflate(layoutId, parent, false);
				}
			else
				{
				itemView = convertView;
				}

			Entry entry = (Entry)this.items.get(position);
			// A null entry gets no binding, so the row is returned as it was inflated or recycled.
			if(entry != null)
				{
				itemView.setOnTouchListener(new LabelTouchListener(this));
				itemView.setBackgroundColor(itemView.getResources().getColor(com.zenvevan.www.client1305663.R.color.listcolor1));
				TextView titleView;
				if(entry instanceof TextEntryGroup)
					{
					// While the list view reports loading, a group row is not rebound and keeps
					// whatever a recycled view showed before.
					if(!CListView.isLoading(this.listView))
						{
						titleView = (TextView)itemView.findViewById(com.zenvevan.www.client1305663.R.id.title);
						titleView.setVisibility(View.VISIBLE);
						titleView.setText(Html.fromHtml(entry.title));
						titleView.setMinLines(2);
						// Group rows show only the title, so the summary, action area and icon are
						// hidden here.
						itemView.findViewById(com.zenvevan.www.client1305663.R.id.summary).setVisibility(View.GONE);
						itemView.findViewById(com.zenvevan.www.client1305663.R.id.actionitems).setVisibility(View.GONE);
						itemView.findViewById(com.zenvevan.www.client1305663.R.id.listicon).setVisibility(View.GONE);
						itemView.setOnClickListener(new ItemLoadClickListener(this));
						}
					}
				else
					{
					itemView.setClickable(true);
					itemView.setOnClickListener(new ItemSelectListener(this, entry));
					// Only ordinary entries hide the loading indicator; group rows leave it as it
					// is.
					itemView.findViewById(com.zenvevan.www.client1305663.R.id.loading).setVisibility(View.GONE);
					titleView = (TextView)itemView.findViewById(com.zenvevan.www.client1305663.R.id.title);
					// An empty title hides the title view instead of leaving a blank two-line
					// area.
					if(!entry.title.equals(""))
						{
						titleView.setVisibility(View.VISIBLE);
						titleView.setText(Html.fromHtml(entry.title));
						titleView.setMinLines(2);
						}
					else
						{
						titleView.setVisibility(View.GONE);
						}

					ImageView iconView = (ImageView)itemView.findViewById(com.zenvevan.www.client1305663.R.id.listicon);
					// An empty iconUrl hides the icon. Otherwise the URL is built by
					// AppHelper.getImageUrl with width and height 0 and handed to the activity's
					// imageLoader together with the activity's icon.
					if(!entry.iconUrl.equals(""))
						{
						iconView.setVisibility(View.VISIBLE);
						iconView.setMinimumWidth(60);
						iconView.setMinimumHeight(60);
						this.activity.imageLoader.display(this.activity, AppHelper.getImageUrl(this.activity, entry.iconUrl, 0, 0), iconView, this.activity.icon, 0, 0, null, 0);
						}
					else
						{
						iconView.setVisibility(View.GONE);
						}

					itemView.findViewById(com.zenvevan.www.client1305663.R.id.summary).setVisibility(View.GONE);

					itemView.findViewById(com.zenvevan.www.client1305663.R.id.actionitems).setVisibility(View.VISIBLE);
					Button actionButton = (Button)itemView.findViewById(com.zenvevan.www.client1305663.R.id.actionbtn);
					// The button depends on the action count. Two or more actions show ">>" and
					// open ItemActionListener. Exactly one shows that action's label and uses
					// ItemRemoveListener. None hides the button. For example, 3 actions give ">>".
					if(entry.actions.size() > 1)
						{
						actionButton.setVisibility(View.VISIBLE);
						actionButton.setText(">>");
						actionButton.setOnClickListener(new ItemActionListener(this, entry));
						}
					else if(entry.actions.size() == 1)
						{
						actionButton.setVisibility(View.VISIBLE);
						actionButton.setText(((ActionItem)entry.actions.get(0)).label);
						actionButton.setOnClickListener(new ItemRemoveListener(this, entry));
						}
					else
						{
						actionButton.setVisibility(View.GONE);
						}
					}
				}

			return itemView;
			}
	}
