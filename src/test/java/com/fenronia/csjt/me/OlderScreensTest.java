package com.fenronia.csjt.me;

import android.app.Activity;
import android.content.Intent;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.DemandDetail_Activity;
import com.fenronia.csjt.activity.me.DesignerInfo_Activity;
import com.fenronia.csjt.activity.me.EnterpriseAuthen_Activity;
import com.fenronia.csjt.activity.me.ManegerCenter_Activity;
import com.fenronia.csjt.activity.me.MyAcount_Activity;
import com.fenronia.csjt.activity.me.MyDemand_Activity;
import com.fenronia.csjt.activity.me.OpenMember_Activity;
import com.fenronia.csjt.activity.me.RechargePay_Activity;
import com.fenronia.csjt.activity.me.ServerMode_Activity;
import com.fenronia.csjt.activity.me.UserInfoDetail_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The older screens of the Me area that nothing launches, each started from its intent. */
public class OlderScreensTest extends AppTest {

    @Test
    public void eachOlderScreenStartsFromItsIntent() throws Exception {
        Me.signIn();
        assertEquals("我的账号", title(MyAcount_Activity.class));
        assertEquals("基本信息", title(UserInfoDetail_Activity.class));
        assertEquals("服务模式", title(ServerMode_Activity.class));
        assertEquals("身份认证", title(EnterpriseAuthen_Activity.class));
        assertEquals("我的需求", title(MyDemand_Activity.class));
        assertEquals("充值", title(RechargePay_Activity.class));
        assertEquals("设计通会员", title(OpenMember_Activity.class));
        assertEquals("管理中心", title(ManegerCenter_Activity.class));

        DesignerInfo_Activity designer = Robolectric.buildActivity(DesignerInfo_Activity.class).setup().get();
        assertEquals("设计信息", Me.text(designer, R.id.tv_tiitle_text));

        DemandDetail_Activity demand = Robolectric.buildActivity(DemandDetail_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandDetail_Activity.class).putExtra("did", "1")).setup().get();
        assertEquals("需求详情", Me.text(demand, R.id.tv_tiitle_text));
    }

    private static String title(Class<? extends Activity> screen) {
        return Me.text(Robolectric.buildActivity(screen).setup().get(), R.id.tv_tiitle_text);
    }
}
