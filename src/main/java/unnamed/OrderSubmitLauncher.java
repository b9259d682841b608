/*
 * Runnable that starts order submission on a new thread running OrderSubmitRunnable. The cart view
 * is reached through host's view field.
 */
package unnamed;

final class OrderSubmitLauncher implements Runnable {
    final CheckoutClickListener host;

    OrderSubmitLauncher(CheckoutClickListener checkoutclicklistener) {
        super();
        host =checkoutclicklistener;
    }
    public void run() {
        (new Thread(new OrderSubmitRunnable(OrderSubmitLauncher.this))).start();//在新线程中由OrderSubmitRunnable提交订单
    }

}
