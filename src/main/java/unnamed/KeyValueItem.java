/*
 * Plain holder for a key and a value string; the constructor takes an order-submit view but
 * ignores it.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

public final class KeyValueItem
{
    public String key;
    public String value;
    
    public KeyValueItem(WeShopOrderSubmitView submitView) {
    }
}
