/*
 * Parses a tracking answer into a status and a list of LogisticItem steps. The steps are held in
 * the nested Logistic holder in the order the server sends them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The tracking of an order's parcel, newest step first.
 */
public final class LogisticInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult loadInfo;
	public Logistic logistic = new Logistic();

	public static final class Logistic implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList items = new ArrayList();
	}

	public LogisticInfo(JsonObject root) throws JsonException {
		// No StatusInfo reads as an unsuccessful status. No Items leaves the step list empty, not
		// null.
		loadInfo = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				logistic.items.add(new LogisticItem(array.getObject(i)));
			}
		}
	}
}
