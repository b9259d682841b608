/*
 * Opens the options list screen from the footer grid's last cell. It passes isExtends as true, and
 * HideAccount is taken from the startup info through the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.OptionListActivity;
import com.zenvevan.www.client1305663.main;

final class OptionClickListener implements View.OnClickListener {
    private ItemGridAdapter adapter;

    OptionClickListener(ItemGridAdapter adapterHolder) {
        this.adapter = adapterHolder;
    }

    public final void onClick(View v) {

        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getStartupInfo(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent);
    }
}
