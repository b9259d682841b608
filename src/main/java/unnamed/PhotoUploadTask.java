/*
 * Uploads one evaluation picture in the background and tracks its state on the adapter item at the
 * given position. The constructor resets that item to no failure and progress 0; the background
 * step sends the picture to the upload endpoint and stores the wrapped reply in the view's picture
 * list. On an exception it posts UploadFailedRunnable to the view's handler instead, and
 * onPostExecute sets progress 100.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask
{

    final WeShopEvaluationView view;
    int position;

    @Override
    protected final Object doInBackground(Object params[])
    {
        return uploadImage();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        // The result is not checked, so this also runs after a failed upload; failState is not
        // changed here.
        WeShopEvaluationView.getAdapter(view).getItemAt(position).progress = 100;
        WeShopEvaluationView.getAdapter(view).notifyDataSetChanged();
    }

    /**
     * It calls notifyDataSetChanged, so it is created on the UI thread, as
     * DeletePhotoClickListener does; the position fixed here is used for every later lookup.
     */
    public PhotoUploadTask(WeShopEvaluationView view, int position)
    {
        super();
        this.view = view;
        this.position = position;
        WeShopEvaluationView.getAdapter(view).getItemAt(position).failState = 0;
        WeShopEvaluationView.getAdapter(view).getItemAt(position).progress = 0;
        WeShopEvaluationView.getAdapter(view).notifyDataSetChanged();
    }

    private PictureUploadResult uploadImage()
    {
        try
        {
            byte bytes[] = null;

            // Only type 1 items are read from disk and compressed; for any other type bytes stays
            // null and goes into UploadFile as it is.
            if (WeShopEvaluationView.getAdapter(view).getItemAt(position).type == 1)
            {
                bytes = DensityUtil.compressBitmap(BitmapFactory.decodeFile(WeShopEvaluationView.getLocalPath(view, WeShopEvaluationView.getAdapter(view).getItemAt(position).path)), false);
            }

            UploadFile files[] = new UploadFile[1];
            files[0] = new UploadFile("Camera.jpg", bytes, (new StringBuilder()).append(WeShopEvaluationView.getAdapter(view).getItemAt(position).path).toString(), "image/jpeg");

            // The server reply is wrapped in a PictureUploadResult and added to the view's task list
            // before it is returned.
            PictureUploadResult cache = new PictureUploadResult(HttpClient.uploadFiles(
                    WeShopEvaluationView.getActivity(view), (new StringBuilder()).append(ServerConfig.baseUrl(WeShopEvaluationView.getActivity(view), "")).append("/api/PicUpload.")
                            .append(ServerConfig.pageExt).toString(),
                            (new StringBuilder()).append("itemId=0&picType=2").append(ServerConfig.commonParams(WeShopEvaluationView.getActivity(view)))
                            .toString(), files, WeShopEvaluationView.getHandler(view), WeShopEvaluationView.getAdapter(view),
                            WeShopEvaluationView.getAdapter(view).getItemAt(position)));

            WeShopEvaluationView.getPicList(view).add(cache);
            return cache;
        }
        catch (Exception exception)
        {
            // Any exception falls through to the failure report below; the success path has
            // already returned.
            exception.printStackTrace();
        }
        WeShopEvaluationView.getHandler(view).post(new UploadFailedRunnable(this));
        return null;
    }
}
