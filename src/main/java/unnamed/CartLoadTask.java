/*
 * Fetches the cart and, when the status reports success, stores the result on the cart view and
 * asks it to show the cart. A failure status, or any exception thrown on the way, instead posts a
 * prompt dialog to the view's handler, showing the server message or the exception text with a
 * close button.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopCartView;

public final class CartLoadTask implements Runnable {
	/** 外部类引用 **/
	private WeShopCartView cartView;

	public CartLoadTask(WeShopCartView view) {
		
		this.cartView = view;
	}

	@Override
	public final void run() {
		try {
			CartResult result = AppHelper.fetchCart(WeShopCartView.getActivity(cartView));
			if (result.status.success) {
				WeShopCartView.setCartResult(cartView, result);
				WeShopCartView.showCart(cartView);// 将商品信息列表显示到UI上
			} else {
				// The message is copied into a final local so the posted Runnable can still use it
				// after run has returned.
				final String message = result.status.message;
				// This runs on a worker thread, so the dialog is built on the UI thread through the
				// view's handler.
				WeShopCartView.getHandler(cartView).post(new Runnable() {
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								WeShopCartView.getActivity(cartView));
						builder.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(message)
								.setNeutralButton(R.string.close,
										new DismissDialogListener(CartLoadTask.this)).show();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The user sees e.toString(), that is, the exception class name followed by its
			// message when it has one.
			final String errorMessage = e.toString();
			WeShopCartView.getHandler(cartView).post(new Runnable() {
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							WeShopCartView.getActivity(cartView));
					builder.setIcon(R.drawable.icon32x32)
							.setTitle(R.string.prompt)
							.setMessage(errorMessage)
							.setNeutralButton(R.string.close,
									new DismissDialogListener(CartLoadTask.this)).show();
				}
			});
		}
	}
}
