/*
 * Holds a store's text details from JSON, all kept as strings, coordinates included. The
 * no-argument constructor sets every field to an empty string, and the JSON constructor runs it
 * first, so a null root or a missing key leaves a field empty rather than null.
 */
package unnamed;

import java.io.Serializable;

public final class StoreInfo implements Serializable{
	private static final long serialVersionUID = -266223121423903316L;
	
	public String title;
	public String picture;
	public String longitude;
	public String latitude;
	public String address;
	public String vehicle;
	public String telephone;
	public String imageUrl;
	public String website;
	
	public StoreInfo(){
		title = "";
		picture = "";
		longitude = "";
		latitude = "";
		address = "";
		vehicle = "";
		telephone="";
		imageUrl = "";
		website = "";
	}
	
	public StoreInfo(JsonObject root) throws JsonException
	{
		this();
		if(root != null)
		{
			title     = root.has("Title") ? root.getString("Title") : "";
			picture   = root.has("Picture") ? root.getString("Picture") : "";
			// The Icon key fills imageUrl, which is separate from the Picture key.
			imageUrl  = root.has("Icon") ? root.getString("Icon") : "";
			longitude = root.has("Longitude") ? root.getString("Longitude") : "";
			latitude  = root.has("Latitude") ? root.getString("Latitude") : "";
			if(root.has("ForeignLatitude")) root.getString("ForeignLatitude");
			if(root.has("ForeignLongitude")) root.getString("ForeignLongitude");
			address   = root.has("Address") ? root.getString("Address") : "";
			vehicle   = root.has("Vehicle") ? root.getString("Vehicle") : "";
			telephone = root.has("Telephone") ? root.getString("Telephone") : "";
			website   = root.has("Website") ? root.getString("Website") : "";
		}
	}
}
