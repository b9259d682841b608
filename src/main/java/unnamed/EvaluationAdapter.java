/*
 * Feeds the evaluation screen's picture upload items to a list view. Items of type 3 render as an
 * add button wired to AddPhotoClickListener; other items render as thumbnails with a progress
 * overlay and, after a failure, a retry icon. PhotoUploadTask and UploadFailedRunnable change an
 * item's progress and failState and call notifyDataSetChanged, which makes getView redraw these
 * rows from the current item state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * Replaced by the caller's list in the constructor; the adapter reads and exposes that same
     * list, so changes made through it show up after notifyDataSetChanged.
     */
    private ArrayList items = new ArrayList();

    final WeShopEvaluationView view;

    @Override
    public final Object getItem(int i)
    {
        return getItemAt(i);
    }

    public EvaluationAdapter(WeShopEvaluationView mainView, ArrayList arraylist)
    {
        super();
        view = mainView;
        items = arraylist;
        inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(mainView));
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    public final ArrayList getItems()
    {
        // Returns the backing list itself, not a copy.
        return items;
    }

    public final UploadPicItem getItemAt(int i)
    {
        return (UploadPicItem)items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position doubles as the item id.
        return (long)i;
    }

    @Override
    public final View getView(final int index, View convertView, ViewGroup parent)
    {
        UploadPicItem item = (UploadPicItem)items.get(index);
        if (item == null)
        {
            // A null entry returns the recycled view unchanged, which may itself be null.
            return convertView;
        }
        // Type 3 is the "add picture" button at the end of the list
        if (item.type == 3)
        {
            // Inflated anew on every call rather than reused from convertView.
            convertView = inflater.inflate(com.zenvevan.www.client1305663.R.layout.shop_evaluation_item_add, null);
            ImageView imageview = (ImageView)convertView.findViewById(com.zenvevan.www.client1305663.R.id.add);
            imageview.setImageResource(com.zenvevan.www.client1305663.R.drawable.icon_addupload);
            imageview.setOnClickListener(new AddPhotoClickListener(this));
            return convertView;
        }
        EvaluationPicViewHolder viewholder;
        // The add-button row is inflated without a tag. A recycled view is therefore reused only
        // if it carries a EvaluationPicViewHolder; otherwise a fresh picture row is inflated.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof EvaluationPicViewHolder))
        {
            viewholder = new EvaluationPicViewHolder(this);
            convertView = inflater.inflate(com.zenvevan.www.client1305663.R.layout.shop_evaluation_item, null);
            viewholder.avatar = (ImageView)convertView.findViewById(com.zenvevan.www.client1305663.R.id.avatar);
            viewholder.progressText = (TextView)convertView.findViewById(com.zenvevan.www.client1305663.R.id.progress);
            viewholder.maskView = convertView.findViewById(com.zenvevan.www.client1305663.R.id.mock);
            viewholder.failIcon = (ImageView)convertView.findViewById(com.zenvevan.www.client1305663.R.id.failicon);
            convertView.setTag(viewholder);
        } else
        {
            viewholder = (EvaluationPicViewHolder)convertView.getTag();
        }
        if (item.type == 1)
        {
            // Only type 1 items load an image from their path; for other types a recycled row
            // keeps whatever picture it showed before.
            WeShopEvaluationView.getActivity(view).imageLoader.display(WeShopEvaluationView.getActivity(view), (new StringBuilder()).append(item.path).toString(), viewholder.avatar, null, 0, 0, null, 5);
        }
        // Progress other than 100 shows the percentage and a mask covering the unfinished share:
        // avatar height 200 and progress 30 give 200 * 70 / 100 = 140 pixels, in integer
        // arithmetic.
        if (item.progress != 100)
        {
            viewholder.progressText.setVisibility(View.VISIBLE);
            viewholder.maskView.setVisibility(View.VISIBLE);
            viewholder.progressText.setText((new StringBuilder()).append(item.progress).append("%").toString());
            // A missing layout params object is caught here and only leaves the mask at its
            // previous height.
            try
            {
                viewholder.maskView.getLayoutParams().height = viewholder.avatar.getLayoutParams().height * (100 - item.progress) / 100;
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        } else
        {
            viewholder.progressText.setVisibility(View.GONE);
            viewholder.maskView.setVisibility(View.GONE);
        }
        // Any nonzero failState shows the fail icon, and tapping it restarts this index's upload
        // through DeletePhotoClickListener.
        if (item.failState != 0)
        {
            viewholder.failIcon.setVisibility(View.VISIBLE);
            viewholder.failIcon.setOnClickListener(new DeletePhotoClickListener(this, index));
            return convertView;
        } else
        {
            viewholder.failIcon.setVisibility(View.GONE);
            return convertView;
        }
    }
}
