/*
 * Launches one goods item's action, using the adapter's activity as context; the adapter creates a
 * fresh instance each time it binds a row.
 */
package unnamed;

import android.view.View;

final class GoodsItemClickListener implements View.OnClickListener {
	private GoodsAdapter adapter;
	private GoodsItem goods;

	GoodsItemClickListener(GoodsAdapter goodsAdapter, GoodsItem goodsitem) {
		this.adapter = goodsAdapter;
		this.goods = goodsitem;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.adapter.activity, this.goods.action, null);
	}
}
