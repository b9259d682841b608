package unnamed;

/**
 * Thrown by the JSON wrapper when the text is not JSON or a key has no value of the asked type.
 */
public class JsonException extends Exception {

	private static final long serialVersionUID = 1L;

	public JsonException(Throwable cause) {
		super(cause);
	}
}
