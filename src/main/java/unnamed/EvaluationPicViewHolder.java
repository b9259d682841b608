/*
 * Holds the views of one picture cell for EvaluationAdapter: the picture, a failure icon, a mask
 * and progress text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class EvaluationPicViewHolder
{

    public ImageView avatar;
    public ImageView failIcon;
    public View maskView;
    public TextView progressText;

    EvaluationPicViewHolder(EvaluationAdapter evaluationadapter)
    {
    }
}
