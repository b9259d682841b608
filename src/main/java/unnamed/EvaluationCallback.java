/*
 * Refresh hook that, whenever the callback fires, recomputes the evaluation view's
 * remaining-character count from the view's current input text.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

public final class EvaluationCallback implements RefreshCallback {
	
	private WeShopEvaluationView evaluationView;
	
	public EvaluationCallback(WeShopEvaluationView evaluationView) {
		super();
		this.evaluationView = evaluationView;
	}

	@Override
	public final void refresh() {
		WeShopEvaluationView.updateCount(evaluationView, WeShopEvaluationView.getInputText(evaluationView));
	}
}
