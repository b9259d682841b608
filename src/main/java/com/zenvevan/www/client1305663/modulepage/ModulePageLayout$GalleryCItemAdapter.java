/*
 * Supplies the cells of the module galleries from a list of lg items. The constructor fixes one
 * image size for every cell: the width is the owner's screen width divided by a positive lk.a, and
 * the height follows an aspect ratio picked by lk.d. getView inflates or reuses a cell, sizes its
 * image, chooses the image URL and starts a download through the owner's imageDownloader. It then
 * shows or hides the caption by gallery type and the style's k flag.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.a;
import unnamed.lg;
import unnamed.lk;

class ModulePageLayout$GalleryCItemAdapter extends BaseAdapter {

    /**
     * Parameter i is stored as galleryType and matched against the GALLERYTYPE values in getView.
     */
    ModulePageLayout$GalleryCItemAdapter(ModulePageLayout modulepageLayout, Context context, ArrayList mData, int i, lk lk){
        super();
        this.owner = modulepageLayout;
        this.mData = mData;
        this.context = context;
        this.mInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
        this.moduleStyle =  lk;
        // A positive lk.a divides the screen width with integer division (720 and 3 give 240);
        // zero or less keeps the full width.
        if (lk.a > 0){
            this.imageWidth = (modulepageLayout.screenWidth / lk.a);
        }else{
            this.imageWidth = modulepageLayout.screenWidth;
        }

        // image aspect ratio chosen by the module style
        switch (lk.d)
        {
            case 0:
            case 5:
                // 1000/1618 approximates the golden ratio. A width of 240 gives 240000/1618 =
                // 148.3, truncated to 148.
                this.imageHeight = (this.imageWidth * 1000 / 1618);
                break;
            case 1:
                this.imageHeight = this.imageWidth;
                break;
            case 2:
                this.imageHeight = (this.imageWidth * 3 / 4);
                break;
            case 3:
                this.imageHeight = (this.imageWidth / 2);
                break;
            case 4:
                this.imageHeight = (this.imageWidth * 9 / 16);
                break;
            case 6:
                this.imageHeight = (this.imageWidth / 6);
                break;
            case 7:
                this.imageHeight = (this.imageWidth / 3);
                break;
            // Style codes outside 0 to 7 fall back to 4:3, the same as case 2.
            default:
                this.imageHeight = (this.imageWidth * 3 / 4);
                break;
        }
        this.galleryType = i;
    }

    public int getCount()
    {
        // Count and items come straight from the mData list passed to the constructor; an empty
        // list yields an empty gallery.
        return mData.size();
    }

    public Object getItem(int i)
    {
        return mData.get(i);
    }

    public long getItemId(int i)
    {
        // The position doubles as the id.
        return i;
    }

    /**
     * Both sizes are set only in the constructor, so these getters return fixed values.
     */
    public int getImageWidth()
    {
        return imageWidth;
    }

    public int getImageHeight()
    {
        return imageHeight;
    }

    public View getView(int i, View view1, ViewGroup viewgroup)
    {
        lg item = (lg)mData.get(i);
        final ModulePageLayout$GalleryCItemAdapter$ViewHolder holder;
        View view;
        String imageUrl;
        // A new cell is built only when no view is recycled, so image size and type-based caption
        // visibility are set once here, not on reuse.
        if(view1 == null)
        {
            holder = new ModulePageLayout$GalleryCItemAdapter$ViewHolder(this);
            // Inflating with a null parent drops any layout params the XML root would get from a
            // parent.
            view = mInflater.inflate(R.layout.moduleitem_gallery, null);
            holder.image = (ImageView)view.findViewById(R.id.image);
            holder.image.getLayoutParams().width = imageWidth;
            holder.image.getLayoutParams().height = imageHeight;
            holder.text = (TextView)view.findViewById(R.id.text);
            // Types 0, 1 and 3 show the caption at image width unless k is set, and type 2 hides
            // it. Any other value keeps the layout's own visibility.
            switch (galleryType)
            {
                case 0:
                case 1:
                case 3:
                    if(!moduleStyle.k)
                    {
                        holder.text.setVisibility(View.VISIBLE);
                        holder.text.getLayoutParams().width = imageWidth;
                    } else
                    {
                        holder.text.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    holder.text.setVisibility(View.GONE);
                    break;
            }
            // The holder is stored in the view's tag so the reuse branch can recover it.
            view.setTag(holder);
        } else{
            holder = (ModulePageLayout$GalleryCItemAdapter$ViewHolder)view1.getTag();
            view = view1;
        }

        // without an own image, fall back to the image of the linked content
        if(item.g.a == 2 && item.g.c != null && item.b.equals("")) {
            // The fallback applies only when b is empty, g.a is 2 and g.c exists. The URL c.h.c is
            // used when h is present, otherwise c.b, and an empty choice leaves no URL.
            imageUrl = "";
            if (item.g.c.h != null){
                if (!item.g.c.h.c.equals(""))
                    imageUrl = item.g.c.h.c;
            }else{
                if (!item.g.c.b.equals(""))
                    imageUrl = item.g.c.b;
            }
        }else{
            // Otherwise the item's own URL b is used, even when empty.
            imageUrl = item.b;
        }

        // An empty URL skips the download, so the image view keeps whatever it last showed.
        // Otherwise the URL is passed with the cell size through a.a, with owner.graybmp given
        // alongside.
        if(!imageUrl.equals(""))
            owner.imageDownloader.a(context, a.a(context, imageUrl, imageWidth, imageHeight), holder.image, owner.graybmp, 0, 0, null, 0);


        // Caption text is set on each bind only for types 0 and 1 with k unset. An item with an
        // empty title hides its caption, and type 3 gets no text here.
        if(galleryType <= 1 && !moduleStyle.k)
            if(!item.a.equals(""))
            {
                holder.text.setVisibility(View.VISIBLE);
                // Html.fromHtml renders tags in the title as formatting instead of showing them
                // literally.
                holder.text.setText(Html.fromHtml(item.a));
            } else
            {
                holder.text.setVisibility(View.GONE);
            }
        return view;
    }

    private LayoutInflater mInflater;
    private ArrayList mData;
    private Context context;
    private int imageWidth;
    private int imageHeight;
    private lk moduleStyle;
    /**
     * These are the codes for galleryType: 0 normal, 1 auto, 2 dot, 3 new.
     */
    public static final int GALLERYTYPE_NORMAL = 0;
    public static final int GALLERYTYPE_DOT = 2;
    public static final int GALLERYTYPE_NEW = 3;

    public static final int GALLERYTYPE_AUTO = 1;
    private int galleryType;
   private final ModulePageLayout owner;
}
