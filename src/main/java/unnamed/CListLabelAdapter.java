/*
 * Feeds a list of label rows from a list of ActionItem objects, reusing each row's views through a
 * CListLabelViewHolder kept in the view tag. Each bound row shows the item's title, colored by
 * whether its position is the list view's selected label. It also shows an up or down arrow chosen
 * by the item's arrowState, and gets a LabelItemClickListener that selects that label and starts a
 * load.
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
import com.zenvevan.www.client1305663.view.CListView;

import java.util.ArrayList;

public final class CListLabelAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Raw list read by position; getView casts each entry to ActionItem, so any other element type
	 * fails only when its row is bound.
	 */
	private ArrayList items;
	final CListView listView;

	public CListLabelAdapter(CListView listView, BaseActivity BaseActivity,
			ArrayList ArrayList) {
		this.listView = listView;
		this.activity = BaseActivity;
		this.items = ArrayList;
		this.inflater = ((LayoutInflater) BaseActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	/**
	 * The id is just the position, so an id does not stay with an item if the list changes.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(final int paramInt, View view,
			ViewGroup paramViewGroup) {
		ActionItem localActionItem = (ActionItem) this.items.get(paramInt);
		// A null entry binds nothing and hands back the recycled view unchanged, which is null
		// when there was none to reuse.
		if (localActionItem == null) {
			return view;
		}
		else{
			CListLabelViewHolder localNewsViewHolder21;
			// A row is reused only when it carries a holder in its tag; otherwise a fresh row is
			// inflated, its holder filled and stored in the tag.
			if(view != null && view.getTag()!= null){
				localNewsViewHolder21 = (CListLabelViewHolder) view
							.getTag();
			}
			else{
				 localNewsViewHolder21 = new CListLabelViewHolder(
						this);
				view = this.inflater.inflate(R.layout.labelitem, null);
				localNewsViewHolder21.title = ((TextView) view
						.findViewById(R.id.text));
				localNewsViewHolder21.arrow = ((ImageView) view
						.findViewById(R.id.arrow));
				view.setTag(localNewsViewHolder21);
			}
			if (CListView.getSelectedLabel(this.listView) == paramInt) {
				localNewsViewHolder21.title.setTextColor(this.listView
						.getResources().getColor(R.color.CustomListColor3));
			} else {
				localNewsViewHolder21.title.setTextColor(this.listView
						.getResources().getColor(R.color.CustomListColor2));
			}
			// Only arrowState 10 and 11 set an image; any other value leaves whatever arrow a
			// recycled row last showed.
			if (localActionItem.arrowState == 10) {
				localNewsViewHolder21.arrow
						.setImageResource(R.drawable.arrow_label_up);
			} else if (localActionItem.arrowState == 11) {
				localNewsViewHolder21.arrow
						.setImageResource(R.drawable.arrow_label_down);
			}
			localNewsViewHolder21.title.setText(localActionItem.title);
			// A new listener is bound on every call, so a recycled row always acts on the item now
			// at its position.
			localNewsViewHolder21.title
					.setOnClickListener(new LabelItemClickListener(this, localActionItem));
		}
		return view;
	}
}
