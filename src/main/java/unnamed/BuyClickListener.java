/*
 * Handles the buy button on the detail page: when a required sku or sub-sku choice is missing, it
 * either warns with a toast or opens the parameter container, and otherwise it builds an order
 * query and launches it through ActionLauncher. The page's expanded flag picks the route: when it
 * is true the code opens the container, and SlideAnimationTask flips the flag when its slide ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener
{
	private WeShopDetailPageView page;
	
	public BuyClickListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(View buyImage)
	{
		// A selection index of -1 means nothing is chosen, so either level that is required but
		// unselected blocks the order.
		if( ( WeShopDetailPageView.getGoodsInfo(page).detail.hasSku && WeShopDetailPageView.getSelectedSkuIndex(page) == -1 ) ||
			( WeShopDetailPageView.getGoodsInfo(page).detail.hasSubSku && WeShopDetailPageView.getSelectedSubSkuIndex(page) == -1 ))
		{
			if(!WeShopDetailPageView.getExpanded(page))
			{
				Toast.makeText(WeShopDetailPageView.getActivity(page), WeShopDetailPageView.getActivity(page).getResources().getString(R.string.selectsku), Toast.LENGTH_SHORT).show();
			}
			else
			{
				// The container is made visible before the slide starts so the animated offsets
				// can be seen. Step 15 is positive, so SlideAnimationTask also plays its rebound.
				WeShopDetailPageView.getParamContainer(page).setVisibility(View.VISIBLE);
				
				// Rotate the image
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { WeShopDetailPageView.getExpandImage(page).setRotation(180.0f); }
				
				// Slide down from top
				new SlideAnimationTask(page).execute(new Integer[]{Math.abs(WeShopDetailPageView.getParamContainer(page).getHeight()), 15});
			}
		}
		else if( !WeShopDetailPageView.getGoodsInfo(page).detail.hasSku &&
				 !WeShopDetailPageView.getGoodsInfo(page).detail.hasSubSku &&
				  WeShopDetailPageView.getExpanded(page))
		{
			// Goods with no sku at all still open the container first while the flag is true, so
			// the order is launched only once the flag is false.
			WeShopDetailPageView.getParamContainer(page).setVisibility(View.VISIBLE);
			
			// Rotate the image
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { WeShopDetailPageView.getExpandImage(page).setRotation(180.0f); }

			// Slide down from top
			new SlideAnimationTask(page).execute(new Integer[]{Math.abs(WeShopDetailPageView.getParamContainer(page).getHeight()), 15});
		}
		else
		{
			// The query starts with "?" and becomes the action parameter; BuyCount is read from
			// the page's range view.
			String orderQuery = "?ItemID="   + WeShopDetailPageView.getGoodsId(page) + 
					"&SkuID="   + WeShopDetailPageView.getLastLoadTime(page) +
					"&BuyCount=" + WeShopDetailPageView.getRangeView(page).getValue();
			ActionItem actionItem = new ActionItem();
			actionItem.type = 230;
			actionItem.actionParam = orderQuery;
			ActionLauncher.launch(WeShopDetailPageView.getActivity(page), actionItem, null);
		}				
	}
}
