package com.fenronia.csjt.me;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WeChat service from the settings: a bound user unbinds, and then is offered the QR code to open it again. */
public class WxServiceTest extends AppTest {

    @Test
    public void boundUserUnbindsAndIsOfferedTheCode() throws Exception {
        Me.signIn();
        Setting_Activity settings = start(Setting_Activity.class);
        OpenWxServiceActivity bound = Me.follow(settings, R.id.ll_open_wx_service);
        assertTrue(bound.findViewById(R.id.tv_unbind_wx_service).isShown());
        Me.tap(bound.findViewById(R.id.tv_unbind_wx_service));
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure));
        waitFor("the unbinding", bound::isFinishing);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());

        Setting_Activity again = start(Setting_Activity.class);
        waitFor("the settings to read the unbinding", () -> "点击开通".equals(Me.text(again, R.id.tv_is_open_msg)));
        OpenWxServiceActivity unbound = Me.follow(again, R.id.ll_open_wx_service);
        assertTrue(unbound.findViewById(R.id.tv_save_qr_code).isShown());
        assertFalse(unbound.findViewById(R.id.tv_unbind_wx_service).isShown());
    }
}
