/*
 * Starts settings as a user bound to the WeChat service and unbinds them, and checks that a fresh
 * settings screen reads the unbound state. The service screen then offers the QR code, and saving
 * it writes an image through the content resolver into a cache file registered for that insert.
 * The test decodes the saved image's QR code with ZXing and compares it with the bind address
 * holding the first stored ticket.
 */
package com.fenronia.csjt.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat service from the settings: a bound user unbinds, and then is offered the QR code to open it
 * again and saves it with the logo to the pictures (reading the saved image back needs native graphics).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WxServiceTest extends AppTest {

    @Test
    public void boundUserUnbindsAndIsOfferedTheCode() throws Exception {
        Me.signIn();
        Setting_Activity settings = start(Setting_Activity.class);
        OpenWxServiceActivity bound = Me.follow(settings, R.id.ll_open_wx_service);
        // A bound user sees the unbind link, and unbinding asks for confirmation before the screen
        // closes with its toast.
        assertTrue(bound.findViewById(R.id.tv_unbind_wx_service).isShown());
        Me.tap(bound.findViewById(R.id.tv_unbind_wx_service));
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure));
        waitFor("the unbinding", bound::isFinishing);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());

        Setting_Activity again = start(Setting_Activity.class);
        // A new settings screen reads the state again, so the row's text shows the unbinding came
        // back from the server.
        waitFor("the settings to read the unbinding", () -> "点击开通".equals(Me.text(again, R.id.tv_is_open_msg)));
        OpenWxServiceActivity unbound = Me.follow(again, R.id.ll_open_wx_service);
        // Unbound, the screen offers saving the code and hides the unbind link.
        assertTrue(unbound.findViewById(R.id.tv_save_qr_code).isShown());
        assertFalse(unbound.findViewById(R.id.tv_unbind_wx_service).isShown());

        // The pictures store hands the image's stream to a file here.
        ShadowContentResolver pictures = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // With the next insert id set to 1, the inserted image's Uri is the images collection plus
        // "/1", which matches the registered stream.
        pictures.setNextDatabaseIdForInserts(1);
        File saved = new File(unbound.getCacheDir(), "saved-qr-code.jpg");
        pictures.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"),
                new FileOutputStream(saved));
        Me.tap(unbound.findViewById(R.id.tv_save_qr_code));
        // The save button turning disabled marks the write as finished.
        waitFor("the saved code", () -> !unbound.findViewById(R.id.tv_save_qr_code).isEnabled());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The saved image is 1000 pixels wide; all 1000×1000 ARGB pixels go into a luminance
        // source for ZXing's QR reader.
        assertEquals(1000, image.getWidth());
        int[] pixels = new int[1000 * 1000];
        image.getPixels(pixels, 0, 1000, 0, 0, 1000, 1000);
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(1000, 1000, pixels)))).getText();
        // The expected text joins the bind address with the ticket in the first row of the
        // wechatTickets table.
        String ticket = server.table("wechatTickets").get(0).getAsJsonObject().get("ticket").getAsString();
        assertEquals("https://mp.studio-platform.example/wx/bind?ticket=" + ticket, read);
    }
}
