/*
 * Queries the contacts provider's phone rows for display name and number and turns each non-empty
 * number into a PhoneContact_Bean.RsBean, so a contact with several numbers gives several entries.
 * A missing permission ends the read early, and the caller gets whatever was collected so far,
 * never null.
 */
package com.fenronia.csjt.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.fenronia.csjt.bean.PhoneContact_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (name and number); needs READ_CONTACTS.
 */
public class GetPhoneNumberFromMobile {

    private GetPhoneNumberFromMobile() {
    }

    /**
     * One entry per stored number, with spaces and dashes removed; empty when nothing can be read.
     */
    public static List<PhoneContact_Bean.RsBean> getPhoneNumberFromMobile(Context context) {
        List<PhoneContact_Bean.RsBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            // The null check covers a provider that returns no cursor; the loop then ends at once
            // and the empty list is returned.
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is DISPLAY_NAME and 1 is NUMBER.
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                PhoneContact_Bean.RsBean bean = new PhoneContact_Bean.RsBean();
                bean.setContactName(cursor.getString(0));
                // Only spaces and dashes are stripped, so "12 34-56" becomes "123456", while
                // characters such as '+' or parentheses stay.
                bean.setPhone(number.replace(" ", "").replace("-", ""));
                list.add(bean);
            }
        } catch (SecurityException e) {
            // Contacts permission not granted: nothing to read.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when an exception cuts the loop short.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
