/*
 * Binder subclass that adds no state or methods; its constructor argument is not kept.
 */
package unnamed;

import android.os.Binder;

import com.zenvevan.www.client1305663.CheckNewService;

public final class CheckNewServiceBinder extends Binder {

	public CheckNewServiceBinder(CheckNewService service) {}
}
