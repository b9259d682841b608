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

/**
 * An item with a goodsId is a goods row. One without it is the receiver and order-info row. Each
 * uses its own layout.
 */
public final class OrderDetailAdapter extends BaseAdapter {
    //订单详情的list数据适配器
    private OrderDetailData orderDetail;
    private LayoutInflater inflater;
    BaseActivity activity;
    public OrderDetailAdapter(WeShopOrderDetailPage treshoporderdetailpage, BaseActivity baseactivity1, OrderDetailData orderdetaildata) {
        super();
        activity = baseactivity1;
        inflater = (LayoutInflater)baseactivity1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        orderDetail = orderdetaildata;
    }
    public int getCount() {
        return orderDetail.items.size();
    }

    public Object getItem(int i) {
        return orderDetail.items.get(i);
    }

    public long getItemId(int i) {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        OrderGoods ordergoods;
        ReceiverViewHolder receiverviewholder;
        View view2;
        ordergoods = (OrderGoods)orderDetail.items.get(i);
        // A null item returns the passed view as it is, which is null when nothing is being
        // recycled.
        if(ordergoods == null) {
            view2 = view;
        } else {
            OrderGoodsViewHolder orderGoodsViewHolder;
            if(ordergoods.goodsId != null) {
                if(view != null) {
                    view2 = view;
                    // This adapter never calls setTag, so for its own rows getTag is null and a
                    // new layout is inflated. A non-null tag is cast to OrderGoodsViewHolder.
                    if(view2.getTag() != null) {
                        orderGoodsViewHolder = (OrderGoodsViewHolder)view2.getTag();
                    } else {
                        orderGoodsViewHolder = new OrderGoodsViewHolder(OrderDetailAdapter.this);
                        view2 = inflater.inflate(R.layout.shop_orderdetail_goodsitem, null);
                        orderGoodsViewHolder.imageView = (ImageView)view2.findViewById(R.id.imgGood);
                        orderGoodsViewHolder.statusView = (TextView)view2.findViewById(R.id.statusname);
                        orderGoodsViewHolder.descView = (TextView)view2.findViewById(R.id.desc);
                        orderGoodsViewHolder.skuNameView = (TextView)view2.findViewById(R.id.skuname);
                        orderGoodsViewHolder.priceView = (TextView)view2.findViewById(R.id.price);
                        orderGoodsViewHolder.numView = (TextView)view2.findViewById(R.id.num);
                        orderGoodsViewHolder.button1 = (TextView)view2.findViewById(R.id.btn1);
                        orderGoodsViewHolder.button2 = (TextView)view2.findViewById(R.id.btn2);
                    }
                } else {
                    orderGoodsViewHolder = new OrderGoodsViewHolder(OrderDetailAdapter.this);
                    view2 = inflater.inflate(R.layout.shop_orderdetail_goodsitem, null);
                    orderGoodsViewHolder.imageView = (ImageView)view2.findViewById(R.id.imgGood);
                    orderGoodsViewHolder.statusView = (TextView)view2.findViewById(R.id.statusname);
                    orderGoodsViewHolder.descView = (TextView)view2.findViewById(R.id.desc);
                    orderGoodsViewHolder.skuNameView = (TextView)view2.findViewById(R.id.skuname);
                    orderGoodsViewHolder.priceView = (TextView)view2.findViewById(R.id.price);
                    orderGoodsViewHolder.numView = (TextView)view2.findViewById(R.id.num);
                    orderGoodsViewHolder.button1 = (TextView)view2.findViewById(R.id.btn1);
                    orderGoodsViewHolder.button2 = (TextView)view2.findViewById(R.id.btn2);
                }
                // The image is loaded through the activity's resourceReleaser on every bind,
                // including recycled rows.
                activity.resourceReleaser.display(activity, AppHelper.getImageUrl(activity, ordergoods.imageUrl, 0), orderGoodsViewHolder.imageView, 0, 0, null, 0);
                // The status label is hidden when statusName is null or empty.
                if(ordergoods.statusName != null && !ordergoods.statusName.equals("")) {
                    orderGoodsViewHolder.statusView.setVisibility(View.VISIBLE);
                    orderGoodsViewHolder.statusView.setText(ordergoods.statusName);
                } else {
                    orderGoodsViewHolder.statusView.setVisibility(View.GONE);
                }
                orderGoodsViewHolder.descView.setText(ordergoods.description);
                orderGoodsViewHolder.skuNameView.setText(ordergoods.skuName);
                orderGoodsViewHolder.priceView.setText(ordergoods.price.format());
                // The quantity line is the shopcount string followed directly by the number.
                orderGoodsViewHolder.numView.setText((new StringBuilder(String.valueOf(activity.getString(R.string.shopcount)))).append(ordergoods.quantity).toString());
                // Action slots 0 and 1 drive button1 and button2. A null list, or a missing or
                // null slot, hides the matching button.
                if(ordergoods.actions == null) {
                    orderGoodsViewHolder.button1.setVisibility(View.GONE);
                    orderGoodsViewHolder.button2.setVisibility(View.GONE);
                } else {
                    if(ordergoods.actions.size() > 0 && ordergoods.actions.get(0) != null) {
                        orderGoodsViewHolder.button1.setVisibility(View.VISIBLE);
                        orderGoodsViewHolder.button1.setText(((ActionItem)ordergoods.actions.get(0)).title);
                        // Types 244 and 245 get the base-colour style. All others get the red
                        // style with white text.
                        if(((ActionItem)ordergoods.actions.get(0)).type == 244 || ((ActionItem)ordergoods.actions.get(0)).type == 245) {
                            orderGoodsViewHolder.button1.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                            orderGoodsViewHolder.button1.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                        } else {
                            orderGoodsViewHolder.button1.setBackgroundResource(R.drawable.bg_button_shopred);
                            orderGoodsViewHolder.button1.setTextColor(Color.WHITE);
                        }
                        // The listener reads actions index 0 from the same OrderGoods when
                        // clicked.
                        orderGoodsViewHolder.button1.setOnClickListener(new GoodsButton1Listener(OrderDetailAdapter.this, ordergoods));
                    } else {
                        orderGoodsViewHolder.button1.setVisibility(View.GONE);
                    }
                    if(ordergoods.actions.size() > 1 && ordergoods.actions.get(1) != null) {
                        orderGoodsViewHolder.button2.setVisibility(View.VISIBLE);
                        orderGoodsViewHolder.button2.setText(((ActionItem)ordergoods.actions.get(1)).title);
                        if(((ActionItem)ordergoods.actions.get(1)).type == 244 || ((ActionItem)ordergoods.actions.get(1)).type == 245) {
                            orderGoodsViewHolder.button2.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                            orderGoodsViewHolder.button2.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                        } else {
                            orderGoodsViewHolder.button2.setBackgroundResource(R.drawable.bg_button_shopred);
                            orderGoodsViewHolder.button2.setTextColor(Color.WHITE);
                        }
                        orderGoodsViewHolder.button2.setOnClickListener(new GoodsButton2Listener(OrderDetailAdapter.this, ordergoods));
                    } else {
                        orderGoodsViewHolder.button2.setVisibility(View.GONE);
                    }
                }
                // Taps on the row itself open the item's detailAction.
                view2.setOnClickListener(new OrderGoodsClickListener(OrderDetailAdapter.this, ordergoods));
            } else {
                if(view != null) {
                    view2 = view;
                    // As above, the tag is null for rows this adapter built. A non-null tag is
                    // cast to ReceiverViewHolder.
                    if(view2.getTag() != null) {
                        receiverviewholder = (ReceiverViewHolder)view2.getTag();
                    } else {
                        receiverviewholder = new ReceiverViewHolder(OrderDetailAdapter.this);
                        view2 = inflater.inflate(R.layout.shop_orderdetail_receiveritem, null);
                        receiverviewholder.receiverNameView = (TextView)view2.findViewById(R.id.receivername);
                        receiverviewholder.receiverTelView = (TextView)view2.findViewById(R.id.receivertel);
                        receiverviewholder.receiverAddressView = (TextView)view2.findViewById(R.id.receivernaddress);
                        receiverviewholder.createTimeView = (TextView)view2.findViewById(R.id.ordercreatetime);
                        receiverviewholder.orderNumberView = (TextView)view2.findViewById(R.id.ordernumber);
                    }
                } else {
                    receiverviewholder = new ReceiverViewHolder(OrderDetailAdapter.this);
                    view2 = inflater.inflate(R.layout.shop_orderdetail_receiveritem, null);
                    receiverviewholder.receiverNameView = (TextView)view2.findViewById(R.id.receivername);
                    receiverviewholder.receiverTelView = (TextView)view2.findViewById(R.id.receivertel);
                    receiverviewholder.receiverAddressView = (TextView)view2.findViewById(R.id.receivernaddress);
                    receiverviewholder.createTimeView = (TextView)view2.findViewById(R.id.ordercreatetime);
                    receiverviewholder.orderNumberView = (TextView)view2.findViewById(R.id.ordernumber);
                }
                // The receiver row ignores the item's own fields and shows the order-level
                // receiver and orderInfo.
                receiverviewholder.receiverNameView.setText(orderDetail.receiver.receiverName);
                receiverviewholder.receiverTelView.setText(orderDetail.receiver.receiverTel);
                receiverviewholder.receiverAddressView.setText(orderDetail.receiver.receiverAddress);
                receiverviewholder.createTimeView.setText(orderDetail.orderInfo.createTime);
                receiverviewholder.orderNumberView.setText(orderDetail.orderInfo.orderNumber);
             }
        }
        return view2;
    }

}
