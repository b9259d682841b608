/*
 * Entry subtype that adds nothing beyond its own serialisation id.
 */
package unnamed;

public final class LoadingEntry extends Entry{
   private static final long serialVersionUID = 6743961097064079874L;
}
