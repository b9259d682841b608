/*
 * Feeds a list of lg items into rows built from the listitem layout, each with an optional square
 * image, an HTML-rendered title and an optional summary and date, coloured by the module style.
 * The constructor fixes the image side once from moduleStyle.c. getView reuses rows tagged with a
 * ViewHolder, rebinds the item's fields on every call, and installs a touch listener for the
 * pressed colour and a click listener that opens the item's linked content.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.ContentActivityGroup;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.a;
import unnamed.ak;
import unnamed.kB;
import unnamed.kL;
import unnamed.lg;
import unnamed.lk;

class ModulePageLayout$TxtImageCItemAdapter extends BaseAdapter
{
    private LayoutInflater mInflater;
    /**
     * Backing list read by getCount, getItem and getView; the constructor stores the caller's list
     * itself, so later changes by the owner show up on the next bind.
     */
    private ArrayList mData;
	/**
	 * Side length given to both width and height of every row image; it is set once in the
	 * constructor and never changes afterwards.
	 */
	private int imageWidth=0;
   	final ModulePageLayout moduleLayout;
	
    Context context;
    lk moduleStyle;
    
    ModulePageLayout$TxtImageCItemAdapter(ModulePageLayout modulepagelayout, Context context1, ArrayList arraylist, lk modulestyle)
    {
                 super();
                 moduleLayout = modulepagelayout;
                 mData = arraylist;
                 context = context1;
                 // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
                 mInflater = (LayoutInflater)context1.getSystemService("layout_inflater");
                 moduleStyle = modulestyle;
                 // image size in dp chosen by the module style
                 switch (this.moduleStyle.c)
                   {
                   // Any c other than 1 or 2, including 3, falls through to the 96 case.
                   case 1:
                 	this.imageWidth = kB.a(this.context, 32.0F);
                 	break;
                   case 2:
                	   this.imageWidth = kB.a(this.context, 64.0F);
                     break;
                   case 3:
                   default:
                	   this.imageWidth = kB.a(this.context, 96.0F);
                     break;
                   }
    }

    public int getCount()
    {
        return mData.size();
    }

    public Object getItem(int i)
    {
        return mData.get(i);
    }

    public long getItemId(int i)
    {
        // The row position doubles as the id, so ids do not follow an item when the list changes.
        return (long)i;
    }

    public View getView(final int position, View convertView, ViewGroup viewgroup)
    {
    	
    	// Every element must be an lg; anything else throws ClassCastException here.
    	final lg item = (lg)mData.get(position);
        View view;
        final ModulePageLayout$TxtImageCItemAdapter$ViewHolder viewHolder;
        // Only views tagged with a holder are reused. The styling below runs only on first
        // inflation; a reused row has only its stripe colour reapplied for its new position.
        if (convertView != null && convertView.getTag() != null)
        {
        	viewHolder = (ModulePageLayout$TxtImageCItemAdapter$ViewHolder)convertView.getTag();
            view = convertView;
            // Only styles 8 and 9 stripe rows, so only they need recolouring on reuse; e.g. a row
            // built at position 0 with colorSchema.c and reused at position 3 gets colorSchema.d.
            if(moduleStyle.e == 8)
                view.setBackgroundColor(position % 2 == 0 ? moduleLayout.colorSchema.c : moduleLayout.colorSchema.d);
            else if(moduleStyle.e == 9)
                view.setBackgroundColor(position % 2 == 0 ? moduleLayout.colorSchema.a : moduleLayout.colorSchema.b);
        }else{
            view = mInflater.inflate(R.layout.listitem, null);
            viewHolder = new ModulePageLayout$TxtImageCItemAdapter$ViewHolder(this);
            viewHolder.title = (TextView)view.findViewById(R.id.title);
            viewHolder.imgview = (ImageView)view.findViewById(R.id.listicon);
            
            viewHolder.adddate = (TextView)view.findViewById(R.id.adddate);
            viewHolder.summary = (TextView)view.findViewById(R.id.summary);
            // The colour returned by setBGColor is used for all three text views below; for e of 8
            // or 9 a stripe colour is set after this call, so the stripe is the background left on
            // the row.
            int color = moduleLayout.setBGColor(view, moduleStyle.e);
            if(moduleStyle.e > 7)
            {
                if(moduleStyle.e == 8)
                {
                    if(position % 2 == 0)
                        view.setBackgroundColor(moduleLayout.colorSchema.c);
                    else
                        view.setBackgroundColor(moduleLayout.colorSchema.d);
                } else
                if(moduleStyle.e == 9)
                    if(position % 2 == 0)
                        view.setBackgroundColor(moduleLayout.colorSchema.a);
                    else
                        view.setBackgroundColor(moduleLayout.colorSchema.b);
            }
            viewHolder.title.setTextColor(color);
            viewHolder.summary.setTextColor(color);
            viewHolder.adddate.setTextColor(color);
            // With h of 1 the divider uses colorSchema.f, and any other non-zero h uses
            // colorSchema.e; a reused row keeps the divider it was given when it was built.
            if(moduleStyle.h != 0)
            {
                viewHolder.view = view.findViewById(R.id.dividerview);
                viewHolder.view.setVisibility(View.VISIBLE);
                if(moduleStyle.h == 1)
                    viewHolder.view.setBackgroundColor(moduleLayout.colorSchema.f);
                else
                    viewHolder.view.setBackgroundColor(moduleLayout.colorSchema.e);
            }
            view.setTag(viewHolder);
        }
        // 8 is View.GONE; the loading view is hidden on every bind, whether the row is fresh or
        // reused.
        view.findViewById(R.id.loading).setVisibility(8);
       
        
        // b must not be null because equals is called on it; an empty b hides the image, otherwise
        // the image is squared to imageWidth and passed with graybmp to the page's
        // imageDownloader.
        if(!item.b.equals(""))
        {
        	viewHolder.imgview.setVisibility(View.VISIBLE);
        	viewHolder.imgview.getLayoutParams().width = imageWidth;
        	viewHolder.imgview.getLayoutParams().height = imageWidth;
            moduleLayout.imageDownloader.a(context, a.a(context, item.b,imageWidth), viewHolder.imgview, moduleLayout.graybmp, 0, 0, null, 0);      	
        } else{
            viewHolder.imgview.setVisibility(View.GONE);
        }
        
        viewHolder.title.setVisibility(View.VISIBLE);
        viewHolder.title.setText(Html.fromHtml(item.a));
        // With a summary, the title's minimum is one line; without one, the title gets at least
        // two lines and the summary is removed from layout. A null date and an empty date are
        // handled the same way.
        if(item.f != null && !item.f.equals(""))
        {
            viewHolder.title.setMinLines(1);
            viewHolder.summary.setText(Html.fromHtml(item.f));
            viewHolder.summary.setVisibility(View.VISIBLE);
        } else{
            viewHolder.title.setMinLines(2);
            viewHolder.summary.setVisibility(View.GONE);
        }
        if(item.e != null && !item.e.equals(""))
        {
            viewHolder.adddate.setText(Html.fromHtml(item.e));
            viewHolder.adddate.setVisibility(View.VISIBLE);
        } else{
            viewHolder.adddate.setVisibility(View.GONE);
        }
        view.setClickable(true);
        // highlight while pressed, restore the style's background afterwards
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE: the pressed colour appears on
                // down, stays during moves, and is replaced on up or cancel.
                if(event.getAction() == 0)
                {
                	v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
                } else
                if(event.getAction() != 2)
                {
                    // With e of 0, the unpressed colour is skipped and only setBGColor runs.
                    if(moduleStyle.e != 0)
                    	v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
                    moduleLayout.setBGColor(v, moduleStyle.e);
                    if(moduleStyle.e > 7)
                    {
                        if(moduleStyle.e == 8)
                        {
                            if(position % 2 == 0)
                            	v.setBackgroundColor(moduleLayout.colorSchema.c);
                            else
                            	v.setBackgroundColor(moduleLayout.colorSchema.d);
                        } else
                        if(moduleStyle.e == 9)
                            if(position % 2 == 0)
                            	v.setBackgroundColor(moduleLayout.colorSchema.a);
                            else
                            	v.setBackgroundColor(moduleLayout.colorSchema.b);
                    }
                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives the tap.
                return false;
			}
        });
        
        view.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // A click does nothing when i is null or empty. The default is the first entry
                // whose i flag is true, or entry 0 if none is. More than one entry starts
                // ContentActivityGroup with the whole item as "mitem"; e.g. flags [false, true,
                // true] pick index 1, but with size 3 the activity is started instead.
                if(item.i != null && item.i.size() > 0)
                {
                    kL defSourceItem = (kL)item.i.get(0);
                    for(int index = 0; index<item.i.size(); index++)
                    {
                        if(((kL)item.i.get(index)).i)
                        {
                            defSourceItem = (kL)item.i.get(index);
                            break;
                        }
                    }
                    if(item.i.size() > 1)
                    {
                        Intent intent = new Intent(context, ContentActivityGroup.class);
                        intent.putExtra("mitem", item);
                        context.startActivity(intent);
                    } else
                    if(item.i.size() == 1 && defSourceItem != null)
                        ak.a(context, defSourceItem); 
                }
			}
        });
        return view;
    }
}
