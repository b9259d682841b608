/*
 * An Entry holding only a title; CListFullAdapter renders it as a reload row.
 */
package unnamed;

public final class HeaderEntry extends Entry {
	private static final long serialVersionUID = 8349953933591718290L;

	HeaderEntry(String title) {
		this.title = title;
	}

}
