/*
 * Checks the article category tabs and the collections screen, which both hold one pager fragment
 * per tab. The helpers tab and saved find a tab's list by scanning the fragment manager and return
 * null until that fragment's view exists, so every check polls through waitFor rather than reading
 * at once. A tap on a row is checked only through the intent it starts, read with HomeTest.next.
 */
package com.fenronia.csjt.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.module.collection.MyCollectionListActivity;
import com.fenronia.csjt.module.collection.cases.CollectionCaseFragment;
import com.fenronia.csjt.module.collection.gank.CollectionGankFragment;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.module.gank.GankActivity;
import com.fenronia.csjt.module.gank.GankFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Design articles (the five category tabs, the article page a tap opens) and my collections. */
public class ArticlesTest extends AppTest {

    /** The list of the article tab for this category code. */
    static RecyclerView tab(GankActivity gank, int category) {
        // A fragment without a type argument counts as category 1, so the 全部 tab matches code 1.
        for (Fragment f : gank.getSupportFragmentManager().getFragments()) {
            if (f instanceof GankFragment && f.getView() != null && f.getArguments().getInt("type", 1) == category) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void articleTabsListByCategoryAndOpenThePage() throws Exception {
        GankActivity gank = start(GankActivity.class);
        // 全部: every category, newest first.
        waitFor("all articles", () -> tab(gank, 1) != null
                && HomeTest.titles(tab(gank, 1), R.id.tv_title).startsWith("2026包装设计大赛开始征稿|"));

        // 专访 (code 30): the interviews only, newest first.
        ((ViewPager) gank.findViewById(R.id.vp_index)).setCurrentItem(1);
        // Switching the pager creates the second tab's fragment later, so its list is polled until
        // the newest interview heads it.
        waitFor("the interviews", () -> tab(gank, 30) != null
                && HomeTest.titles(tab(gank, 30), R.id.tv_title).startsWith("林晓雨：把节气写进包装里|"));
        // The adapter holds one row beyond the articles, so two interviews are listed.
        assertEquals(2, tab(gank, 30).getAdapter().getItemCount() - 1);

        // Position 0 is the newest interview, whose page is article 701.
        tab(gank, 30).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = HomeTest.next(gank);
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        // The URL is the assertion's message and is shown if its ending does not match.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("Article/701.html?type=app"));
        assertTrue(page.hasExtra("serviceTimeStamp"));
    }

    /** The list of the collection tab of this class. */
    static RecyclerView saved(MyCollectionListActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void myCollectionsListSavedCasesAndArticles() throws Exception {
        // The class extends AppTest rather than ScreenTest, so it signs in and waits for the login
        // itself.
        SignInTest.signIn("13800138001", "design2024");
        waitFor("the sign-in", UserInfoManager.getInstance(RuntimeEnvironment.getApplication())::isLogin);
        MyCollectionListActivity screen = start(MyCollectionListActivity.class);
        // Newest saved first.
        waitFor("the saved cases", () -> saved(screen, CollectionCaseFragment.class) != null && HomeTest.titles(
                saved(screen, CollectionCaseFragment.class), R.id.tv_title).startsWith("溪谷茶舍品牌VI全案|"));
        // Again the adapter has one row more than the saved items, which leaves two cases.
        assertEquals(2, saved(screen, CollectionCaseFragment.class).getAdapter().getItemCount() - 1);

        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(1);
        // The articles tab is the pager's second page, and its fragment is found by class, not by
        // position.
        waitFor("the saved articles", () -> saved(screen, CollectionGankFragment.class) != null && HomeTest.titles(
                saved(screen, CollectionGankFragment.class), R.id.tv_title).startsWith("林晓雨：把节气写进包装里|"));
        assertEquals(2, saved(screen, CollectionGankFragment.class).getAdapter().getItemCount() - 1);
        saved(screen, CollectionGankFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The saved article opens the same page as it does from the article tabs.
        assertTrue(HomeTest.next(screen).getStringExtra("url").endsWith("Article/701.html?type=app"));
    }
}
