/*
 * Plain string pair with public key and value. The constructor ignores its cart view argument.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

public final class CartFieldPair {
    public String key;
    public String value;

    public CartFieldPair(WeShopOrderCartView treshoporder) {
        super();
    }
}
