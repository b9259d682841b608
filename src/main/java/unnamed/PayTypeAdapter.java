/*
 * Feeds PaylistActivity's payItems list of PayType entries to a list view, one inflated
 * paylistitem row per entry. Each row's icon is looked up by the resource name paylogo_ followed
 * by the type code. Each row gets a PayTypeClickListener holding its position, which reads the
 * same shared list on click.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.PaylistActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

/**
 * 支付列表适配器，继承自"BaseAdapter"
 *
 */
public final class PayTypeAdapter extends BaseAdapter {
	//成员变量
	final PaylistActivity activity;
	/**
	 * This is the same list object as activity.payItems, so later changes to it show up in
	 * getCount and getView.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	//上下文环境
	Context context;
	
	/**
	 * 构造函数，绑定上下文
	 * @param context,上下文 
	 */
	public PayTypeAdapter(PaylistActivity activity, Context context) {
		super();
		this.activity = activity;
		items = activity.payItems;
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = inflater.inflate(R.layout.paylistitem, null);//实例化paylistitem布局，一条支付项显示
		ImageView logo = (ImageView)v.findViewById(R.id.listicon);
		TextView text = (TextView)v.findViewById(R.id.name);
		// Type 2 resolves the drawable paylogo_2; if no drawable has that name, getIdentifier
		// returns 0.
		logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayType)items.get(position)).type, 
				"drawable", activity.getPackageName()));
		text.setText(((PayType)items.get(position)).name);
		v.setOnClickListener(new PayTypeClickListener(this, position));//设置项的单击事件监听器
		return v;
	}
}
