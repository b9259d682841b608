/*
 * Adapter for the order detail list, whose entries are OrderGoods. An entry with a goodsId becomes
 * a goods row with image, status, description, SKU, price, quantity and up to two action buttons.
 * An entry without one becomes the receiver and order-info row, which reads its data from the
 * detail object instead of the entry. Button and row clicks pass the goods to listeners that
 * launch actions through the package-visible activity. The constructor does not keep the page
 * argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
    //订单详情的list数据适配器
    private OrderDetailData orderDetail;
    private LayoutInflater inflater;
    /**
     * Package-visible so the goods button listeners can launch actions with it. It also supplies
     * imageLoader, strings and colours.
     */
    BaseActivity activity;
    public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetailData data) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        orderDetail = data;
    }
    public int getCount() {
        // Counts every entry: goods, receiver and null entries alike.
        return orderDetail.items.size();
    }

    public Object getItem(int i) {
        return orderDetail.items.get(i);
    }

    public long getItemId(int i) {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        OrderGoods goods;
        ReceiverViewHolder receiverHolder;
        View row;
        goods = (OrderGoods)orderDetail.items.get(i);
        // A null entry is not bound: the recycled view is returned as it is.
        if(goods == null) {
            row = view;
        } else {
            OrderGoodsViewHolder orderGoodsViewHolder;
            // goodsId decides the row kind. Non-null gives a goods row, and null gives the
            // receiver and order-info row.
            if(goods.goodsId != null) {
                if(view != null) {
                    row = view;
                    // This adapter never calls setTag, so for its own rows getTag is null and a
                    // new layout is inflated. A non-null tag is cast to OrderGoodsViewHolder.
                    if(row.getTag() != null) {
                        orderGoodsViewHolder = (OrderGoodsViewHolder)row.getTag();
                    } else {
                        orderGoodsViewHolder = new OrderGoodsViewHolder(OrderDetailAdapter.this);
                        row = inflater.inflate(R.layout.shop_orderdetail_goodsitem, null);
                        orderGoodsViewHolder.imageView = (ImageView)row.findViewById(R.id.imgGood);
                        orderGoodsViewHolder.statusView = (TextView)row.findViewById(R.id.statusname);
                        orderGoodsViewHolder.descView = (TextView)row.findViewById(R.id.desc);
                        orderGoodsViewHolder.skuNameView = (TextView)row.findViewById(R.id.skuname);
                        orderGoodsViewHolder.priceView = (TextView)row.findViewById(R.id.price);
                        orderGoodsViewHolder.numView = (TextView)row.findViewById(R.id.num);
                        orderGoodsViewHolder.button1 = (TextView)row.findViewById(R.id.btn1);
                        orderGoodsViewHolder.button2 = (TextView)row.findViewById(R.id.btn2);
                    }
                } else {
                    orderGoodsViewHolder = new OrderGoodsViewHolder(OrderDetailAdapter.this);
                    row = inflater.inflate(R.layout.shop_orderdetail_goodsitem, null);
                    orderGoodsViewHolder.imageView = (ImageView)row.findViewById(R.id.imgGood);
                    orderGoodsViewHolder.statusView = (TextView)row.findViewById(R.id.statusname);
                    orderGoodsViewHolder.descView = (TextView)row.findViewById(R.id.desc);
                    orderGoodsViewHolder.skuNameView = (TextView)row.findViewById(R.id.skuname);
                    orderGoodsViewHolder.priceView = (TextView)row.findViewById(R.id.price);
                    orderGoodsViewHolder.numView = (TextView)row.findViewById(R.id.num);
                    orderGoodsViewHolder.button1 = (TextView)row.findViewById(R.id.btn1);
                    orderGoodsViewHolder.button2 = (TextView)row.findViewById(R.id.btn2);
                }
                // The image is loaded through the activity's imageLoader on every bind,
                // including recycled rows.
                activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goods.imageUrl, 0), orderGoodsViewHolder.imageView, 0, 0, null, 0);
                // The status label is hidden when statusName is null or empty.
                if(goods.statusName != null && !goods.statusName.equals("")) {
                    orderGoodsViewHolder.statusView.setVisibility(View.VISIBLE);
                    orderGoodsViewHolder.statusView.setText(goods.statusName);
                } else {
                    orderGoodsViewHolder.statusView.setVisibility(View.GONE);
                }
                orderGoodsViewHolder.descView.setText(goods.description);
                orderGoodsViewHolder.skuNameView.setText(goods.skuName);
                orderGoodsViewHolder.priceView.setText(goods.price.format());
                // The label from the shopcount string resource is followed by the quantity. For
                // example, a quantity of 2 appends "2" to the label.
                orderGoodsViewHolder.numView.setText(activity.getString(R.string.shopcount) + goods.quantity);
                // With actions null, both buttons are hidden. Otherwise each button shows only if
                // its index exists and holds a non-null item. For example, a list of one action
                // shows button1 and hides button2.
                if(goods.actions == null) {
                    orderGoodsViewHolder.button1.setVisibility(View.GONE);
                    orderGoodsViewHolder.button2.setVisibility(View.GONE);
                } else {
                    if(goods.actions.size() > 0 && goods.actions.get(0) != null) {
                        orderGoodsViewHolder.button1.setVisibility(View.VISIBLE);
                        orderGoodsViewHolder.button1.setText(((ActionItem)goods.actions.get(0)).title);
                        // Types 244 and 245 get the base-colour style. All others get the red
                        // style with white text.
                        if(((ActionItem)goods.actions.get(0)).type == 244 || ((ActionItem)goods.actions.get(0)).type == 245) {
                            orderGoodsViewHolder.button1.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                            orderGoodsViewHolder.button1.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                        } else {
                            orderGoodsViewHolder.button1.setBackgroundResource(R.drawable.bg_button_shopred);
                            orderGoodsViewHolder.button1.setTextColor(Color.WHITE);
                        }
                        // A new listener is set on every bind so that a recycled button launches
                        // the goods bound now, not an earlier one.
                        orderGoodsViewHolder.button1.setOnClickListener(new GoodsButton1Listener(OrderDetailAdapter.this, goods));
                    } else {
                        orderGoodsViewHolder.button1.setVisibility(View.GONE);
                    }
                    if(goods.actions.size() > 1 && goods.actions.get(1) != null) {
                        orderGoodsViewHolder.button2.setVisibility(View.VISIBLE);
                        orderGoodsViewHolder.button2.setText(((ActionItem)goods.actions.get(1)).title);
                        // The same two colour styles as button1, chosen by the type of the second
                        // action.
                        if(((ActionItem)goods.actions.get(1)).type == 244 || ((ActionItem)goods.actions.get(1)).type == 245) {
                            orderGoodsViewHolder.button2.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                            orderGoodsViewHolder.button2.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                        } else {
                            orderGoodsViewHolder.button2.setBackgroundResource(R.drawable.bg_button_shopred);
                            orderGoodsViewHolder.button2.setTextColor(Color.WHITE);
                        }
                        orderGoodsViewHolder.button2.setOnClickListener(new GoodsButton2Listener(OrderDetailAdapter.this, goods));
                    } else {
                        orderGoodsViewHolder.button2.setVisibility(View.GONE);
                    }
                }
                // Clicking the whole row hands the goods to OrderGoodsClickListener. It is set on
                // every bind for the same recycling reason as the buttons.
                row.setOnClickListener(new OrderGoodsClickListener(OrderDetailAdapter.this, goods));
            } else {
                // Receiver branch: this follows the same reuse-or-inflate pattern as the goods
                // branch, with the receiver layout.
                if(view != null) {
                    row = view;
                    if(row.getTag() != null) {
                        receiverHolder = (ReceiverViewHolder)row.getTag();
                    } else {
                        receiverHolder = new ReceiverViewHolder(OrderDetailAdapter.this);
                        row = inflater.inflate(R.layout.shop_orderdetail_receiveritem, null);
                        receiverHolder.receiverNameView = (TextView)row.findViewById(R.id.receivername);
                        receiverHolder.receiverTelView = (TextView)row.findViewById(R.id.receivertel);
                        receiverHolder.receiverAddressView = (TextView)row.findViewById(R.id.receivernaddress);
                        receiverHolder.createTimeView = (TextView)row.findViewById(R.id.ordercreatetime);
                        receiverHolder.orderNumberView = (TextView)row.findViewById(R.id.ordernumber);
                    }
                } else {
                    receiverHolder = new ReceiverViewHolder(OrderDetailAdapter.this);
                    row = inflater.inflate(R.layout.shop_orderdetail_receiveritem, null);
                    receiverHolder.receiverNameView = (TextView)row.findViewById(R.id.receivername);
                    receiverHolder.receiverTelView = (TextView)row.findViewById(R.id.receivertel);
                    receiverHolder.receiverAddressView = (TextView)row.findViewById(R.id.receivernaddress);
                    receiverHolder.createTimeView = (TextView)row.findViewById(R.id.ordercreatetime);
                    receiverHolder.orderNumberView = (TextView)row.findViewById(R.id.ordernumber);
                }
                // The values come from orderDetail.receiver and orderDetail.orderInfo, not from
                // the entry, so every entry without a goodsId shows the same data.
                receiverHolder.receiverNameView.setText(orderDetail.receiver.receiverName);
                receiverHolder.receiverTelView.setText(orderDetail.receiver.receiverTel);
                receiverHolder.receiverAddressView.setText(orderDetail.receiver.receiverAddress);
                receiverHolder.createTimeView.setText(orderDetail.orderInfo.createTime);
                receiverHolder.orderNumberView.setText(orderDetail.orderInfo.orderNumber);
             }
        }
        return row;
    }

}
