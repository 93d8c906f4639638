package com.fenronia.csjt.demand;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A designer's home page, here the signed-in designer's own, entered from the Me tab: its profile and tabs. */
public class DesignerHomeTest extends ScreenTest {

    @Test
    public void ownHomePageShowsTheProfileServicesWorksAndIntro() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitShown(main, "林晓雨");
        main.findViewById(R.id.tv_enterHomePage).performClick();
        DesignerHomePageActivity page = next(main, DesignerHomePageActivity.class);
        waitShown(page, "LOGO设计");
        assertEquals("林晓雨", text(page, R.id.tv_designer_name));
        assertEquals("5", text(page, R.id.tv_case_num));
        assertEquals("6年经验", text(page, R.id.tv_work_age));
        assertEquals("¥8650.00", text(page, R.id.tv_total_pay));
        assertEquals(View.GONE, page.findViewById(R.id.tv_add_friend).getVisibility());
        assertTrue(shown(page).contains("2000元/套  起"));
        assertTrue(shown(page).contains("3000 - 6000元/款"));

        // The own page has the works tab; the tabs follow the designer's labels.
        ViewGroup labels = page.findViewById(R.id.lable_recycler_view);
        StringBuilder tabs = new StringBuilder();
        texts(labels, tabs);
        assertEquals("服务报价\n案例\n作品\n资料\n", tabs.toString());
        tapRow(labels, "资料");
        assertEquals(3, ((ViewPager) page.findViewById(R.id.vp_index)).getCurrentItem());
        waitShown(page, "中国美院视觉传达专业毕业，专注食品与茶饮包装六年。");
        assertTrue(shown(page).contains("中国美术学院"));
    }
}
