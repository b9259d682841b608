/*
 * Subtype of ListItem that adds no fields or behaviour, only its own serialisation id.
 */
package unnamed;

public final class GridItem extends ListItem{
   private static final long serialVersionUID = 4928038244174773571L;

}
