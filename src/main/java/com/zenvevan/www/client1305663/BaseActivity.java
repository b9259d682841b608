/*
 * Hosts one content screen inside a sliding panel: contentLayout lies over a hidden leftLayout,
 * and the header holds a title, a back button, a menu button and an optional horizontal strip of
 * sub-tabs. onCreate reads an ActionItem or an InnerItem from the launching Intent. It then either
 * builds the tab strip, whose selection calls selectSubTab, or opens the item directly.
 * openActionItem picks what to show from moduleId, type and style. It adds a view built from
 * Intent extras, starts a load task that fills mainView, or launches another activity or system
 * intent. Lifecycle, key, result and menu callbacks forward to optional listeners set through the
 * setters. Touch events flow through onTouch into a GestureDetector, whose onScroll moves both
 * panels through applyContentOffset; releasing with the content shifted by the full left-panel
 * width finishes the activity.
 */
package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.zenvevan.www.client1305663.component.LayoutRelative;
import com.zenvevan.www.client1305663.view.ActionView;
import com.zenvevan.www.client1305663.view.BaseMenuBar;
import com.zenvevan.www.client1305663.view.CListFullView;
import com.zenvevan.www.client1305663.view.CListGalleryView;
import com.zenvevan.www.client1305663.view.CListGridImgTxtView;
import com.zenvevan.www.client1305663.view.CListGridView;
import com.zenvevan.www.client1305663.view.CListMapView;
import com.zenvevan.www.client1305663.view.CListView;
import com.zenvevan.www.client1305663.view.CShakeView;
import com.zenvevan.www.client1305663.view.CommodityDetailPageView;
import com.zenvevan.www.client1305663.view.ContentShowView;
import com.zenvevan.www.client1305663.view.InnerWebView;
import com.zenvevan.www.client1305663.view.ModulePageView;
import com.zenvevan.www.client1305663.view.PersonDetailPageView;
import com.zenvevan.www.client1305663.view.WeShopAlbumCoverView;
import com.zenvevan.www.client1305663.view.WeShopAlbumView;
import com.zenvevan.www.client1305663.view.WeShopCartView;
import com.zenvevan.www.client1305663.view.WeShopCommentListView;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;
import com.zenvevan.www.client1305663.view.WeShopFinishView;
import com.zenvevan.www.client1305663.view.WeShopLoginView;
import com.zenvevan.www.client1305663.view.WeShopLogisticView;
import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;
import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;
import com.zenvevan.www.client1305663.view.WeShopMyOrderView;
import com.zenvevan.www.client1305663.view.WeShopOrderCartView;
import com.zenvevan.www.client1305663.view.WeShopOrderDetailPage;
import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;
import com.zenvevan.www.client1305663.view.WeShopPictureWallView;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressDetailView;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;
import com.zenvevan.www.client1305663.view.WeShopSelectCityView;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadApiFormTask;
import unnamed.LoadListViewTask;
import unnamed.LoadModulePageTask;
import unnamed.LoadHtmlPageTask;
import unnamed.LoadReceiverAddressTask;
import unnamed.CommentPageLoadTask;
import unnamed.ShopItemLoadTask;
import unnamed.MessageHistoryLoadTask;
import unnamed.LastMessageLoadTask;
import unnamed.OrderCartLoadTask;
import unnamed.OrderDetailLoadTask;
import unnamed.MyOrderLoadTask;
import unnamed.LogisticLoadTask;
import unnamed.AppHelper;
import unnamed.PauseListener;
import unnamed.ControlListener;
import unnamed.ExitListener;
import unnamed.LoadCallback;
import unnamed.RestoreStateListener;
import unnamed.RefreshCallback;
import unnamed.SaveStateCallback;
import unnamed.StopListener;
import unnamed.StepProgressTask;
import unnamed.SubTabItemView;
import unnamed.WeShopConfirmTask;
import unnamed.CartLaunchTask;
import unnamed.BaseTouchListener;
import unnamed.BaseDialogDismissListener;
import unnamed.BaseHideRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishClickListener;
import unnamed.ShowMenuClickListener;
import unnamed.ShowMenuTouchListener;
import unnamed.SubMenuTabClickListener;
import unnamed.ChannelTabClickListener;
import unnamed.EmptyDialogListener;
import unnamed.ResultHandler;
import unnamed.ContentMenuHolder;
import unnamed.DestroyCallback;
import unnamed.KeyListener;
import unnamed.DensityUtil;
import unnamed.CachedImageLoader;
import unnamed.PageTemplate;
import unnamed.ActionItem;
import unnamed.ApiFormInfo;
import unnamed.HtmlPageInfo;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.ModuleItem;
import unnamed.CityListInfo;
import unnamed.CommentInfo;
import unnamed.CoverInfo;
import unnamed.PictureListInfo;
import unnamed.LastMessageInfo;
import unnamed.ContentItem;
import unnamed.PrefsHelper;
import unnamed.WeChatShareTask;
import unnamed.OrderDetailData;
import unnamed.WsOrderInfo;
import unnamed.CartResult;
import unnamed.LogisticInfo;
import unnamed.MessageInfo;
import unnamed.OrderListPage;
import unnamed.ReceiverInfo;
import unnamed.ReceiverList;
import unnamed.GoodsInfo;
import unnamed.OrderCartConfirmInfo;

public class BaseActivity extends Activity implements View.OnTouchListener, GestureDetector.OnGestureListener {
	/**
	 * Container for the current screen; openActionItem empties it before adding a new view, and
	 * its touches reach onTouch and BaseTouchListener.
	 */
	public LayoutRelative mainView;
	/**
	 * Sliding panel whose leftMargin is the horizontal shift of the content: 0 is at rest,
	 * positive is shifted right, exposing leftLayout.
	 */
	private RelativeLayout contentLayout;
	/**
	 * Panel parked off the left edge by a negative leftMargin equal to its width, and moved by the
	 * same amounts as contentLayout.
	 */
	private RelativeLayout leftLayout;
	private RelativeLayout listHeader;
	public RelativeLayout tipLayout;
	public TextView titleView;
	public ImageView leftButton;
	public ImageView menuButton;
	public BaseMenuBar menuBar;
	
	public CachedImageLoader imageLoader;
	public DisplayMetrics displayMetrics;
	
	/**
	 * channelGroup and subMenuGroup come from innerItem; when subMenuGroup is non-null it supplies
	 * the tabs and channelGroup is not read.
	 */
	private ModuleItem channelGroup;
	private ContentItem subMenuGroup;
	/**
	 * The next four fields hold the payload last read from the Intent by openActionItem, so they
	 * change only when an open reads that extra.
	 */
	private PageTemplate moduleInfo;
	private ListInfo listInfo;
	private HtmlPageInfo htmlInfo;
	private ApiFormInfo apiFormInfo;
	private GoodsInfo shopItemInfo;
	private ActionItem actionItem;
	private InnerItem innerItem;
	
