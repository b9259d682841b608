/*
 * Click handler that switches the detail page to tab 2, in the same way as the first and second
 * tab listeners.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ThirdTabClickListener implements View.OnClickListener
{
    private WeShopDetailPageView page;
    
    public ThirdTabClickListener(WeShopDetailPageView page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) { page.setTab(2); }
}
