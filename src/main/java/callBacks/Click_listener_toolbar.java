/*
 * Callbacks for toolbar item taps: by item name alone, with message and user ids, or with a row's
 * data map.
 */
package callBacks;

import java.util.HashMap;

public interface Click_listener_toolbar {

    void click_toolbar_item(String item_name);

    void click_toolbar_item_value(String item_name, String message_id, String sender_id, String receiver_id);

    void click_toolbar_tabledata(String item_name,HashMap<String, Object> data_user,String message_id,String sentId);

}
