/*
 * Builds the rows of a CListFullView list from the entry list the view hands over at construction;
 * getCount and getView both index that list. Each row is inflated from listitemfull or recycled,
 * given an alternating background and a touch listener that restores it. A HeaderEntry row shows
 * only its title and reloads the list when tapped. Any other entry opens its category on tap,
 * shows its icon and title, and gets an action button whose label and listener depend on how many
 * actions it has.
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
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListFullView;

import java.util.ArrayList;

public final class CListFullAdapter extends BaseAdapter {
	final CListFullView view;
	ArrayList items;
	private int layoutId;
	BaseActivity activity;
	private LayoutInflater inflater;
	
	CListFullAdapter(CListFullView view, BaseActivity activity) {
		super();
		this.view=view;
		// The list is fetched once here, so the adapter shows whatever that list holds whenever
		// the list view asks for rows.
		items=CListFullView.getEntries(view);
		layoutId = R.layout.listitemfull;
		this.activity = activity;
		inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int aPosition, View pConvertView, ViewGroup pParent) {
		View view;
		int layoutId=this.layoutId;
		// A recycled row may still show another entry's state, so both branches below reset the
		// title, summary and action-area visibility.
		if(pConvertView == null){
			view = inflater.inflate(layoutId, pParent, false);
		} else {
			view = pConvertView;
		}

		final Entry entry = (Entry) items.get(aPosition);
		if(entry != null){
			// Odd positions get listcolor1 and even ones listcolor2; for example, position 3 gets
			// listcolor1. FullItemTouchListener receives the same position so it restores this
			// color after a press.
			if (aPosition%2==1)
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			else
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			
			view.setOnTouchListener(new FullItemTouchListener(this, aPosition));
			
			if (entry instanceof HeaderEntry) {
				// While the view is loading, the header row is not rebound and gets no new click
				// listener.
				if (!CListFullView.isLoading(this.view)) {
					TextView _titleView = (TextView)view.findViewById(R.id.title);
					_titleView.setVisibility(View.VISIBLE);
					_titleView.setText(Html.fromHtml(entry.title));
					view.findViewById(R.id.summary).setVisibility(View.GONE);
					view.findViewById(R.id.actionitems).setVisibility(View.GONE);
					((ImageView)view.findViewById(R.id.listicon)).setImageDrawable(null);
					
					view.setOnClickListener(new FullReloadClickListener(this));
				}
			} else {
				// Regular rows are made clickable so tapping anywhere loads the entry's category
				// through FullItemLoadListener.
				view.setClickable(true);
				view.setOnClickListener(new FullItemLoadListener(this, entry));
				
				view.findViewById(R.id.loading).setVisibility(View.GONE);
				
				// An empty iconUrl clears the icon view.
				if (!entry.iconUrl.equals("")) {
					ImageView _icon = (ImageView)view.findViewById(R.id.listicon);
					activity.imageLoader.display(activity, entry.iconUrl, _icon, activity.icon, 0, 0, null, 0);
				} else {
					((ImageView)view.findViewById(R.id.listicon)).setImageDrawable(null);
				}
								
				TextView _titleView = (TextView)view.findViewById(R.id.title);
				_titleView.setVisibility(View.VISIBLE);
				_titleView.setText(Html.fromHtml(entry.title));
				view.findViewById(R.id.summary).setVisibility(View.GONE);

				view.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
				Button _actionBtn= (Button) view.findViewById(R.id.actionbtn);
				// Two or more actions give a ">>" button that hands over the whole list. Exactly
				// one action gives a button labelled with that action, which launches it directly.
				// No actions hide the button.
				if (entry.actions.size() > 1) {		
					_actionBtn.setVisibility(View.VISIBLE);
					_actionBtn.setText(">>");
					_actionBtn.setOnClickListener(new FullActionListener(this, entry));
				} else if (entry.actions.size() == 1) {
					_actionBtn.setVisibility(View.VISIBLE);
					_actionBtn.setText(((ActionItem)(entry.actions.get(0))).label);
					_actionBtn.setOnClickListener(new FullButtonActionListener(this, entry));
				} else {
					_actionBtn.setVisibility(View.GONE);
				}
			}
		}

		return view;
	}

}
