package unnamed;

import java.io.Serializable;

/**
 * One message. In a conversation: id, incoming, avatar, content, time and the attachment id (0 =
 * none). In the inbox: the partner (userId, name, avatar), the unread count and the last message
 * (content, time). A ChatMessage made with no arguments (id 0, userId 0) is the load-more row.
 */
public final class ChatMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;
	public boolean incoming;
	public String avatar = "";
	public String content = "";
	public String time = "";
	public long attachmentId;
	public long userId;
	public String name = "";
	public int unreadCount;

	public ChatMessage() {
	}

	public ChatMessage(JsonObject root) throws JsonException {
		id = root.has("ID") ? root.getLong("ID") : 0L;
		incoming = root.has("Incoming") && root.getBoolean("Incoming");
		avatar = root.has("Avatar") ? root.getString("Avatar") : "";
		content = root.has("Content") ? root.getString("Content") : "";
		time = root.has("Time") ? root.getString("Time") : "";
		attachmentId = root.has("AttachmentID") ? root.getLong("AttachmentID") : 0L;
		userId = root.has("UserID") ? root.getLong("UserID") : 0L;
		name = root.has("Name") ? root.getString("Name") : "";
		unreadCount = root.has("UnreadCount") ? root.getInt("UnreadCount") : 0;
	}
}
