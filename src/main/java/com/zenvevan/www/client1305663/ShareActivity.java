/*
 * Presents a grid of share targets for a title, image URL and description passed in the intent.
 * onCreate builds the ShareItem list, binds ShareGridAdapter and ShareItemClickListener, then
 * reads the extras. The listener and other classes reach the activity's state through the static
 * accessors, which also hold the loading flag, the progress dialog and the ApiFormInfo helper. A
 * touch released on an area no view handles closes the screen.
 */
package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ApiFormInfo;
import unnamed.EmptyClickListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

public class ShareActivity extends Activity {
	private GridView			shareGrid;
	
	private ProgressDialog		progressDialog;
	
	private ApiFormInfo			shareHelper;
	/**
	 * Starts false and is changed only through setLoading and read through isLoading.
	 */
	private boolean 			loading = false;
	private String 				description;
	private String 				title;
	private String 				imageUrl;	
	private List				shareItems;
    
    private Handler				handler = new Handler();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		setContentView(R.layout.share);
		shareGrid = (GridView)findViewById(R.id.shareGridView);
		shareItems = new ArrayList();
		// The two WeChat entries, ids 1 and 2, appear only when MyApplication.wxApi exists, so the
		// grid holds either two or four items.
		if(MyApplication.wxApi != null) {
			ShareItem shareItem = new ShareItem(
					this,
					Integer.valueOf(R.drawable.button_icon_weixin), 
					this.getString(R.string.weixin), 
					1);
			shareItems.add(shareItem); 
			shareItem = new ShareItem(
					this,
					Integer.valueOf(R.drawable.button_icon_pyq), 
					this.getString(R.string.pyq), 
					2);
			shareItems.add(shareItem); 
		}
		{
			// The Sina and Tencent Weibo entries are always added, with ids 3 and 4, so these ids
			// stay fixed whether or not the WeChat entries exist.
			ShareItem shareItem = new ShareItem(
					this,
					Integer.valueOf(R.drawable.button_icon_sina_weibo), 
					this.getString(R.string.sinaweibo), 
					3);
			shareItems.add(shareItem);
		}
		{
			ShareItem shareItem = new ShareItem(
					this,
					Integer.valueOf(R.drawable.button_icon_tecent_weibo), 
					this.getString(R.string.tecentweibo), 
					4);
			shareItems.add(shareItem);
		}
		ShareGridAdapter sga = new ShareGridAdapter(this, this, shareItems);
		shareGrid.setAdapter(sga);
		ShareItemClickListener sicl = new ShareItemClickListener(this);  
		shareGrid.setOnItemClickListener(sicl);
    	Intent intent = getIntent();
		Bundle extras = intent.getExtras(); 		
		// A missing key becomes an empty string rather than null; getExtras() itself must be
		// non-null here.
		title = extras.containsKey("Title") ? extras.getString("Title"):"";
		imageUrl = extras.containsKey("ImageURL") ? extras.getString("ImageURL"):"";
		description = extras.containsKey("Description") ? extras.getString("Description"):"";
		actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
	}
	public static void showMessageDialog(ShareActivity activity, Context context,String message) {

		// The dialog uses the given context, while the close button's EmptyClickListener is built
		// from the activity.
		new AlertDialog.Builder(context)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)          
		.setMessage(message)
		.setNegativeButton(R.string.close, new EmptyClickListener(activity))
		.show();		
	}
	public static ProgressDialog setProgressDialog(ShareActivity activity, ProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
		return progressDialog;
	}
	public static ApiFormInfo setShareHelper(ShareActivity activity, ApiFormInfo shareHelper) {
		activity.shareHelper = shareHelper;
		return shareHelper;
	}
	public static List getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}
	public static boolean setLoading(ShareActivity activity,boolean loading) {
		activity.loading = loading;
		return loading;
	}	
	public static String getTitle(ShareActivity activity) {
		return activity.title;
	}		
	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}	
	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}
	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}	
	public static boolean isLoading(ShareActivity activity) {
		return activity.loading;
	}	
	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}		
	public static ApiFormInfo getShareHelper(ShareActivity activity) {
		return activity.shareHelper;
	}
	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}

	/**
	 * Set from the intent in onCreate and read only through getActionItem.
	 */
	private ActionItem actionItem;
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Activity.onTouchEvent only receives touches that no view consumed, so lifting a finger
		// outside the grid finishes the activity; returning true marks every such event as
		// handled.
		if (event.getAction() == MotionEvent.ACTION_UP){
			//点击空白处销毁当面Activity
			this.finish();
		}
		return true;	
	}	
}
