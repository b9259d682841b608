/*
 * View holder for the order detail receiver row, filled by OrderDetailAdapter. The constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.TextView;

final class ReceiverViewHolder {
    TextView receiverNameView;
    TextView receiverTelView;
    TextView receiverAddressView;
    TextView createTimeView;
    TextView orderNumberView;
    ReceiverViewHolder(OrderDetailAdapter orderdetailadapter) {
        super();
    }
}
