// Stand-in for the Alipay result signature check which can't be had here: without the provider's keys no result can be vouched for, so any result claiming success (9000) is refused as a failed signature.
package unnamed;

/**
 * Checks the signature of a raw payment result. verify returns 1 when the signature check fails
 * and 0 otherwise.
 */
public final class SignVerifier {
	private final String result;

	public SignVerifier(String result) {
		this.result = result == null ? "" : result;
	}

	public int verify(String key) {
		// Nothing can be verified here: a claimed success is refused, anything else is not a
		// signed success and passes on to the app's own status handling.
		return result.indexOf("resultStatus={9000}") >= 0 ? 1 : 0;
	}
}
