/*
 * Supplies the order list's rows from a list shared with the order view. A real order gets a
 * shop_myorder_item row, filled through a view holder stored as the row's tag. An order with an id
 * of zero or less becomes a spinner row that loads the next page when tapped. Each order row opens
 * the order's detail action, and its two buttons run the order's first two actions. The button and
 * row listeners read the adapter's activity field, and the placeholder listener reads its list
 * view field.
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
import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseAdapter {

    public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity baseActivity, ArrayList arraylist) {
        super();
        items = new ArrayList();
        listView = orderView;
        activity = baseActivity;
        inflater = (LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The passed list is kept by reference, so entries the updater appends show up after
        // notifyDataSetChanged.
        items = arraylist;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Row ids are just positions, so they change when rows shift.
        return (long)i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup viewgroup) {
        OrderItem orderitem = (OrderItem)items.get(i);
        // A null entry returns the recycled view unchanged.
        if (orderitem == null)
            return convertView;
        // Rows with an id of zero or less are the load-more placeholder.
        if (orderitem.id <= 0) {
            // While a load runs, the placeholder reuses a recycled placeholder view if one was passed in.
            if (WeShopMyOrderView.isLoading(listView) && AppHelper.isLoadMoreRow(convertView))
                return convertView;
            else {
                // The placeholder is inflated without a tag, so a later real order row builds its
                // own holder instead of reusing this view; only the spinner stays visible.
                convertView = inflater.inflate(R.layout.listitemfull, null);
                (convertView.findViewById(R.id.loading)).setVisibility(View.VISIBLE);
                (convertView.findViewById(R.id.listicon)).setVisibility(View.GONE);
                (convertView.findViewById(R.id.imgsmall)).setVisibility(View.GONE);
                (convertView.findViewById(R.id.summary)).setVisibility(View.GONE);
                (convertView.findViewById(R.id.adddate)).setVisibility(View.GONE);
                (convertView.findViewById(R.id.actionbtn)).setVisibility(View.GONE);
                (convertView.findViewById(R.id.title)).setVisibility(View.GONE);
                // Tapping the placeholder starts the next page's load through this adapter's list
                // view.
                convertView.setOnClickListener(new OrderRetryClickListener(this));
                return convertView;
            }
        } else {
            // Orders without goods return an empty untagged view. Every later goods.get(0)
            // relies on this check.
            if (orderitem.goods == null || orderitem.goods.size() <= 0)
                return new View(activity);
            OrderViewHolder orderviewholder;
            // A new holder is created when there is nothing to recycle or the recycled view is an
            // untagged placeholder or empty view.
            if (convertView == null || convertView.getTag() == null) {
                orderviewholder = new OrderViewHolder(listView);
                View view = inflater.inflate(R.layout.shop_myorder_item, null);
                orderviewholder.shopName = (TextView)view.findViewById(R.id.shopname);
                orderviewholder.goodsImage = (ImageView)view.findViewById(R.id.imgGood);
                orderviewholder.statusText = (TextView)view.findViewById(R.id.txtOrderStatus);
                orderviewholder.desc = (TextView)view.findViewById(R.id.desc);
                orderviewholder.price = (TextView)view.findViewById(R.id.price);
                orderviewholder.quantity = (TextView)view.findViewById(R.id.num);
                orderviewholder.button1 = (TextView)view.findViewById(R.id.btn1);
                orderviewholder.button2 = (TextView)view.findViewById(R.id.btn2);
                view.setTag(orderviewholder);
                convertView = view;
            } else {
                orderviewholder = (OrderViewHolder)convertView.getTag();
            }
            orderviewholder.shopName.setText(orderitem.shopName);
            // The picture and description shown are those of the first goods entry only.
            activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, ((OrderGoods)orderitem.goods.get(0)).imageUrl, 0, 0), orderviewholder.goodsImage, 0, 0, null, 0);
            orderviewholder.statusText.setText(orderitem.statusText);
            orderviewholder.desc.setText(((OrderGoods)orderitem.goods.get(0)).description);
            orderviewholder.price.setText(orderitem.totalPrice.format());
            // The # in shopgoodnumber is replaced by the goods count, e.g. 3 goods turn "#" into
            // "3".
            orderviewholder.quantity.setText(activity.getString(R.string.shopgoodnumber).replace("#", String.valueOf(orderitem.goods.size())));
            // No actions hide both buttons, one action shows only button1, and two or more show
            // both. The hiding branches matter because holders are reused from other orders.
            if (orderitem.actions != null && orderitem.actions.size() > 0) {
                orderviewholder.button1.setVisibility(View.VISIBLE);
                orderviewholder.button1.setText(((ActionItem)orderitem.actions.get(0)).title);
                orderviewholder.button1.setOnClickListener(new OrderButton1Listener(this, orderitem));
            } else {
                orderviewholder.button1.setVisibility(View.GONE);
            }
            if (orderitem.actions != null && orderitem.actions.size() >= 2) {
                orderviewholder.button2.setVisibility(View.VISIBLE);
                orderviewholder.button2.setText(((ActionItem)orderitem.actions.get(1)).title);
                orderviewholder.button2.setOnClickListener(new OrderButton2Listener(this, orderitem));
            } else {
                orderviewholder.button2.setVisibility(View.GONE);
            }
            // The row listener is replaced on every bind, so a reused row opens the order it now
            // shows.
            convertView.setOnClickListener(new OrderItemClickListener(this, orderitem));
            return convertView;
        }
    }

    /**
     * Read by the placeholder's tap listener to check and start loading.
     */
    final WeShopMyOrderView listView;
    ArrayList items;
    /**
     * Read by the button and row listeners to launch actions; used here for images and strings.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
}
