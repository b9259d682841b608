package unnamed;

import java.io.Serializable;

/**
 * A push message: what is new (text, last id) and what it points to (zhuiType 1 an action item,
 * 2 a content group, with zhuiId its id). The same values travel as the extras "SCID", "SoftID",
 * "NewLastID", "NewContent", "ZhuiType", "ZhuiID" when main is opened from it.
 */
public final class AlarmData implements Serializable {

	private static final long serialVersionUID = 1L;

	public int scId;
	public int softId;
	public long newLastId;
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;

	public AlarmData() {
	}

	/** Keys as the extras: "SCID", "SoftID", "NewLastID", "NewContent", "ZhuiType", "ZhuiID". */
	public AlarmData(JsonObject root) throws JsonException {
		scId = root.has("SCID") ? root.getInt("SCID") : 0;
		softId = root.has("SoftID") ? root.getInt("SoftID") : 0;
		newLastId = root.has("NewLastID") ? root.getLong("NewLastID") : 0;
		newContent = root.has("NewContent") ? root.getString("NewContent") : "";
		zhuiType = root.has("ZhuiType") ? root.getInt("ZhuiType") : 0;
		zhuiId = root.has("ZhuiID") ? root.getInt("ZhuiID") : 0;
	}

	public String toString() {
		return "SCID=" + scId + ",SoftID=" + softId + ",NewLastID=" + newLastId + ",ZhuiType=" + zhuiType
				+ ",ZhuiID=" + zhuiId + ",NewContent=" + newContent;
	}
}
