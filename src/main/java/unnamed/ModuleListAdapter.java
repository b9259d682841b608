/*
 * Binds module items to list rows that show an optional icon plus an HTML title, summary and date.
 * The constructor picks one icon size for all rows from style.iconSize. getView inflates and
 * styles a row once and caches its views in a ListItemHolder tag. On every bind it repaints
 * alternating backgrounds, loads the icon through the page's image loader, fills the texts and
 * attaches fresh touch and click listeners. Those listeners read settings, context and pageLayout
 * back from this adapter, so those fields are package-visible.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter
{
	/**
	 * ListItemTouchListener reads this to restore row backgrounds after a press.
	 */
	ModuleStyle settings;
	private LayoutInflater inflater;
	private ArrayList items;
	Context context;
	private int iconSize;
	final ModulePageLayout pageLayout;

	public ModuleListAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleStyle style)
	{
		this.pageLayout = pageLayout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.settings = style;
		// Sizes 1, 2 and 3 map to 32, 64 and 96 dp converted to pixels; any other value also gets
		// 96 dp.
		switch (style.iconSize)
		{
			case 1:
				iconSize = DensityUtil.dip2px(this.context, 32.0F);
				break;
			case 2:
				iconSize = DensityUtil.dip2px(this.context, 64.0F);
				break;
			case 3:
				iconSize = DensityUtil.dip2px(this.context, 96.0F);
				break;
			default:
				iconSize = DensityUtil.dip2px(this.context, 96.0F);
				break;
		}
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ModuleItem item;
		View rowView;
		ListItemHolder holder;
		item = (ModuleItem)items.get(position);
		rowView = convertView;

		// A recycled view without a holder tag is inflated afresh rather than reused.
		if (rowView == null || rowView.getTag() == null)
		{
			rowView = inflater.inflate(R.layout.listitem, null);
			holder = new ListItemHolder();
			holder.title = (TextView)rowView.findViewById(R.id.title);
			holder.icon = (ImageView)rowView.findViewById(R.id.listicon);
			holder.date = (TextView)rowView.findViewById(R.id.adddate);
			holder.summary = (TextView)rowView.findViewById(R.id.summary);
			
			// Base row styling runs only on inflation. The returned value is the text colour for this
			// background type.
			int current = ModulePageLayout.applyItemStyle(pageLayout, rowView, settings.bgColorType);
			holder.title.setTextColor(current);
			holder.summary.setTextColor(current);
			holder.date.setTextColor(current);
			// Border type 1 uses altDividerColor and any other non-zero type uses dividerColor.
			// With type 0 the divider is never looked up, so holder.divider stays null.
			if (settings.borderBottomColorType != 0) {
				holder.divider = rowView.findViewById(R.id.dividerview);
				holder.divider.setVisibility(View.VISIBLE);
				if (settings.borderBottomColorType == 1) {
					holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altDividerColor);
				}else{
					holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).dividerColor);
				}
			}
			rowView.setTag(holder); }else{
			holder = (ListItemHolder)rowView.getTag(); }
		// types 8 and 9 alternate the row background between two colors
		if (settings.bgColorType > 7) {
			// Types 8 and 9 run on every bind, not only on inflation, because a recycled row can
			// move between even and odd positions; for example, position 4 under type 8 gets
			// evenColor.
			if (settings.bgColorType == 8) {
				if (position % 2 == 0) {
					rowView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenColor);
				} else {
					rowView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddColor);
				}
			} else if (settings.bgColorType == 9)
			{
				if (position % 2 == 0) {
					rowView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenColor);
				} else {
					rowView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddColor);
				}
			}
		}
		
		View loading =  rowView.findViewById(R.id.loading);
			loading.setVisibility(View.GONE);
		if (!item.imageUrl.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.getLayoutParams().width = iconSize;
			holder.icon.getLayoutParams().height = iconSize;
			ModulePageLayout.getImageLoader(pageLayout).display(context,
					AppHelper.getImageUrl(context, item.imageUrl, iconSize),
					holder.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
		}else{
			holder.icon.setVisibility(View.GONE); }
		holder.title.setVisibility(View.VISIBLE);
		holder.title.setText(Html.fromHtml(item.title));
		if (item.summary != null && !item.summary.equals(""))
		{
			holder.summary.setText(Html.fromHtml(item.summary));
			holder.summary.setVisibility(View.VISIBLE);
			// The title's minimum line count follows the summary: one when a summary shows, two
			// when it is hidden.
			holder.title.setMinLines(1);
		}else{
			holder.title.setMinLines(2);
			holder.summary.setVisibility(View.GONE);
		}
		if (item.date != null && !item.date.equals(""))
		{
			holder.date.setText(Html.fromHtml(item.date));
			holder.date.setVisibility(View.VISIBLE);
		}else{
			holder.date.setVisibility(View.GONE); }
		
		// New listeners are attached on each bind, so a recycled row acts on its current item and
		// position rather than those it was created for.
		rowView.setClickable(true);
		rowView.setOnTouchListener(new ListItemTouchListener(this, position));
		rowView.setOnClickListener(new ListItemClickListener(this, item));
		return rowView;
	}
}
