/*
 * Starts BaseActivity for a result when the evaluation list's add button is tapped, passing a
 * cover info, a new fixed-type ActionItem and the selected pictures, with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPhotoClickListener
    implements android.view.View.OnClickListener
{

    private EvaluationAdapter adapter;

    AddPhotoClickListener(EvaluationAdapter evaluationadapter)
    {
        adapter = evaluationadapter;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.view), BaseActivity.class);
        ActionItem ec1 = new ActionItem();
        ec1.type = 0x30d47;
        // get(0) needs at least one cover info; with an empty list this throws
        // IndexOutOfBoundsException before any activity starts.
        intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(adapter.view).get(0));
        intent.putExtra("ActionItem", ec1);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.view));
        WeShopEvaluationView.getActivity(adapter.view).startActivityForResult(intent, 60234);
    }
}
