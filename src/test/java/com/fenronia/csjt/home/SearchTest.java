package com.fenronia.csjt.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.module.search.searchCase.SearchCaseActivity;
import com.fenronia.csjt.module.search.searchDemand.SearchDemandActivity;
import com.fenronia.csjt.module.search.searchDesigner.SearchDesignerActivity;
import com.fenronia.csjt.module.search.searchGank.SearchGankActivity;
import com.fenronia.csjt.module.search.searchJop.SearchJopActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: a keyword typed for demands goes into the history, and the history searches the other four kinds. */
public class SearchTest extends AppTest {

    /** Opens the result screen the search started and waits for its count and the first result. */
    static <T extends Activity> T results(Activity index, Class<T> type, String count, String first) throws Exception {
        // The search starts its result screen. Robolectric does not launch it, so it is built from
        // the captured intent.
        Intent open = HomeTest.next(index);
        assertEquals(type.getName(), open.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, open).setup().get();
        // The count beside the search box (the articles' rows have a tv_nums of their own).
        ViewGroup bar = (ViewGroup) screen.findViewById(R.id.et_search).getParent();
        TextView[] nums = new TextView[1];
        for (int i = 0; i < bar.getChildCount(); i++) {
            nums[0] = bar.getChildAt(i).getId() == R.id.tv_nums ? (TextView) bar.getChildAt(i) : nums[0];
        }
        waitFor(type.getSimpleName() + " results", () -> {
            // The list is out of the screen while the loading view stands in for it.
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            if (list == null) {
                return false;
            }
            StringBuilder texts = new StringBuilder();
            texts(list, texts);
            // Both must hold: the first result is listed and the count beside the box matches.
            return texts.indexOf(first) >= 0 && count.equals(nums[0].getText().toString());
        });
        return screen;
    }

    /** Picks the kind in the popup, then taps the first keyword of the history. */
    static void searchAgain(SearchIndexActivity index, int kind, String label) throws Exception {
        // Runs what the main looper has queued, such as the history update, before the spinner is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        index.findViewById(R.id.ll_spinner).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The latest popup window is the kind chooser that ll_spinner just opened.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(kind).performClick();
        // The label proves the kind was taken before the history is used.
        assertEquals(label, ((TextView) index.findViewById(R.id.tv_select)).getText().toString());
        RecyclerView history = index.findViewById(R.id.rv);
        // The history has one keyword, "包装", at position 0.
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void oneKeywordThroughTheFiveKinds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignInTest.signIn("13900139002", "Zhou123456");
        waitFor("the sign-in", UserInfoManager.getInstance(app)::isLogin);
        SearchIndexActivity index = start(SearchIndexActivity.class);
        // Demands are the default kind, so the first search needs no pick.
        assertEquals("设计需求", ((TextView) index.findViewById(R.id.tv_select)).getText().toString());

        // Demands: the keyword typed, searched, kept in the history.
        EditText key = index.findViewById(R.id.et_search);
        key.setText("包装");
        // The search starts from the editor action; no button is tapped.
        key.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        results(index, SearchDemandActivity.class, "2", "有机米礼盒包装设计");
        RecyclerView history = index.findViewById(R.id.rv);
        // Exactly one row: the keyword is kept once.
        waitFor("the history", () -> history.getChildCount() == 1);
        assertEquals("包装", ((TextView) history.getChildAt(0).findViewById(R.id.tv_key)).getText().toString());

        searchAgain(index, R.id.tv_zp, "设计招聘");
        results(index, SearchJopActivity.class, "1", "资深包装设计师");
        searchAgain(index, R.id.tv_case, "设计案例");
        results(index, SearchCaseActivity.class, "1", "植萃面霜玻璃瓶包装");
        searchAgain(index, R.id.tv_gank, "设计干货");
        results(index, SearchGankActivity.class, "2", "2026包装设计大赛开始征稿");
        searchAgain(index, R.id.tv_designer, "设计师");
        SearchDesignerActivity designers = results(index, SearchDesignerActivity.class, "1", "林晓雨");

        // A friend is contacted without a card: the chat opens.
        RecyclerView list = designers.findViewById(R.id.recycler_view);
        // The only designer found is at position 0. Its add-or-send button starts the chat because
        // the designer is already a friend.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_or_send).performClick();
        Intent chat = HomeTest.next(designers);
        assertTrue(chat.getComponent().getClassName().endsWith(".ChatActivity"));
        assertEquals("10001", chat.getStringExtra("userId"));
    }
}
