/*
 * Parses one region from JSON, with 0 or "" for missing keys, and lets it travel between screens
 * either serialized or as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One region (province, city or district). code asks the server for its children.
 */
public final class CityItem implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";
	public int code;

	public CityItem() {
	}

	public CityItem(JsonObject root) throws JsonException {
		id = root.has("ID") ? root.getInt("ID") : 0;
		name = root.has("Name") ? root.getString("Name") : "";
		code = root.has("Code") ? root.getInt("Code") : 0;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The write order id, name, code must match the read order in createFromParcel. Changing one
	 * side alone swaps values between fields.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
		out.writeInt(code);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			// The no-argument constructor is used, then each field is set in the same order it was
			// written.
			CityItem item = new CityItem();
			item.id = in.readInt();
			item.name = in.readString();
			item.code = in.readInt();
			return item;
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
