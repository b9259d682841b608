/*
 * Runs one ActionItem when its view is tapped. It hands ActionView.runAction the initializer's
 * action view, the tapped view's context, the action and the list given at construction.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.ActionView;

import java.util.ArrayList;

final class FormActionClickListener implements View.OnClickListener{
    
    private ActionViewInitializer initializer;
    private ActionItem action;
    private ArrayList list;
    
    FormActionClickListener(ActionViewInitializer actionViewInitializer, ActionItem actionItem, ArrayList list){
        initializer = actionViewInitializer;
        action = actionItem;
        this.list = list;
    }
    
    public final void onClick(View view){
        ActionView.runAction(initializer.actionView, view.getContext(), action, list);
    }
}
