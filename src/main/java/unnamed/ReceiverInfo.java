/*
 * Holds one receiver address, parsed from a server JSON object or left blank by the no-argument
 * constructor so it can be filled in by hand. Every key is checked with has before it is read, so
 * a missing key leaves its field "", 0 or false.
 */
package unnamed;

import java.io.Serializable;

/**
 * One receiver address of the user. fullAddress is "province city district address"; the region
 * ids are 0 while not chosen.
 */
public final class ReceiverInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;
	public String receiverName = "";
	public String mobileNumber = "";
	public String fullAddress = "";
	public String address = "";
	public String postCode = "";
	public int provinceId;
	public int cityId;
	public int districtId;
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JsonObject root) throws JsonException {
		id = root.has("ID") ? root.getLong("ID") : 0L;
		receiverName = textOf(root, "ReceiverName");
		mobileNumber = textOf(root, "MobileNumber");
		fullAddress = textOf(root, "FullAddress");
		address = textOf(root, "Address");
		postCode = textOf(root, "PostCode");
		provinceId = root.has("ProvinceID") ? root.getInt("ProvinceID") : 0;
		cityId = root.has("CityID") ? root.getInt("CityID") : 0;
		districtId = root.has("DistrictID") ? root.getInt("DistrictID") : 0;
		areaCode = textOf(root, "AreaCode");
		phoneNumber = textOf(root, "PhoneNumber");
		phoneExt = textOf(root, "PhoneExt");
		// && skips getBoolean when the key is absent, so a missing IsDefault reads as false.
		isDefault = root.has("IsDefault") && root.getBoolean("IsDefault");
	}

	/**
	 * Same rule as ShopJson.text: a missing key gives an empty string, never null.
	 */
	private static String textOf(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getString(key) : "";
	}
}
