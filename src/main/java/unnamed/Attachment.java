package unnamed;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A picture attached to messages of a conversation (e.g. the goods talked about).
 */
public final class Attachment implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;
	public String imagePath = "";
	public String title = "";
	public AddTime addTime;

	/** When the attachment was added, as the server wrote it ("yyyy-MM-dd HH:mm:ss"). */
	public static final class AddTime implements Serializable {
		private static final long serialVersionUID = 1L;
		public String value = "";

		AddTime(String value) {
			this.value = value;
		}

		/** The time as "yyyy-MM-dd HH:mm"; text in another form is shown as it is. */
		public String format() {
			try {
				return new SimpleDateFormat("yyyy-MM-dd HH:mm")
						.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value));
			} catch (ParseException e) {
				return value;
			}
		}
	}

	public Attachment(JsonObject root) throws JsonException {
		id = root.has("ID") ? root.getLong("ID") : 0L;
		imagePath = root.has("ImagePath") ? root.getString("ImagePath") : "";
		title = root.has("Title") ? root.getString("Title") : "";
		addTime = new AddTime(root.has("AddTime") ? root.getString("AddTime") : "");
	}
}