	private HorizontalScrollView subTabScroll;
	private LinearLayout subTabLayout;
	/**
	 * One view per tab, in the same order as the group's items, so an index selects both the view
	 * and its ActionItem.
	 */
	private SubTabItemView[] subTabViews;
	/**
	 * Index of the highlighted tab; selectSubTab reads it as the tab to un-highlight before
	 * storing the new index.
	 */
	private int selectedTab;
	
	/**
	 * Set true by onScroll when it runs while unlocked, reset by onDown; onTouch only settles the
	 * panel on ACTION_UP if a drag happened.
	 */
	private boolean isDragging = false;
	/**
	 * When true, onScroll moves nothing and onTouch skips the release handling, freezing the panel
	 * where it is.
	 */
	private boolean isDragLocked = false;
	/**
	 * Read from the Intent; when true, onCreate builds no tabs and opens no item, leaving mainView
	 * empty.
	 */
	private boolean isExtends;
	/**
	 * Set in onDown from the side the content sat on when the gesture began: 1 right, -1 left, 0
	 * at rest.
	 */
	private int dragDirection = 0;
	/**
	 * Per-event horizontal step computed by onScroll, after clamping, before it is applied.
	 */
	private int dragOffset = 0;	
	/**
	 * Each listener below is optional; while it is null the matching callback only does this
	 * class's own work.
	 */
	private SaveStateCallback saveStateListener;
	private RestoreStateListener restoreStateListener;
	private PauseListener pauseListener;
	private RefreshCallback resumeListener;
	private StopListener stopListener;
	private DestroyCallback destroyListener;
	private ContentMenuHolder optionsMenuListener;
	private LoadCallback refreshListener;
	/**
	 * Public, unlike the other listeners; setControlListener stores it, and nothing else in this
	 * class reads it.
	 */
	public ControlListener controlListener;
	private ResultHandler activityResultListener;
	private KeyListener keyListener;
	private ExitListener exitListener;
	public int screenWidth, screenHeight;
	
	/**
	 * Last view seen by onTouch.
	 */
	private View touchedView = null;
	private GestureDetector gestureDetector;
	
