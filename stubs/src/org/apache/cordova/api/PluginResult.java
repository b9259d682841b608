// Stand-in for the Cordova 2.x plugin result which can't be had here: a status and a message.
package org.apache.cordova.api;

/**
 * What a plugin's execute answers to the page: a status and a message text.
 */
public class PluginResult {
	public enum Status {
		NO_RESULT, OK, CLASS_NOT_FOUND_EXCEPTION, ILLEGAL_ACCESS_EXCEPTION, INSTANTIATION_EXCEPTION,
		MALFORMED_URL_EXCEPTION, IO_EXCEPTION, INVALID_ACTION, JSON_EXCEPTION, ERROR
	}

	private final Status status;
	private final String message;

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = message == null ? "" : message;
	}

	public Status getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	/** The result as www/cordova.js reads it: {"status": the status's number, "message": the message}. */
	public String getJSONString() {
		return "{\"status\":" + status.ordinal() + ",\"message\":" + org.json.JSONObject.quote(message) + "}";
	}
}
