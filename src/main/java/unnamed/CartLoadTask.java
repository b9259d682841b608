package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopCartView;

/**
 * Loads the cart. It shows the cart on success and otherwise shows the server's status message in
 * a dialog.
 */
public final class CartLoadTask implements Runnable {
	/** 外部类引用 **/
	private WeShopCartView cartView;

	public CartLoadTask(WeShopCartView view) {
		
		this.cartView = view;
	}

	@Override
	public final void run() {
		try {
			CartResult result = ImageLoader.loadCart(WeShopCartView.getActivity(cartView));
			if (result.status.success) {
				WeShopCartView.setCartResult(cartView, result);
				WeShopCartView.showCart(cartView);// 将商品信息列表显示到UI上
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						WeShopCartView.getActivity(cartView));
				builder.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.close,
								new DismissDialogListener(this)).show();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
