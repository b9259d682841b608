/*
 * Map overlay with one marker for each list item that has coordinates, plus tap handling for those
 * markers. Items with an empty latitude or longitude get no marker, so a marker index can be lower
 * than its item index; itemIndex converts between them. The first tap on a marker shows the popup
 * with the item's title and selects it. A second tap on the same marker runs the item's default
 * action. Every map tap hides the popup before the base class handles it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zenvevan.www.client1305663.MapCardActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListMapView;

import java.util.ArrayList;

/**
 * 项目覆盖
 */
public final class MapItemOverlay extends ItemizedOverlay
{
  private CListMapView mapView;
  private ArrayList items;
  /**
   * This array runs parallel to items, and a null slot means that item has no marker.
   */
  private GeoPoint[] points;
  private TextView titleView;
  
  public MapItemOverlay(CListMapView mapview, Drawable drawable, ArrayList items, MapView map)
  {
    super(drawable, map);
    this.mapView = mapview;
    this.items = items;
    this.points = new GeoPoint[items.size()];
    for (int i = 0; i < this.points.length; i++) {
      // An item with an empty coordinate gets a null point and no marker. Tap indices are mapped
      // back to item indices through the points array.
      if ((!((ListItem)items.get(i)).detail.location.latitude.equals("")) && (!((ListItem)items.get(i)).detail.location.longitude.equals("")))
      {
    	  // Degrees are scaled to integer microdegrees, so a latitude of 39.915 becomes 39915000.
    	  this.points[i] = new GeoPoint((int)(Double.parseDouble(((ListItem)items.get(i)).detail.location.latitude) * 1000000), (int)(Double.parseDouble(((ListItem)items.get(i)).detail.location.longitude) * 1000000));
        CListMapView.getOverlayItems(mapview).add(new OverlayItem(this.points[i], "", ""));
      }
    }
  }

  /**
   * Converts a marker index to an item index by counting the non-null points. For example, points
   * [p, null, p] map marker 1 to item 2. Past the last marker it returns the index unchanged.
   */
  private int itemIndex(int markerIndex)
  {
    int count = -1;
    for (int i = 0; i < this.points.length; i++) {
      if ((this.points[i] != null) && (++count == markerIndex)) {
        return i;
      }
    }
    return markerIndex;
  }

  @Override
  protected final boolean onTap(int index)
  {
    // A tap on the marker that is already selected acts on it; a tap on any other marker only
    // selects it and shows the popup.
    if (CListMapView.getSelectedIndex(this.mapView) == index)
    {
      ListItem item = (ListItem)this.items.get(itemIndex(CListMapView.getSelectedIndex(this.mapView)));
      if ((item.actions != null) && (item.actions.size() > 0))
      {
        // The default action is the first one flagged isDefault, or the first action if none is
        // flagged.
        ActionItem actionItem = (ActionItem)item.actions.get(0);
        for (int i = 0; i < item.actions.size(); i++){
          if (((ActionItem)item.actions.get(i)).isDefault)
          {
            actionItem = (ActionItem)item.actions.get(i);
            break;
          }
        }
        if (actionItem != null)
        {
          // Selection is cleared so the next tap on this marker shows the popup again.
          CListMapView.setSelectedIndex(this.mapView, -1);
          // Action type 16 opens MapCardActivity with the item's location instead of going through
          // ActionLauncher.
          if (actionItem.type == 16)
          {
            Intent intent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
            intent.putExtra("isExtends", true);
            // FLAG_ACTIVITY_NEW_TASK allows starting from a plain
            // Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mapitem", item.detail.location);
            intent.putExtras(bundle);
            CListMapView.getActivity(this.mapView).startActivity(intent);
            return true;
          }
          ActionLauncher.launch(CListMapView.getActivity(this.mapView), actionItem, null);
        }
        return true;
      }
    }else
    {
    	// Overlay items are indexed by marker, so index is used directly here, while the title
    	// lookup goes through itemIndex.
    	GeoPoint geoPoint = ((OverlayItem)CListMapView.getOverlayItems(this.mapView).get(index)).getPoint();
      	// The popup is anchored at the marker's point.
      	CListMapView.getMapView().updateViewLayout(CListMapView.getPopView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, geoPoint, 1));
      	CListMapView.getPopView().setVisibility(View.VISIBLE);
      	this.titleView = ((TextView)CListMapView.getPopView().findViewById(R.id.title));
      	this.titleView.setText(((ListItem)this.items.get(itemIndex(index))).detail.location.title);
      	CListMapView.setSelectedIndex(this.mapView, index);
    }
    // Every path reports the tap as handled, including a repeat tap on an item that has no
    // actions.
    return true;
  }
  
  @Override
  public final boolean onTap(GeoPoint point, MapView map)
  {
    CListMapView.getPopView().setVisibility(View.GONE);
    return super.onTap(point, map);
  }
}
