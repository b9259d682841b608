/*
 * Remark for one seller, matched by sellerId. It starts empty, and submission skips it while it
 * stays empty.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

public final class SellerComment {
    public int sellerId; //商家id
    String comment; //商家留言

    public SellerComment(WeShopOrderCartView treshoporder) {
        super();
        comment = "";
    }
}