	/**
	 * Bound to the thread that creates the activity, the UI thread, so the tip-hiding runnable
	 * posted in onCreate runs there.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Static, so every instance shares it; each onCreate replaces it with a helper over the same
	 * preferences file.
	 */
	private static PrefsHelper prefsHelper;
	/**
	 * Bitmap copies of the app icon in its normal and 32x32 drawables, built once per onCreate.
	 */
	public Bitmap icon, icon32;
	private SharedPreferences sharedPrefs;
	/**
	 * Static entry that moves both panels of owner by offset pixels; positive values move them
	 * right.
	 */
	public static void shiftContent(BaseActivity owner, int offset) {
		owner.applyContentOffset(offset);
	}
	/**
	 * Sets the drag lock on owner and returns the value just stored.
	 */
	public static boolean setDragLocked(BaseActivity owner, boolean isLocked) {
		owner.isDragLocked = isLocked;
		return owner.isDragLocked;
	}
    /**
     * Sets up the window, reads the Intent, lays out the sliding panels and header, shows the
     * one-time tip, then fills mainView.
     */
    @Override 
    protected void onCreate(Bundle savedInstanceState) 
    { 
    	super.onCreate(savedInstanceState);  
    	
    	// Runs before any view work, so failures during the rest of setup already pass through
    	// this handler.
    	MyApplication.handlerUncaughtException.init(this);
    	// Android requires window features to be requested before setContentView, so this line
    	// must stay above the next.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.setContentView(R.layout.con_baseview); 
    	displayMetrics = this.getResources().getDisplayMetrics();
    	// Screen size in pixels, kept public for the views that receive this activity.
    	screenWidth = displayMetrics.widthPixels;
    	screenHeight = displayMetrics.heightPixels;
    	imageLoader = new CachedImageLoader(this);
    	
    	// Either extra may be absent and then reads as null; the branches at the end of onCreate
    	// check both.
    	actionItem = (ActionItem)this.getIntent().getSerializableExtra("ActionItem");     
    	innerItem = (InnerItem)this.getIntent().getSerializableExtra("InnerItem");
    	isExtends = this.getIntent().getBooleanExtra("isExtends", false);
    	
    	icon = DensityUtil.toBitmap(DensityUtil.toBitmapDrawable(getResources().getDrawable(R.drawable.icon)));
    	icon32 = DensityUtil.toBitmap(DensityUtil.toBitmapDrawable(getResources().getDrawable(R.drawable.icon32x32)));
    	 
		contentLayout = (RelativeLayout)this.findViewById(R.id.mainLayout);
		mainView = (LayoutRelative)this.findViewById(R.id.mainview);
		mainView.setBasetouch(true);
		
		
		//prefsHelper para recuperar dados armazenados
		sharedPrefs = getBaseContext().getSharedPreferences("com.zenvevan.www.client1305663_preferences", MODE_PRIVATE);
	    // Opens the same private preferences file each time, so the tip flag persists across
	    // launches.
	    prefsHelper = new PrefsHelper(sharedPrefs);
		
		leftLayout = (RelativeLayout)this.findViewById(R.id.leftLayout);
		listHeader = (RelativeLayout)this.findViewById(R.id.listHeader);
		menuBar = (BaseMenuBar)this.findViewById(R.id.menubar);
		titleView = (TextView)this.findViewById(R.id.title);
		leftButton = (ImageView)this.findViewById(R.id.btn_left);
		menuButton = (ImageView)this.findViewById(R.id.btn_menu);
		// Back arrow in the left header button; FinishClickListener is attached further down.
		leftButton.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
		
		leftLayout.setVisibility(View.VISIBLE);
		listHeader.setVisibility(View.VISIBLE);
		
		// Both panels send their touches to onTouch, the start of the drag handling.
		leftLayout.setOnTouchListener(this);
		mainView.setOnTouchListener(this);
		mainView.setOndispatchTouchEvent(new BaseTouchListener(this));
		
		
		
    	// The detector calls back into this activity; long press is disabled, so onLongPress is
    	// not fired and a held finger can still begin a scroll.
    	gestureDetector = new GestureDetector(this);
    	gestureDetector.setIsLongpressEnabled(false); 
    	DisplayMetrics dm= getResources().getDisplayMetrics();
    	RelativeLayout.LayoutParams layoutpara;
    	layoutpara  = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
    	// Pins the content width to the screen width so changing its margins slides it rather than
    	// resizing it.
    	layoutpara.width = dm.widthPixels;
    	contentLayout.setLayoutParams(layoutpara);
    	
    	layoutpara  = (RelativeLayout.LayoutParams)leftLayout.getLayoutParams();
    	// Parks leftLayout fully off screen: a fixed width of 240 px gives a leftMargin of -240.
    	layoutpara.leftMargin = -layoutpara.width;
    	leftLayout.setLayoutParams(layoutpara); 
    	 
    	// The tip shows until the "showtip" flag reads true; the flag is written at once, so later
    	// launches skip it.
    	if(!prefsHelper.getBoolean("showtip")){
    		tipLayout = (RelativeLayout)this.findViewById(R.id.tiplayout);
    		tipLayout.setVisibility(View.VISIBLE);
    		prefsHelper.putBoolean("showtip", true);
    		// The tip hides on its own after 2000 ms, or earlier when tapped through
    		// HideViewClickListener.
    		handler.postDelayed(new BaseHideRunnable(this), 2000);
    		tipLayout.setOnClickListener(new HideViewClickListener(this));
    	}
    	
    	leftButton.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
       	leftButton.setOnClickListener(new FinishClickListener(this));
       	
       	menuButton.setOnClickListener(new ShowMenuClickListener(this));
       
       	
       	// Touches on the header go to ShowMenuTouchListener instead of the drag handling.
       	listHeader.setOnTouchListener(new ShowMenuTouchListener(this));
    	 
		// Sub-tabs take precedence over a plain ActionItem; if neither is available mainView stays
		// empty.
		if(!isExtends){	
			if(innerItem != null && innerItem.hasSubTabs){
				 
		    	subTabScroll = (HorizontalScrollView)findViewById(R.id.subtabscrollview);
		    	subTabLayout = (LinearLayout)findViewById(R.id.subtabview);
		    	// The strip is hidden by default and shown only on this path.
		    	subTabScroll.setSmoothScrollingEnabled(true);
		    	subTabScroll.setVisibility(View.VISIBLE);
		    	
		    	subMenuGroup = innerItem.subMenuGroup;	
		    	channelGroup = innerItem.channelGroup;
		    	
		    	// Defaults to the first tab; if several items are marked current, the loop keeps
		    	// the last one.
		    	selectedTab = 0;
		    	
		    	if(subMenuGroup !=null){
		    		// Builds one tab per sub-menu item; the channel branch below mirrors this for
		    		// channelGroup.
		    		subTabViews = new SubTabItemView[subMenuGroup.items.size()];
			    	for(int i=0;i<subMenuGroup.items.size();i++){
			    		subTabViews[i] = new SubTabItemView(this,this);
			    		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			    		subTabViews[i].setLayoutParams(rp);
			    		// An empty name is replaced by the channel string and written back into
			    		// the item, so later reads see the replacement.
			    		if(((ActionItem)subMenuGroup.items.get(i)).name.equals(""))((ActionItem)subMenuGroup.items.get(i)).name = this.getResources().getString(R.string.channel);
			    		subTabViews[i].nameView.setText(((ActionItem)subMenuGroup.items.get(i)).name);
			    		// Current tab gets the highlight colour on text and indicator; every other
			    		// tab gets the plain colours.
			    		if(((ActionItem)subMenuGroup.items.get(i)).isCurrent){ 
			    			selectedTab = i;
			    			subTabViews[i].nameView.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
				    		subTabViews[i].selectIndicator.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
			    		}
			    		else{
				    		subTabViews[i].selectIndicator.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
				    		subTabViews[i].nameView.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
			    		}
			    		
			    		
			    		// Each tab's listener gets its own index. Sub-menu tabs use
			    		// SubMenuTabClickListener and channel tabs use ChannelTabClickListener.
			    		subTabViews[i].setOnClickListener(new SubMenuTabClickListener(this,i));
			    		subTabLayout.addView(subTabViews[i]);
			    	}	    		
		    	}
		    	else{
		    		// Taken when subMenuGroup is null; channelGroup must then be non-null, and it
		    		// is not checked.
		    		subTabViews = new SubTabItemView[channelGroup.items.size()];
			    	for(int i=0;i<channelGroup.items.size();i++){
			    		subTabViews[i] = new SubTabItemView(this,this);
			    		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			    		subTabViews[i].setLayoutParams(rp);
			    		if(((ActionItem)channelGroup.items.get(i)).name.equals(""))((ActionItem)channelGroup.items.get(i)).name = this.getResources().getString(R.string.channel);
			    		subTabViews[i].nameView.setText(((ActionItem)channelGroup.items.get(i)).name);
			    		if(((ActionItem)channelGroup.items.get(i)).isCurrent){ 
			    			selectedTab = i;
			    			subTabViews[i].nameView.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
				    		subTabViews[i].selectIndicator.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
			    		}
			    		else{
				    		subTabViews[i].selectIndicator.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
				    		subTabViews[i].nameView.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
			    		}
			    		// Channel tabs get the channel listener with their own index, as the
			    		// sub-menu tabs do above.
			    		subTabViews[i].setOnClickListener(new ChannelTabClickListener(this,i));
			    		subTabLayout.addView(subTabViews[i]);
			    	}	    		
		    	}
		    		
		    	 // Opens the selected tab with iscache false, so its screen is built from the
		    	 // Intent extras rather than by a load task.
		    	 this.selectSubTab(selectedTab,false);	
			}else if(actionItem != null){
				
				openActionItem(actionItem, false);			
			}  
		}
		 
  
        
    } 
	
	
	/**
	 * Moves the highlight from selectedTab to index, scrolls the strip toward it and opens that
	 * tab's ActionItem; index must lie inside subTabViews.
	 */
	public final void selectSubTab(final int index,boolean iscache){
		// Any open menu closes before the screen changes.
		this.menuBar.close();
   		int old_sel = selectedTab;
   		
   		int dist = 0;
   		// The scroll target is the selected tab's own left. Tabs at 0, 80 and 160 with index 2
   		// scroll to 160. Before the first layout every getLeft() is 0, so the call from onCreate
   		// scrolls to 0.
   		dist = subTabViews[index].getLeft();
   		subTabScroll.smoothScrollTo(dist, 0);
   		// Old tab is cleared before the new one is coloured, so selecting the tab already selected
   		// leaves it highlighted.
   		subTabViews[old_sel].selectIndicator.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
   		subTabViews[old_sel].nameView.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
   		subTabViews[index].nameView.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
   		subTabViews[index].selectIndicator.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
 		
   		selectedTab = index;   	
   		// The same group that built the tabs supplies the item, so the index maps to the same
   		// entry.
   		if(subMenuGroup!=null)
   			openActionItem((ActionItem)this.subMenuGroup.items.get(index),iscache );
   		else
   			openActionItem((ActionItem)this.channelGroup.items.get(index),iscache );
	}
	
