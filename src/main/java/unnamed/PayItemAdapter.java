/*
 * Feeds the payment choices in the activity's payItems list to a list view, one row per PayItem.
 * It keeps a reference to that same list, so getCount and getView read whatever the list holds at
 * call time. Each row shows a drawable chosen by pay type next to the label, and carries a
 * PayItemClickListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.WeShopPayActivity;

import java.util.ArrayList;

final public class PayItemAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	ArrayList items;
    Context context;
    private LayoutInflater inflater;
    
    public PayItemAdapter(WeShopPayActivity activity,final Context context) {
    	
    	this.activity = activity;
    	
        items = this.activity.payItems;
        this.context = context;

        inflater = (LayoutInflater)this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A new row is inflated on every call, so convertView is not reused and each row gets a
        // fresh listener.
        View con = inflater.inflate(R.layout.paylistitem, null);
        ImageView iv = (ImageView) con.findViewById(R.id.listicon);
        TextView tv = (TextView) con.findViewById(R.id.name);
        // The icon is looked up by name at run time: payType 2 loads drawable paylogo_2 from the
        // app package.
        iv.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayItem)items.get(position)).payType, "drawable", this.activity.getPackageName()));
        tv.setText(((PayItem)items.get(position)).label);
        con.setOnClickListener(new PayItemClickListener(this, position));
        return con;
    }
}
