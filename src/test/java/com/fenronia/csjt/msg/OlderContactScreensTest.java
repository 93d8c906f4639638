/*
 * Covers two ways in from AddContact_Activity: the designer search filtered by province and city,
 * and the phone book matched against app users. PhoneBook is a content provider that the second
 * test registers under ContactsContract.AUTHORITY. Whatever the screen queries, it returns three
 * fixed rows, giving the number column the number and every other column the name. Each test taps
 * an entry on AddContact_Activity and builds the next activity from the intent it starts. The
 * results are checked through the list rows, a toast and the server's contactInvites table.
 */
package com.fenronia.csjt.msg;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.contact.AddContact_Activity;
import com.fenronia.csjt.activity.contact.DesignerSearch_Activity;
import com.fenronia.csjt.activity.contact.PhoneContact_Activity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older add-contact screen's other ways: the designer search by city, and the phone book marked with who uses the app. */
public class OlderContactScreensTest extends AppTest {

    /** The phone book: a name and a number a row, as the contacts provider gives them. */
    public static class PhoneBook extends ContentProvider {
        /**
         * The numbers use spaces and hyphens, and the invite check expects 13912345678 for the
         * third row, so the app removes the separators before it sends.
         */
        static final String[][] ROWS = {{"周子航", "139 0013 9002"}, {"陈默", "135-0013-5004"}, {"李阿姨", "139 1234 5678"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so its columns are exactly the ones the
            // screen asked for, and selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Every column except Phone.NUMBER gets the name, so an id or display-name
                    // column holds the name as well.
                    values[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? row[1] : row[0];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider is read-only: insert, delete and update change nothing and return null or
         * 0.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void designerSearchByCity() throws Exception {
        UserInfoManager user = MsgSignIn.signIn();
        // The search reads the basic info that the sign-in fetches after it.
        waitFor("the sign-in", () -> user.isLogin() && AppUtils.getBasicInfo(RuntimeEnvironment.getApplication()).contains("h5SiteUrl"));
        AddContact_Activity screen = start(AddContact_Activity.class);
        ContactsTest.tap(screen.findViewById(R.id.rl_fenronia));
        DesignerSearch_Activity search = Robolectric.buildActivity(DesignerSearch_Activity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView found = (ListView) search.findViewById(R.id.lv);
        // The list ends with its load-more footer.
        ListAdapter rows = ((HeaderViewListAdapter) found.getAdapter()).getWrappedAdapter();
        // More than three designers before filtering, and exactly three after the city is picked.
        waitFor("the designers", () -> rows.getCount() > 3);

        // 浙江省, then 杭州市: the designers there.
        ContactsTest.tap(search.findViewById(R.id.rl_address));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView provinces = (ListView) pop.getContentView().findViewById(R.id.lv_province);
        // Scrolls the province list toward later rows before waiting for the province to be found.
        provinces.setSelection(10);
        waitFor("浙江省", () -> withText(provinces, "浙江省") != null);
        withText(provinces, "浙江省").performClick();
        View cities = pop.getContentView().findViewById(R.id.lv_city);
        waitFor("杭州市", () -> withText(cities, "杭州市") != null);
        withText(cities, "杭州市").performClick();
        waitFor("the designers in 杭州", () -> rows.getCount() == 3);
        // The expected string has one name per line, ending in a newline, in list order.
        assertEquals("林晓雨\n许嘉禾\n韩若溪\n", names(found));
    }

    /** The designer names the search list shows, scrolled row by row. */
    static String names(ListView list) throws Exception {
        StringBuilder out = new StringBuilder();
        // Stops at getCount() - 1 to skip the footer row.
        for (int i = 0; i < list.getCount() - 1; i++) {
            list.setSelection(i);
            int row = i;
            waitFor("row " + i, () -> list.getFirstVisiblePosition() <= row && row <= list.getLastVisiblePosition());
            // A ListView has children only for visible rows, so the child index is the position
            // minus the first visible position (for example position 2 with first visible 1 gives
            // child 1).
            out.append(((TextView) list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.tv_name)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void phoneBookMarksAppUsersAndInvitesTheOthers() throws Exception {
        UserInfoManager user = MsgSignIn.signIn();
        waitFor("the sign-in", user::isLogin);
        // Registers PhoneBook under the contacts authority, so the screen's contacts queries reach
        // it.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddContact_Activity screen = start(AddContact_Activity.class);
        ContactsTest.tap(screen.findViewById(R.id.rl_phoneContact));
        PhoneContact_Activity phone = Robolectric.buildActivity(PhoneContact_Activity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The loading view stands in for the list until the reply.
        waitFor("the marked phone book", () -> phone.findViewById(R.id.contact_list) != null
                && ((ListView) phone.findViewById(R.id.contact_list)).getChildCount() == 3);
        ListView list = (ListView) phone.findViewById(R.id.contact_list);
        // Users of the app can be added, the others invited.
        String rows = shown(list);
        assertTrue(rows, rows.contains("陈默\n添加\n"));
        assertTrue(rows, rows.contains("周子航\n添加\n"));
        assertTrue(rows, rows.contains("李阿姨\n邀请\n"));

        // The loop keeps the Button from the last row that contains the third name.
        Button invite = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains("李阿姨")) {
                invite = findButton(list.getChildAt(i));
            }
        }
        invite.performClick();
        waitFor("the invitation", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.db) {
            // The first stored invite carries the number without separators.
            assertEquals("13912345678", server.table("contactInvites").get(0).getAsJsonObject().get("phone").getAsString());
        }
    }

    /**
     * The same pre-order depth-first search as ChatTest.find, typed to Button: the first Button
     * found, or null.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
