/*
 * Fills the main screen once startup data is ready; StartupLoader posts it to the activity's
 * handler after building the item maps. When the startup info carries HTML, it is loaded into the
 * web view. Otherwise a module page, if present, gets its background colour and image and is bound
 * by the module loader. With neither, the item maps become a grid or a list depending on
 * listStyle. Afterwards the sub-tab grid is sized or hidden, and the content-loaded and loading
 * flags are set last.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

final class ContentDisplayer implements Runnable {
        private StartupLoader startup;

        ContentDisplayer(StartupLoader startup) {
            this.startup = startup;
        }
        public final void run() {
    		// Set when the HTML or module branch ran; the default-background block near the end
    		// runs only when it stayed false.
    		Boolean loadedFlag = false;
    		
    		// html is compared with equals, so it must be non-null; an empty string means there is
    		// no HTML page.
    		if (!main.getStartupInfo(startup.activity).html.equals("") || main.getStartupInfo(startup.activity).modulePage != null) { 
    			TextView bar = (TextView) startup.activity.findViewById(R.id.launchtxt);
    			bar.setText(R.string.loadingstring4);
    			
    			if (!main.getStartupInfo(startup.activity).html.equals("")){
    		    	// The base URL with an empty path lets relative links in the HTML resolve
    		    	// against the server.
    		    	main.getWebView(startup.activity).loadDataWithBaseURL(ServerConfig.baseUrl(startup.activity, ""),main.getStartupInfo(startup.activity).html,"text/html","utf-8","");
    			}
    			else {
    	    		
    	        	// A colour of 0 is read as no colour, so the background view keeps its current
    	        	// one.
    	        	if (main.getStartupInfo(startup.activity).modulePage.bgColor!=0) {
    	        		main.getBgView(startup.activity).setBackgroundColor(main.getStartupInfo(startup.activity).modulePage.bgColor);
    	        	}
    	        	if (main.getStartupInfo(startup.activity).modulePage.bgImage != null && !main.getStartupInfo(startup.activity).modulePage.bgImage.equals("")) {
    		        	BackgroundLoader bgload = new BackgroundLoader(startup.activity,main.getBgView(startup.activity),main.getStartupInfo(startup.activity).modulePage.bgImage);
    	     		   	bgload.execute();
    	        	}
    				AppHelper.log("addModulePage           2");
    				// The splash and logo are hidden and the footer shown only when bind returns
    				// true; on false the splash stays up, though the flags at the end are still
    				// set.
    				if (main.getModuleLoader(startup.activity).bind(main.getStartupInfo(startup.activity).modulePage)) {
    	        	
    					main.getBgView(startup.activity).setVisibility(View.VISIBLE);
    		        	startup.activity.findViewById(R.id.splash).setVisibility(View.GONE);
    		        	startup.activity.findViewById(R.id.logoview).setVisibility(View.GONE);
    		           	startup.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
    		           	startup.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
    				
    		           	main.setContentLoaded(true);
    		        	
    		           	main.setLoading(startup.activity,false);
    				}	
    			}
    			loadedFlag = true;
    		} else {
    			// listStyle 0 gives a grid of image and text; any other value gives a list with
    			// image, title and summary.
    			if (main.getStartupInfo(startup.activity).listStyle == 0) {
    				// These keys must match the ones StartupLoader puts into each item map.
    				BitmapListAdapter adapter = new BitmapListAdapter(startup.activity, main.getItemMaps(startup.activity), R.layout.griditem,
    						new String[]{"ItemImage", "ItemText"},
    						new int[]{R.id.ItemImage, R.id.ItemText});
    				main.getMainList(startup.activity).setVisibility(View.GONE);
    				main.getMainGrid(startup.activity).setVisibility(View.VISIBLE);
    				main.getMainGrid(startup.activity).setAdapter(adapter);
    				main.getMainGrid(startup.activity).setOnItemClickListener(new ItemClickListener(startup.activity));
    			} else {
    				BitmapListAdapter adapter = new BitmapListAdapter(startup.activity, main.getItemMaps(startup.activity), R.layout.mainlistitem,
    						new String[]{"ItemImage", "ItemText", "ItemComment"},
    						new int[]{R.id.listicon, R.id.title, R.id.summary});
    				main.getMainGrid(startup.activity).setVisibility(View.GONE);
    				main.getMainList(startup.activity).setVisibility(View.VISIBLE);
    				main.getMainList(startup.activity).setAdapter(adapter);
    				main.getMainList(startup.activity).setOnItemClickListener(new ItemClickListener(startup.activity));
    			}
    		}
    		if (main.getSubTabs(startup.activity).size()>0) {
    			main.getStartupInfo(startup.activity).actionItems.add(new ActionItem());
    			// One column per sub tab, e.g. three tabs give three columns.
    			main.getSubGrid(startup.activity).setNumColumns(main.getSubTabs(startup.activity).size());
                int gridViewWidth;
    			WindowManager wm = startup.activity.getWindowManager();
    			int width = wm.getDefaultDisplay().getWidth();
    			int count = main.getSubTabs(startup.activity).size();
    			DisplayMetrics dm = new DisplayMetrics();
    			wm.getDefaultDisplay().getMetrics(dm);
    			
    			// Column width follows the screen width in pixels: up to 320 gives 60, up to 480
    			// gives (width - 40) / 4 (e.g. 480 gives 110), and anything wider gives 120.
    			if(dm.widthPixels <=320){
    				gridViewWidth = 60;
    			} 
    			else if(dm.widthPixels <= 480){
    				gridViewWidth = (dm.widthPixels-40) / 4;
    			} 
    			else {
    				gridViewWidth = 120;
    			}
    			main.getSubGrid(startup.activity).setColumnWidth(gridViewWidth);
    			main.getSubGrid(startup.activity).setAdapter(new ItemGridAdapter(startup.activity,startup.activity,main.getSubTabs(startup.activity)));
    			main.getSubGrid(startup.activity).setOnItemClickListener(new ItemClickListener(startup.activity));
    		} else {
    			main.getSubGrid(startup.activity).setVisibility(View.GONE);
    		}
    		// Only the grid or list path gets the default background here and has its splash
    		// hidden here.
    		if (!loadedFlag) {
    		   	startup.activity.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
    	    	startup.activity.findViewById(R.id.splash).setVisibility(View.GONE);
               	startup.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
               	startup.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
    		}
    		// Reached on every path, including a failed module bind.
    		main.setContentLoaded(true);
            		
        	main.setLoading(startup.activity,false);  
        }
    }
