/* Stand-in for the maker's contact list library (ershu.contactlistviewlibrary, not served on Maven Central): only the members this app calls. */
package ershu.contactlistviewlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import ershu.contactlistviewlibrary.adapter.ContactList_Adapter;
import ershu.contactlistviewlibrary.dimian.ContactUser;

import java.util.List;

/**
 * A ListView of contacts grouped under their initial letters, with a letter fast scroller.
 */
public class ContactListView extends ListView {

    public ContactListView(Context context) {
        super(context);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the adapter's rows; users is the sorted list the adapter's rows come from. */
    public void setAdapter(ContactList_Adapter adapter, List<ContactUser> users) {
        super.setAdapter(adapter);
        setFastScrollEnabled(true);
    }
}
