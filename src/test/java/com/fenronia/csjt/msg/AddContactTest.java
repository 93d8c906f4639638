/*
 * Signs in and logs the IM client in as 10001, then drives the add-contact screen. It searches a
 * designer by name and sends an invitation, checked both as the IM text message and as the
 * server's invite row. scan() answers the scanner with chosen text and returns where the screen
 * routed it, and the last part decodes the bitmap on my QR-code screen.
 */
package com.fenronia.csjt.msg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.contact.AddContact_Activity;
import com.fenronia.csjt.activity.contact.MyQrcode_Activity;
import com.fenronia.csjt.activity.contact.ScannerResult_Activity;
import com.fenronia.csjt.activity.me.CompanyMainPage;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Adding a contact: search by name and invite, a scanned code routed by its kind, and my own QR code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddContactTest extends AppTest {

    /** Taps the scanner row and hands the screen the scanned text. */
    static Intent scan(AddContact_Activity screen, String text) {
        // Taps the scanner row, answers the started scanner with the text under "result", and
        // returns the next intent the screen starts, which is where that text was routed.
        ContactsTest.tap(screen.findViewById(R.id.rl_scanner));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("result", text));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void searchInviteScanAndMyCode() throws Exception {
        // The IM login as 10001 uses the stored password, so the invitation below can be sent as
        // an IM message.
        UserInfoManager user = MsgSignIn.signIn();
        waitFor("the sign-in", user::isLogin);
        EMClient.getInstance().login("10001", user.getPassword(), null);
        AddContact_Activity screen = start(AddContact_Activity.class);

        // Search the designer 陈默 by name and invite them: the server is asked, an IM request goes out.
        EditText search = (EditText) screen.findViewById(R.id.et_search);
        search.setText("陈默");
        // The search runs from the keyboard's search action, not a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView name = (TextView) screen.findViewById(R.id.tv_userName);
        // The result row must be shown with the searched name before the add link is tapped.
        waitFor("the found user", () -> "陈默".equals(name.getText().toString()) && screen.findViewById(R.id.rl_newContact).isShown());
        ContactsTest.tap(screen.findViewById(R.id.tv_add));
        TextView status = (TextView) screen.findViewById(R.id.tv_stutas);
        // The status reads sent, the last message in conversation 10004 carries the invitation
        // text, and the invite row names user 10004.
        waitFor("the sent invitation", () -> "已发送".equals(status.getText().toString()));
        assertEquals("加个好友好不好", ((EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation("10004").getLastMessage().getBody()).getMessage());
        // The invites table is read while holding server.db's lock, so the read does not overlap
        // code that locks the same object.
        synchronized (server.db) {
            assertEquals(10004, server.table("contactInvites").get(0).getAsJsonObject().get("inviteUserId").getAsInt());
        }

        // A company's code opens its page; other text opens the plain result.
        Intent company = scan(screen, "20001-2");
        assertEquals(CompanyMainPage.class.getName(), company.getComponent().getClassName());
        assertEquals("20001", company.getStringExtra("userId"));
        // Text without that form opens ScannerResult_Activity.
        Intent other = scan(screen, "https://example.org/x-y-z");
        assertEquals(ScannerResult_Activity.class.getName(), other.getComponent().getClassName());

        // My code holds "userId-userType".
        ContactsTest.tap(screen.findViewById(R.id.rl_myQrcode));
        Intent mine = shadowOf(screen).getNextStartedActivity();
        // The QR screen is built from the intent the row started and set up, so its ImageView
        // already holds the code bitmap.
        MyQrcode_Activity qr = Robolectric.buildActivity(MyQrcode_Activity.class, mine).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The bitmap's ARGB pixels are read row by row with the bitmap width as the stride, and
        // then decoded.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // "10001-1" is the signed-in user id 10001 followed by the user type 1.
        assertEquals("10001-1", text);
        show(qr);
    }
}
