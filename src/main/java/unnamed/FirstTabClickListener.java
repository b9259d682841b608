/*
 * Click handler that switches the detail page to tab 0; the second and third tab listeners do the
 * same for tabs 1 and 2.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener
{
    private WeShopDetailPageView page;
    
    public FirstTabClickListener(WeShopDetailPageView page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) { page.setTab(0); }
}
