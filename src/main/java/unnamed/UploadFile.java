package unnamed;

/**
 * One file part of a multipart upload: its file name, bytes, where it came from, and MIME type.
 */
public final class UploadFile {
	public final String name;
	public final byte[] data;
	public final String path;
	public final String mime;

	public UploadFile(String name, byte[] data, String path, String mime) {
		this.name = name;
		this.data = data == null ? new byte[0] : data;
		this.path = path;
		this.mime = mime;
	}
}
