package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture chosen for an evaluation: type 1 is a picture whose path is its MediaStore id, type 3
 * the "add" cell that always closes the list. progress reaches 100 once uploaded; failState is
 * non-zero after a failed upload.
 */
public final class UploadPicItem implements Parcelable {
	public int type;
	public String path = "";
	public int progress;
	public int failState;

	public UploadPicItem() {
	}

	public UploadPicItem(int type) {
		this.type = type;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(failState);
	}

	public static final Parcelable.Creator<UploadPicItem> CREATOR = new Parcelable.Creator<UploadPicItem>() {
		public UploadPicItem createFromParcel(Parcel in) {
			UploadPicItem item = new UploadPicItem();
			item.type = in.readInt();
			item.path = in.readString();
			item.progress = in.readInt();
			item.failState = in.readInt();
			return item;
		}

		public UploadPicItem[] newArray(int size) {
			return new UploadPicItem[size];
		}
	};
}
