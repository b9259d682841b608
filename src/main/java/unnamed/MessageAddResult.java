package unnamed;

/**
 * Answer to sending a message: the status and the message as stored.
 */
public final class MessageAddResult {
	public LoadResult status;
	public ChatMessage chatMessage;

	public MessageAddResult(String text) throws JsonException {
		JsonObject root = new JsonObject(text);
		status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		chatMessage = root.has("Message") ? new ChatMessage(root.getJsonObject("Message")) : new ChatMessage();
	}
}
