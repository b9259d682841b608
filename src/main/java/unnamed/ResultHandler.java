/*
 * Callback that receives an activity's request code, result code and returned intent.
 */
package unnamed;

import android.content.Intent;

public interface ResultHandler {
	  void onResult(int requestCode, int resultCode, Intent data);
}
