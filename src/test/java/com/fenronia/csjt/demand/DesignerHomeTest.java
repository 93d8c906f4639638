package com.fenronia.csjt.demand;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.designer.homePage.taskPage.DesignerTaskFragment;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A designer's home page, here the signed-in designer's own, entered from the Me tab: its profile and tabs. */
public class DesignerHomeTest extends ScreenTest {

    @Test
    @Config(qualifiers = "h3000dp") // a tall screen, so the intro's lists show all their rows
    public void ownHomePageShowsTheProfileServicesWorksAndIntro() throws Exception {
        // A training entry without a certificate is shown all the same.
        JsonObject training = new JsonObject();
        training.addProperty("TrainName", "站酷包装研修");
        training.addProperty("TrainSubject", "结构设计");
        // Added to the server's profile before sign-in, so the page's first load already carries
        // the entry.
        server.find("designerProfiles", "userId", "10001").getAsJsonArray("trainExp").add(training);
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
        // On one's own page the add-friend button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_add_friend).getVisibility());
        assertTrue(shown(page).contains("2000元/套  起"));
        assertTrue(shown(page).contains("3000 - 6000元/款"));

        // The own page has the works tab; the tabs follow the designer's labels.
        ViewGroup labels = page.findViewById(R.id.lable_recycler_view);
        StringBuilder tabs = new StringBuilder();
        texts(labels, tabs);
        assertEquals("服务报价\n案例\n作品\n资料\n", tabs.toString());
        tapRow(labels, "资料");
        // The tab order is also the pager's page order: 资料, the fourth tab, is item 3.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.vp_index)).getCurrentItem());
        waitShown(page, "中国美院视觉传达专业毕业，专注食品与茶饮包装六年。");
        assertTrue(shown(page).contains("中国美术学院"));
        waitShown(page, "站酷包装研修");
    }

    /** Another designer's page, from the designer list: no works tab; its cases, planning cases, articles and tasks are its own. */
    @Test
    public void otherDesignersPageListsItsOwnCasesPlansArticlesAndTasks() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_tabHome).performClick();
        // The tab's content (the buttons among it) is out of the window while it loads.
        waitShown(main, "设计需求");
        RecyclerView buttons = main.findViewById(R.id.btn_recycler_view);
        // Scrolling to position 1 binds the second button, so tapText can find it among the
        // laid-out views.
        buttons.scrollToPosition(1);
        waitShown(main, "找设计师");
        tapText(buttons, "找设计师");
        DesignerListActivity list = next(main, DesignerListActivity.class);
        waitShown(list, "林晓雨");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.scrollToPosition(1);
        waitShown(list, "周子航");
        tapText(rows, "周子航");
        DesignerHomePageActivity page = next(list, DesignerHomePageActivity.class);
        waitShown(page, "萌宠零食袋系列插画");
        assertEquals("周子航", text(page, R.id.tv_designer_name));
        // A title that must not show here, proving no other designer's works are mixed into this
        // page.
        assertFalse(shown(page).contains("山茶花开·中秋月饼礼盒"));

        RecyclerView labels = page.findViewById(R.id.lable_recycler_view);
        ViewPager pages = page.findViewById(R.id.vp_index);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < labels.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows near the window, so each tab is scrolled to and
            // waited for before its text is read.
            labels.scrollToPosition(i);
            // A final copy of i, since the lambda cannot capture the changing loop variable.
            int position = i;
            waitFor("tab " + i, () -> labels.findViewHolderForAdapterPosition(position) != null);
            texts(labels.findViewHolderForAdapterPosition(i).itemView, tabs);
        }
        assertEquals("服务报价\n案例\n策划案\n干货\n任务\n资料\n", tabs.toString());

        // 策划案: the designer's planning cases with their design type.
        pages.setCurrentItem(2);
        waitShown(page, "节气茶礼包装开发");
        assertTrue(shown(page).contains("城市咖啡随行文创开发\n类型: 产品设计\n"));
        assertFalse(shown(page).contains("中秋礼盒整合营销策划"));
        // 干货: the designer's articles.
        pages.setCurrentItem(3);
        waitShown(page, "周子航：工业设计里的可持续");
        assertTrue(shown(page).contains("2026包装设计大赛开始征稿"));
        assertFalse(shown(page).contains("林晓雨：把节气写进包装里"));
        // 任务: the demands taken part in, the won one with its quote.
        pages.setCurrentItem(4);
        waitShown(page, "文创书签系列插画\n商业插画\n¥3000元\n");
        RecyclerView tasks = null;
        // The task list is reached through its fragment, since other pages also hold a view with
        // the id recycler_view.
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DesignerTaskFragment) {
                tasks = f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Row 2 lies below the first rows; scrolling binds it so its text is shown.
        tasks.scrollToPosition(2);
        waitShown(page, "双十一促销海报\n海报设计\n¥1500\n");
    }
}