	/**
	 * Replaces mainView's content with the screen for item. With iscache false the data comes from
	 * Intent extras; with iscache true, for types that have one, a load task is started with
	 * mainView and rp to add the view itself. Some types launch another activity or intent and add
	 * nothing.
	 */
	private void openActionItem(ActionItem item, boolean iscache){
		
		// Clears first, so mainView holds at most the one view added below.
		mainView.removeAllViews();
		// Every screen added here fills mainView.
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// A positive moduleId overrides type, so a module page is shown whatever type the item
		// has.
		if(item.moduleId > 0 ) {
			if(!iscache){
				moduleInfo = (PageTemplate)getIntent().getSerializableExtra("ModulePage"); 			
				ModulePageView layoutView = new ModulePageView(this);
				layoutView.setLayoutParams(rp);
				layoutView.init(this, item, moduleInfo );
				mainView.addView(layoutView);
			}
			else
				new LoadModulePageTask(this,item,null,-1,innerItem,mainView,rp).execute();
		}else{
			// Dispatch on type; a type not listed adds nothing, leaving mainView empty after the
			// clear above.
			switch(item.type){
			
			case 1:							
				if(!iscache){
					listInfo = (ListInfo)getIntent().getSerializableExtra("ListInfo"); 
					// Style picks the list layout; style 5, style 6 and any unlisted style all
					// give a plain CListView.
					switch(item.style){
					case 1:
						CListGridView glistview = new CListGridView(this);
						glistview.setLayoutParams(rp);
						glistview.init(this, item, listInfo);
						mainView.addView(glistview);
						break;
					case 2:
						CListGalleryView listview = new CListGalleryView(this);
						listview.setLayoutParams(rp);
						listview.init(this, item, listInfo); 
						mainView.addView(listview);
						break;
					case 3:
						CListGridImgTxtView gridtvlistview = new CListGridImgTxtView(this);
						gridtvlistview.setLayoutParams(rp);
						gridtvlistview.init(this, item, listInfo); 
						mainView.addView(gridtvlistview);
						break;	
					case 4:
						CListFullView fulllistview = new CListFullView(this);
						fulllistview.setLayoutParams(rp);
						fulllistview.init(this, item, listInfo); 
						mainView.addView(fulllistview);
						break;
					case 5:
					default:
						CListView timeview = new CListView(this);
						timeview.setLayoutParams(rp);
						timeview.init(this, item, listInfo); 
						mainView.addView(timeview);
						break;
					case 6:
						CListView simpleview = new CListView(this);
						simpleview.setLayoutParams(rp);
						simpleview.init(this, item, listInfo); 
						mainView.addView(simpleview);
						break;
					// Style 10 shows a map list only when the showMap string resource equals "1";
					// otherwise it falls back to a plain CListView.
					case 10:
						
						if(this.getString(R.string.showMap).equals("1")){
							CListMapView maplistview = new CListMapView(this);
							maplistview.setLayoutParams(rp);
							maplistview.init(this, listInfo);
							mainView.addView(maplistview);
							break;
						}
						else{
							CListView timeview2 = new CListView(this);
							timeview2.setLayoutParams(rp);
							timeview2.init(this, item, listInfo); 
							mainView.addView(timeview2);
							break;
						}
					// These four styles all show the shake screen, which takes no ListInfo.
					case 11:
					case 12:
					case 18:
					case 19:
						CShakeView shakeview = new CShakeView(this);
						shakeview.setLayoutParams(rp);
						shakeview.init(this, item);
						mainView.addView(shakeview);
						break;
					}
				}
				else{
					new LoadListViewTask(this,item,null,-1,innerItem,mainView,rp).execute();
				}
				break;
			case 2:
				// Read before the iscache test, so htmlInfo is refreshed from the Intent on both
				// paths.
				htmlInfo = (HtmlPageInfo)getIntent().getSerializableExtra("HtmlPageInfo"); 
				if(!iscache){
					switch(item.style){
					// Style 0 and any unlisted style give the same ContentShowView, with the
					// window resizing for the soft keyboard.
					case 0:
						
						getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
						ContentShowView cs = new ContentShowView(this);
						cs.setLayoutParams(rp);
						cs.init(this, item, htmlInfo );
						mainView.addView(cs);
						break;
					default:
						getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
						ContentShowView htmlView = new ContentShowView(this);
						htmlView.setLayoutParams(rp);
						htmlView.init(this, item, htmlInfo );
						mainView.addView(htmlView);
						break;
					case 2:
						CommodityDetailPageView commodityview = new CommodityDetailPageView(this);
						commodityview.setLayoutParams(rp);
						commodityview.init(this, item, htmlInfo );
						mainView.addView(commodityview);
						break;
					case 3:
						WeiboDetailPageView weiboview = new WeiboDetailPageView(this);
						weiboview.setLayoutParams(rp);
						weiboview.init(this, item, htmlInfo );
						mainView.addView(weiboview);
						break;
						
					case 301:
						PersonDetailPageView personview = new PersonDetailPageView(this);
						personview.setLayoutParams(rp);
						personview.init(this, item, htmlInfo );
						mainView.addView(personview);
						break;
					}
				}
				else{
					new LoadHtmlPageTask(this,item,null,-1,innerItem,mainView,rp).execute();
				}
				break;
			case 3:
				apiFormInfo = (ApiFormInfo)getIntent().getSerializableExtra("ApiFormShowList"); 
				// Share type defaults to 0 when the extra is absent, and reaches both the direct
				// view and the load task.
				int sharetype = getIntent().getIntExtra("ShareType",0);
				if(!iscache){
					ActionView apiFormView = new ActionView(this);
					apiFormView.setLayoutParams(rp);
					apiFormView.init(this, item, apiFormInfo, sharetype );
					mainView.addView(apiFormView);
				}
				else{
					new LoadApiFormTask(this,item,null,sharetype,-1,innerItem,mainView,rp).execute();
				}
				break; 
			case 10:					
				// The web page resizes for the soft keyboard; the {0} test below runs next.
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
				
				// post the html_url add username
				if(item.url.indexOf("{0}") >= 0){
					// Every {0} in the URL becomes the saved username, or an empty string if none
					// is saved; item.url is changed in place, so a second open finds no
					// placeholder.
					SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
					String userName = sp.getString("username", "");//返回用户名 
					item.url = item.url.replace("{0}", userName);
				}
				InnerWebView webview = new InnerWebView(this);
				webview.setLayoutParams(rp);
				webview.init(this, item);
				mainView.addView(webview);
				break;
			case 11:
				// Starts the image viewer with no extras; mainView stays empty.
				Intent photovIntent = new Intent(this, ImageViewerActivity.class);
				startActivity(photovIntent);
				break;
			case 14:
				// The package name is actionParam with its "&PackageID=" marker removed:
				// "&PackageID=com.example.app" gives "com.example.app".
				String packagename = item.actionParam.replace("&PackageID=", "");
				String classname = "";
								
				//search package name
				Intent mainIntent = new Intent(android.content.Intent.ACTION_MAIN, null);
				// Lists the launcher activities of installed apps and keeps the activity name of
				// the first one whose package matches.
				mainIntent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
				List<ResolveInfo> pkgAppsList;
				pkgAppsList = getPackageManager().queryIntentActivities( mainIntent, 0);	
				for(int i=0; i< pkgAppsList.size(); i++){
					AppHelper.log("CheckNewService",pkgAppsList.get(i).activityInfo.packageName);
					if(pkgAppsList.get(i).activityInfo.packageName.equals(packagename)){
						classname = pkgAppsList.get(i).activityInfo.name;
						break;
					}
				}
				
				// Package not found: show a ContentShowView with htmlInfo as stored by an earlier
				// type-2 open, or null if none ran.
				if(classname.equals("")){
					ContentShowView wView = new ContentShowView(this);
					wView.setLayoutParams(rp);
					wView.init(this, item, htmlInfo);
					mainView.addView(wView);
				}
				else{				
					// goto external application				
					Intent payment=new Intent();	
					// Launches the matched app's launcher activity by explicit package and class.
					payment.setClassName(packagename, classname);			
					startActivity(payment);
				}
				
				break;
			case 15:
				// Payment list screen receives the ActionItem under the "ActionItem" key.
				Intent payIntent = new Intent(this, PaylistActivity.class);			
				Bundle cBundle = new Bundle();
				cBundle.putSerializable("ActionItem", item);
				payIntent.putExtras(cBundle); 
				startActivity(payIntent); 
				break;
			case 100:
				// Dial intent with a tel: URI; it opens the dialer with the number filled in and
				// does not place the call.
				Uri localUri = Uri.parse("tel:"+item.url);
				Intent dialIntent = new Intent(Intent.ACTION_DIAL, localUri);
				startActivity(dialIntent);
				break;
			case 101:
			case 102:
				// Types 101 and 102 both hand the URL to whatever app handles ACTION_VIEW for it.
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
		        viewIntent.setData(Uri.parse(item.url));
		        startActivity(viewIntent);
				break;
				
			case 103:
				
				// Scanner screen receives the ActionItem the same way as the payment screen.
				Intent scanIntent = new Intent(this, CaptureActivity.class);			
				Bundle cBundle2 = new Bundle();
				cBundle2.putSerializable("ActionItem", item);
				scanIntent.putExtras(cBundle2); 
				startActivity(scanIntent); 
				
				break;
			case 104:
			case 105:
				// The warning dialog appears only when wxApi exists and reports WeChat missing; a
				// null wxApi goes straight to the share task.
				if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) { //没有安装微信
					new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.getString(R.string.msg_share_installwx))
					.setNegativeButton(R.string.close, new EmptyDialogListener(this)).show();
				} else { 
					// The last argument is true only for type 105, the one difference between the
					// two share types.
					new WeChatShareTask(item.image, item.url, item.description, item.name, item.type == 105).execute();
				}
				break;
			case 200001:
				WeShopLoginView weshoploginview = new WeShopLoginView(this);
				weshoploginview.setLayoutParams(rp);
				weshoploginview.init(this);
				mainView.addView(weshoploginview);
				break;
			case 202:
				if(!iscache){
					// Detail view is populated through bind rather than init.
					shopItemInfo = (GoodsInfo)getIntent().getSerializableExtra("WeShopItemInfo"); 
					WeShopDetailPageView weshopitemdetailpageview = new WeShopDetailPageView(this);
					weshopitemdetailpageview.setLayoutParams(rp);
					weshopitemdetailpageview.bind(this, item, shopItemInfo );
					mainView.addView(weshopitemdetailpageview);
				}
				else{
					new ShopItemLoadTask(this,item,-1,innerItem,mainView,rp).execute();
				}
				break;
			case 210:
				if(!iscache){
					ReceiverList rinfos = (ReceiverList)getIntent().getSerializableExtra("ReceiverInfo"); 
					WeShopReceiverAddressMgtView weshoprecvaddrmgtview = new WeShopReceiverAddressMgtView(this);
					weshoprecvaddrmgtview.setLayoutParams(rp);
					weshoprecvaddrmgtview.init(this,rinfos);
					mainView.addView(weshoprecvaddrmgtview);
				}
				else{
					new LoadReceiverAddressTask(this,item,-1,innerItem,mainView,rp).execute();
				}
				break;
			case 211:
			case 213:
				// Address add or edit screen; the flags default to false when absent, and with
				// iscache true nothing is added.
				if(!iscache){
					boolean isModify = getIntent().getBooleanExtra("IsModify", false);//返回是否修改
					boolean isFirst = getIntent().getBooleanExtra("IsFirst", false);//返回是否第一次
					ReceiverInfo receiver = (ReceiverInfo)getIntent().getSerializableExtra("ReceiverInfo");
					WeShopReceiverAddressAddView weshoprecvaddraddview = new WeShopReceiverAddressAddView(this);
					weshoprecvaddraddview.setLayoutParams(rp);
					weshoprecvaddraddview.init(this,isModify,isFirst,receiver);
					mainView.addView(weshoprecvaddraddview);	
				}
				break;				
			case 200002:
				PictureListInfo picinfos = (PictureListInfo)getIntent().getSerializableExtra("Pictures"); 
				WeShopPictureWallView weshoppicturewallview = new WeShopPictureWallView(this);
				weshoppicturewallview.setLayoutParams(rp);
				weshoppicturewallview.init(this,picinfos);
				mainView.addView(weshoppicturewallview);
				break;
				
			case 200003:
				// Counterpart id defaults to -1 and success to false when the extras are missing.
				long touid = getIntent().getLongExtra("toUID", -1L);//返回对方ID
				boolean buyOk = getIntent().getBooleanExtra("buyok", false);//返回是否成功
				WeShopFinishView weshopfinishview = new WeShopFinishView(this);
				weshopfinishview.setLayoutParams(rp);
				weshopfinishview.init(this,touid,buyOk);
				mainView.addView(weshopfinishview);
				break;
			case 200004:
				ReceiverInfo rinfos = (ReceiverInfo)getIntent().getSerializableExtra("ReceiverInfo"); 
				WeShopReceiverAddressDetailView weshoprecvaddrdetailview = new WeShopReceiverAddressDetailView(this);
				weshoprecvaddrdetailview.setLayoutParams(rp);
				weshoprecvaddrdetailview.init(this,rinfos);
				mainView.addView(weshoprecvaddrdetailview);
				break;
				
			case 200005:
				// getExtras returns null when the Intent carries no extras, and this line
				// dereferences it.
				Bundle extras = getIntent().getExtras();
				CityListInfo cityinfo= (CityListInfo) extras.getSerializable("cityListInfo");//返回城市列表
				// Level defaults to 0; a missing preCity list becomes an empty list so the view
				// always gets a non-null list.
				int level = getIntent().getIntExtra("level", 0);//返回层级数
				ArrayList pCities = getIntent().getParcelableArrayListExtra("preCity");//返回之前省份
				pCities = pCities==null?new ArrayList():pCities;
				WeShopSelectCityView weshopcityview = new WeShopSelectCityView(this);
				weshopcityview.setLayoutParams(rp);
				weshopcityview.init(this,cityinfo,level,pCities);
				mainView.addView(weshopcityview);
				break;
			case 200006:
				if(!iscache){
					// Album screens are built only on the non-cache path; with iscache true
					// nothing is added.
					ArrayList selectedPics = getIntent().getParcelableArrayListExtra("SelectedPics");//返回已选图片
					
					WeShopAlbumCoverView weshopalbumcoverview = new WeShopAlbumCoverView(this);
					weshopalbumcoverview.setLayoutParams(rp);
					weshopalbumcoverview.init(this, selectedPics);
					mainView.addView(weshopalbumcoverview);
				}
				break;
				
			case 200007:
				if(!iscache){
					CoverInfo coverinfos = (CoverInfo)getIntent().getSerializableExtra("CoverInfo"); 
					ArrayList pselect = getIntent().getParcelableArrayListExtra("SelectedPics");//返回已选图片
					
					WeShopAlbumView weshopalbumview = new WeShopAlbumView(this);
					weshopalbumview.setLayoutParams(rp);
					weshopalbumview.init(this,coverinfos,pselect);
					mainView.addView(weshopalbumview);
				}
				break;
			case 250:
				if(!iscache){
					CartResult cartlistinfo = (CartResult)getIntent().getSerializableExtra("ShopCartListInfo"); 			
					WeShopCartView weshopcartview = new WeShopCartView(this);
					weshopcartview.setLayoutParams(rp);
					weshopcartview.init(this,cartlistinfo);
					mainView.addView(weshopcartview);
				}
				else{
					new CartLaunchTask(this,item,-1,innerItem,mainView,rp).execute();
				}
				break;
			case 230:
				if(!iscache){
					WsOrderInfo orderinfo = (WsOrderInfo)getIntent().getSerializableExtra("WsOrderInfo"); 			
					WeShopOrderSubmitView weshopcartview = new WeShopOrderSubmitView(this);
					weshopcartview.setLayoutParams(rp);
					weshopcartview.init(this,orderinfo);
					mainView.addView(weshopcartview);
				}
				else{
					new WeShopConfirmTask(this, item,-1, innerItem, mainView, rp).execute();
				}
				break;	
			case 232:
				if(!iscache){
					OrderListPage order = (OrderListPage)getIntent().getSerializableExtra("Order");
					WeShopMyOrderView weshopmyorderview = new WeShopMyOrderView(this);
					weshopmyorderview.setLayoutParams(rp);
					weshopmyorderview.init(this,order);
					mainView.addView(weshopmyorderview);
				}
				else{
					new MyOrderLoadTask(this, item,-1, innerItem, mainView, rp).execute();
				}
				break;
			case 233:
				if(!iscache){
					LogisticInfo orderlogistic = (LogisticInfo)getIntent().getSerializableExtra("LogisticInfo");
					WeShopLogisticView weshoplogisticview = new WeShopLogisticView(this);
					weshoplogisticview.setLayoutParams(rp);
					weshoplogisticview.init(this, orderlogistic);
					mainView.addView(weshoplogisticview);
				}
				else{
					new LogisticLoadTask(this,item,-1,innerItem,mainView,rp).execute();
				}
				break;
			case 238:
				if(!iscache){
					OrderDetailData orderdatainfo = (OrderDetailData)getIntent().getSerializableExtra("OrderDetailInfo");
					WeShopOrderDetailPage weshoporderdetailpage = new WeShopOrderDetailPage(this);
					weshoporderdetailpage.setLayoutParams(rp);
					weshoporderdetailpage.init(this, orderdatainfo);
					mainView.addView(weshoporderdetailpage);
				}
				else{
					new OrderDetailLoadTask(this, item,-1, innerItem, mainView, rp).execute();
				}
				break;
			case 240:
			case 244:
			case 245:
				if(!iscache){
					MessageInfo msginfos = (MessageInfo)getIntent().getSerializableExtra("Message");
					WeShopMessageHistroyListView weshopmessagehistorylistview = new WeShopMessageHistroyListView(this);
					weshopmessagehistorylistview.setLayoutParams(rp);
					weshopmessagehistorylistview.init(this, msginfos,item);
					mainView.addView(weshopmessagehistorylistview);
				}
				else{
					new MessageHistoryLoadTask(this, item,-1, innerItem, mainView, rp).execute();
				}
				break;	
			case 241:
				if(!iscache){
					LastMessageInfo lastmsginfos = (LastMessageInfo)getIntent().getSerializableExtra("LastMsgItemInfo");
					WeShopMessageLastListView weshopmessagelastlistview = new WeShopMessageLastListView(this);
					weshopmessagelastlistview.setLayoutParams(rp);
					weshopmessagelastlistview.init(this, lastmsginfos);
					mainView.addView(weshopmessagelastlistview);
				}
				else{
					new LastMessageLoadTask(this, item,-1, innerItem, mainView, rp).execute();
				}
				break;
			case 220:
				if(!iscache){
					CommentInfo commentinfo = (CommentInfo)getIntent().getSerializableExtra("Comment");
					WeShopCommentListView weshopcommentlistview = new WeShopCommentListView(this);
					weshopcommentlistview.setLayoutParams(rp);
					weshopcommentlistview.init(this, item, commentinfo);
					mainView.addView(weshopcommentlistview);
				}
				else{
					new CommentPageLoadTask(this, item, -1, innerItem, mainView, rp).execute();
				}
				break;
			case 234:
				if(!iscache){
					WeShopEvaluationView weshopevaluationview = new WeShopEvaluationView(this);
					weshopevaluationview.setLayoutParams(rp);
					// The evaluation screen takes only the item's actionParam.
					weshopevaluationview.init(this, item.actionParam);
					mainView.addView(weshopevaluationview);
				}
				break;
			case 200008:
				if(!iscache){
					OrderCartConfirmInfo ordercartconfirminfo = (OrderCartConfirmInfo)getIntent().getSerializableExtra("WsOrderCartConfirmInfo"); 
					WeShopOrderCartView weshopordercartview = new WeShopOrderCartView(this);
					weshopordercartview.setLayoutParams(rp);
					weshopordercartview.init(this,ordercartconfirminfo);
					mainView.addView(weshopordercartview);
				}
				else{
					new OrderCartLoadTask(this,item,-1,innerItem,mainView,rp).execute();
				}
				break;
			}
		}
		 		
		
	}
	
	public final void showTitleAndList(String title,ArrayList list){
  		// A null title keeps the current one; a non-null title is parsed as HTML.
  		if(title!=null)
			titleView.setText(Html.fromHtml(title));	
		// Replaces the menu bar's entries with list.
		menuBar.setlistAdapter(this,  list, null); 
        
	}

	/**
	 * Same as showTitleAndList, with title and entries taken from the ListInfo.
	 */
	public final void showListInfo(ListInfo info){
  		titleView.setText(Html.fromHtml(info.title));	
		menuBar.setlistAdapter(this, info.menuItems, null); 
        
	}
	public final void showHtmlInfo(HtmlPageInfo info){
  		titleView.setText(Html.fromHtml(info.title));	
		menuBar.setlistAdapter(this, info.menuItems, null); 
        
	}
	
	//Method for closing the menu bar
	public final void dismissMenuBar(){
		// Same close call that selectSubTab makes before switching tabs.
		this.menuBar.close();
	}
	
 
	
	public final void setSaveStateListener(SaveStateCallback listener) {
		saveStateListener = listener;
	}
	
	/**
	 * The listener writes into outState before super saves the view hierarchy state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Let the listener save its state
		if(saveStateListener != null)
		{
			saveStateListener.onSaveState(outState);
		}
		super.onSaveInstanceState(outState);
	}
	
	public final void setRestoreStateListener(RestoreStateListener listener) {
		restoreStateListener = listener;
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle inState)
	{
		// The listener reads its state before super restores the view hierarchy state.
		if(restoreStateListener != null)
		{
			restoreStateListener.onRestoreState(inState);
		}
		super.onRestoreInstanceState(inState);
	}
	
	public final void setPauseListener(PauseListener listener) {
		pauseListener = listener;
	}
	
	/**
	 * Listener runs after super.onPause, then the analytics session stops.
	 */
	@Override
    protected void onPause()
    {
		super.onPause();
		if(pauseListener != null)
		{
			pauseListener.onPause();
		} 
		// AnalyticsType "1" uses NdAnalytics and "2" uses AppHelper's sessions; any other value
		// records nothing. onResume mirrors this choice.
		if(this.getString(R.string.AnalyticsType).equals("1"))
			NdAnalytics.onStopSession(this);
		else if(this.getString(R.string.AnalyticsType).equals("2"))
			AppHelper.pauseSession(this);
    }
	
	public final void setResumeListener(RefreshCallback listener) {
		resumeListener = listener;
		// The same callback is also handed to the menu bar.
		menuBar.setRefresher(listener);
	}
	
	/**
	 * Runs on every resume, including the first after onCreate, so the listener refreshes each
	 * time the screen returns.
	 */
	@Override
    protected void onResume()
    {
		super.onResume();
		if(resumeListener != null)
		{
			resumeListener.refresh();
		}
		if(this.getString(R.string.AnalyticsType).equals("1"))
			NdAnalytics.onStartSession(this);
		else if(this.getString(R.string.AnalyticsType).equals("2"))
			AppHelper.resumeSession(this);
    }
	
	public final void setStopListener(StopListener listener) {
		stopListener = listener;
	}
	 	
	/**
	 * Listener runs after super.onStop.
	 */
	@Override
	protected void onStop()
	{
		super.onStop(); 
		if(stopListener != null)
		{
			stopListener.onStop();
		}	
	}
	@Override
	protected void onStart() {
		super.onStart();
		  
	}
	
	public final void setDestroyListener(DestroyCallback listener) {
		destroyListener = listener;
	}
	
	/**
	 * Image caches are cleared before the destroy listener runs.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		this.imageLoader.clearCaches();
		if(destroyListener != null)
			destroyListener.onDestroy();
			
	}
	
	// Option Menu
	public final void setOptionsMenuListener(ContentMenuHolder listener) {
		optionsMenuListener = listener;
	}
	
	/**
	 * The listener adds items to menu before super builds the default result.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if(optionsMenuListener != null)
			optionsMenuListener.populateMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	//Refresh Callback Listener
	public final void setRefreshListener(LoadCallback listener)
	{
		refreshListener = listener;
	}
	
	//Control Callback Listener
	public final void setControlListener(ControlListener listener)
	{
		controlListener = listener;
	}
	//Activity Result Callback
	public final void setActivityResultListener(ResultHandler listener)
	{
		activityResultListener = listener;
	}
	
	/**
	 * Result codes of request 60234 are handled here; results of every request, including 60234,
	 * are then passed to activityResultListener, even after finish() was called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 60234:
			switch(resultCode)  {
			// 1 closes this screen; 2 asks refreshListener to reload.
			case 1:
				this.finish();
				break;
			case 2:
				if(refreshListener != null){
					refreshListener.onRefresh();
				}
				break;
			// 6 finishes with result 2, so a BaseActivity that started this one with request 60234
			// refreshes.
			case 6:
				this.setResult(2);
				this.finish();
				break;
			// 7 returns to main: with CLEAR_TOP and SINGLE_TOP an existing main instance is kept
			// and receives the intent in onNewIntent.
			case 7:
				//Go main view and clear top
				
				Intent mIntentToMain = new Intent(this, main.class);
				mIntentToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mIntentToMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(mIntentToMain);
				break;
			// 8 uses CLEAR_TOP without SINGLE_TOP and adds RELOAD=true; under the standard launch
			// mode main is recreated with that flag.
			case 8:
				
				Intent mIntentToMain2 = new Intent(this, main.class);
				mIntentToMain2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mIntentToMain2.putExtra("RELOAD", true);
				startActivity(mIntentToMain2);
				break;
			case 100://结束BaseActivity
				this.finish();
				break;
			// 101 shows a bind-error dialog and keeps this screen open.
			case 101://bind error
				new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.binderror)
				.setNeutralButton(R.string.close, new BaseDialogDismissListener(this)) 
				.show();
				break;
			}
			break;
		}
		if(activityResultListener != null){
			activityResultListener.onResult(requestCode, resultCode, data);
		}
	}
	
	//Handle the key listener
	public final void setKeyListener(KeyListener listener)
	{
		keyListener = listener;
	}
	/**
	 * Back first closes the sliding panel; other keys, and Back at rest, reach keyListener and
	 * then the default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		
        // Only the first Back event counts; repeats from a held key skip this branch.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
        	RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)this.contentLayout.getLayoutParams();
        	// While the content is shifted, Back is consumed; it animates only a rightward shift,
        	// and a negative margin is left as it is.
        	if(contentLayoutParams.leftMargin != 0)
        	{
        		if(contentLayoutParams.leftMargin > 0)
        		{
        			StepProgressTask shiftTask = new StepProgressTask(BaseActivity.this); 			
        			// Starts the slide back, passing the left-panel width and a step of -30.
        			shiftTask.execute(leftLayout.getLayoutParams().width, -30);
        		}
        		return true;
        	}
        }

		// keyListener is only notified; super still decides whether the key is consumed.
		if(keyListener != null)
		{
			keyListener.onKeyDown(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Applies an offset to the content layout.
     * 
     * @param offset The delta in pixels
     */
    private void applyContentOffset( int offset)
    {
    	// The content shifts by changing both margins in opposite directions, so its width stays
    	// the same.
    	RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.contentLayout.getLayoutParams();
    	layoutParams.leftMargin += offset;
    	layoutParams.rightMargin -= offset;
    	
    	contentLayout.setLayoutParams(layoutParams);
    	// leftLayout moves by the same offset, so its right edge stays at the content's left edge:
    	// with a width of 240 at -240 and an offset of 100, the content's leftMargin goes from 0
    	// to 100 and leftLayout's from -240 to -140.
    	layoutParams = (RelativeLayout.LayoutParams)this.leftLayout.getLayoutParams();
    	layoutParams.leftMargin += offset;
    	leftLayout.setLayoutParams(layoutParams); 
    }
    
	//Exit Listener
	public final void setExitListener(ExitListener listener)
	{
		exitListener = listener;
	}
    /**
     * Settles the panel when the finger lifts, then passes every event to the gesture detector,
     * whose answer is returned.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
	{
		touchedView = v;
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			if(isDragging && !isDragLocked)
			{
				RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)this.contentLayout.getLayoutParams();
				// Only a rightward shift is settled; a content panel at or left of 0 is left where
				// it is.
				if(contentLayoutParams.leftMargin > 0 && !isDragLocked)
				{
					// Dragged the full panel width or more: finish the screen. With a width of 240
					// and a margin of 240, stepCount is 0.
					if(Math.abs(contentLayoutParams.leftMargin) >= leftLayout.getLayoutParams().width)
					{
						StepProgressTask shiftTask = new StepProgressTask(BaseActivity.this); 
						int stepCount = leftLayout.getLayoutParams().width - Math.abs(contentLayoutParams.leftMargin);
						shiftTask.execute(stepCount, 30);
						// The exit listener is told before finish() is called; the slide task has
						// already been started.
						if(exitListener != null)
							exitListener.onExit();
						this.finish();
					}
					else
					{
						// Short of the full width: slide back by the current margin, so a margin
						// of 100 returns by 100 with step -30.
						StepProgressTask shiftTask = new StepProgressTask(BaseActivity.this); 			
						shiftTask.execute(Math.abs(contentLayoutParams.leftMargin), -30);
					}
				}
			}
		}
		// Delegate to gesture detector
		return gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * Returning true claims the gesture so the detector goes on to report scrolls.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		
		// Each new gesture resets the drag offset and records which side the content sits
		// on: 1 for a positive leftMargin, -1 for a negative one, 0 when aligned.
		isDragging = false;
		dragOffset = 0;
		dragDirection = 0;
		RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)this.contentLayout.getLayoutParams();
		if(contentLayoutParams.leftMargin > 0)
		{
			dragDirection = 1;
		}
		else if(contentLayoutParams.leftMargin < 0)
			dragDirection = -1;
 
		return true;
	}
	
	/**
	 * Flings are ignored; only scroll distance and release position matter.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	
	/**
	 * Converts each scroll step into a clamped panel shift. Positive steps move the content back
	 * toward 0; negative steps expose the left panel up to its width.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		
		// While locked, scrolling has no effect and isDragging stays false.
		if(!isDragLocked)
		{
			isDragging = true;
			
			RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)this.contentLayout.getLayoutParams();
			RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams)this.leftLayout.getLayoutParams();
			
			// A single scroll step wider than the left layout is ignored, and the drag
			// offset stays as it was.
			if(Math.abs(distanceX) <= leftLayoutParams.width)
			{
				// dragOffset is an int holding only this event's step, cast toward zero: a
				// distanceX of 3.7 stores 3. The detector reports distanceX as
				// previous x minus current x, so a finger moving right makes it negative.
				dragOffset = (int) distanceX;
				// Finger moving left: the step is capped at the current positive margin, so the
				// content stops at 0; a margin of 50 and a step of 80 give 50.
				if(dragOffset > 0)
				{
					int maxDragOffset = 0;
					// With the content at or left of 0 the cap stays 0 and the step becomes 0.
					if(contentLayoutParams.leftMargin > 0)
					{
						maxDragOffset = contentLayoutParams.leftMargin;
					}
					if(dragOffset >= maxDragOffset)
					{
						dragOffset = maxDragOffset;
					}
				}
				else if(dragOffset < 0)
				{
					int maxDragOffset = 0;
					// Finger moving right: allowed only when the content is at or right of 0 and
					// the gesture did not start from a leftward shift.
					if(contentLayoutParams.leftMargin >= 0)
					{
						if(dragDirection < 0)
						{
							return false;
						}
						// The cap is the space left before the full width: a width of 240, a
						// margin of 200 and a step of -60 give a cap of 40, so dragOffset becomes
						// -40.
						maxDragOffset = leftLayoutParams.width;
						maxDragOffset -= Math.abs(contentLayoutParams.leftMargin);
					}
					

					// With the content left of 0 the cap stays 0, and this clamp makes the step 0,
					// so nothing moves.
					if(dragOffset <= -maxDragOffset)
					{
						dragOffset = -maxDragOffset;
					}
				}
				if(dragOffset != 0)
				{
					// Negated because a negative distanceX means rightward motion, and
					// applyContentOffset moves right for positive values.
					applyContentOffset(-dragOffset);
				}
				
			}
		}
		
		// Returns false whether or not the panel moved.
		return false;
	}
	
	@Override
	public void onShowPress(MotionEvent e) { }
	
	/**
	 * Always reports the tap as consumed.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event) 
	{
		View v = touchedView;
		RelativeLayout layout = contentLayout;
		
		return true;
	}	 
}
