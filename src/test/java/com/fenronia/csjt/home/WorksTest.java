package com.fenronia.csjt.home;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.WorksCase_Activity;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The works grid opened from home's design cases entry: sort, award toggle, facet drawer, a tap to the detail pager. */
public class WorksTest extends AppTest {

    @Test
    public void worksSortAwardFacetAndOpenDetail() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WorksCase_Activity.class)
                .putExtra("type", "case").putExtra("title", "设计案列");
        WorksCase_Activity works = Robolectric.buildActivity(WorksCase_Activity.class, open).setup().get();
        // The list is out of the window while the works load.
        waitFor("the list", () -> works.findViewById(R.id.recycler) != null);
        RecyclerView list = works.findViewById(R.id.recycler);
        // Composite order: prize-winning first, then the most viewed.
        waitFor("the works", () -> HomeTest.titles(list, R.id.tv_title).startsWith("极简蓝牙耳机外观设计|"));
        assertEquals(1 + 8 + 1, list.getAdapter().getItemCount());

        // Sort by the newest.
        works.findViewById(R.id.rl_sort).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_time).performClick();
        waitFor("the newest first", () -> HomeTest.titles(list, R.id.tv_title).startsWith("年货节海报与主视觉|"));

        // Only the prize-winning works, newest first.
        works.findViewById(R.id.tv_hj_hj_case).performClick();
        waitFor("the prize-winning works", () -> list.getAdapter().getItemCount() == 1 + 2 + 1
                && HomeTest.titles(list, R.id.tv_title).startsWith("山茶花开·中秋月饼礼盒|"));

        // The drawer offers the facets of those works; picking 主题元素 "几何图形" keeps the earphones only.
        works.findViewById(R.id.rl_select).performClick();
        DrawerLayout dl = works.findViewById(R.id.dl);
        waitFor("the drawer to open", () -> {
            dl.computeScroll();
            return dl.isDrawerOpen(Gravity.RIGHT);
        });
        ListView facets = works.findViewById(R.id.lv_select);
        TextView[] geometric = new TextView[1];
        waitFor("the facets", () -> (geometric[0] = option(facets, "几何图形")) != null);
        geometric[0].performClick();
        // Scrolled to its last group, the drawer still applies the pick in its first.
        facets.setSelection(facets.getCount() - 1);
        waitFor("the first group scrolled away", () -> facets.getFirstVisiblePosition() > 0);
        works.findViewById(R.id.ll_confirm).performClick();
        // The drawer slides as frames are drawn: compute its scroll as drawing would.
        waitFor("the drawer to close", () -> {
            dl.computeScroll();
            return !dl.isDrawerVisible(Gravity.RIGHT);
        });
        waitFor("the filtered works", () -> list.getAdapter().getItemCount() == 1 + 1 + 1
                && HomeTest.titles(list, R.id.tv_title).startsWith("极简蓝牙耳机外观设计|"));

        // A tap opens the detail pager on the same list: prize-winning works, the same facet.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(works).getNextStartedActivity();
        assertEquals(CaseProductDetActivity.class.getName(), detail.getComponent().getClassName());
        CaseProductTypeBean query = detail.getParcelableExtra("typebean");
        assertEquals("prizecase", query.type);
        assertEquals("23", query.ztys);
        assertEquals(505, (int) detail.getIntegerArrayListExtra("ids").get(0));
    }

    /** The facet option with this title in the drawer, once shown. */
    static TextView option(ListView facets, String title) {
        for (int i = 0; i < facets.getChildCount(); i++) {
            ViewGroup grid = (ViewGroup) ((ViewGroup) facets.getChildAt(i)).getChildAt(1);
            for (int j = 0; j < grid.getChildCount(); j++) {
                TextView tv = (TextView) ((ViewGroup) grid.getChildAt(j)).getChildAt(0);
                if (title.equals(tv.getText().toString())) {
                    return tv;
                }
            }
        }
        return null;
    }
}
