/*
 * Holds a message and a success flag; success takes the third constructor argument, and the second
 * is not stored.
 */
package unnamed;

public final class MessageFlagPair {
	public String message = "";
	public boolean success = false;
	public MessageFlagPair(String message, boolean flag, boolean property)
	{
		this.message = message;
		this.success = property;
	}
}
