/*
 * Rates a finished project from its review notice and checks the rating detail that follows. The
 * form first shows the project's facts and the tags for one star. Tapping the fourth star swaps in
 * the four-star tags. The test then picks two tags, writes a comment, taps the anonymous box and
 * sends. waitNext follows the form to CommentDetail_Activity, whose text, tags and lit stars are
 * checked against the server's stored star count.
 */
package com.fenronia.csjt.project;

import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.CommentDetail_Activity;
import com.fenronia.csjt.activity.project.Comment_Activity;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rating a finished project from its notice: stars, the tags of that many stars, a word; then the rating as shown. */
public class RatingTest extends ProjectScreens {

    @Test
    public void aRatingIsSentAndShownWithItsStarsAndTags() throws Exception {
        signIn(DESIGNER, DESIGNER_PASSWORD);
        Comment_Activity form = openNotice(notices("项目回顾点评"), "木棉茶叶罐", Comment_Activity.class);
        waitShown(form, "项目单号:XM20261002001");
        assertEquals("木棉茶叶罐", text(form, R.id.tv_pTitle));
        assertEquals("深圳木棉包装科技有限公司", text(form, R.id.tv_companyName));
        assertEquals("￥6800", text(form, R.id.tv_price));
        FlowLayout tags = (FlowLayout) form.findViewById(R.id.flowLayout);
        // Before any star is tapped, the tag area holds the one-star tags, and it fills only after
        // they load.
        waitFor("the one-star tags", () -> "需求反复\n付款拖延\n".equals(shown(tags)));

        form.findViewById(R.id.iv_rating4).performClick();
        // The fourth star replaces the tag set instead of adding to it.
        assertEquals("沟通顺畅\n需求清晰\n付款及时\n", shown(tags));
        tags.getChildAt(0).performClick();
        // Tags 0 and 2 are picked, which is why the detail shows exactly those two.
        tags.getChildAt(2).performClick();
        ((TextView) form.findViewById(R.id.et_content)).setText("打样反馈很快，合作顺利");
        form.findViewById(R.id.iv_chebox).performClick(); // not anonymous
        ShadowLooper.idleMainLooper(); // the taps' listener takes the next tap only then
        form.findViewById(R.id.rl_right).performClick();
        // waitNext waits for the form to start the detail, which happens after the server accepts
        // the rating.
        CommentDetail_Activity rating = waitNext(form, CommentDetail_Activity.class);
        assertEquals("发送成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        waitShown(rating, "打样反馈很快，合作顺利");
        assertEquals("林晓雨对您的评价", text(rating, R.id.tv_fromUserName));
        assertEquals("沟通顺畅\n付款及时\n", shown(rating.findViewById(R.id.flowLayout)));
        // Four stars sent, four lit.
        ErShuRatingBar stars = (ErShuRatingBar) rating.findViewById(R.id.ratingBar);
        int lit = 0;
        for (int id : new int[]{R.id.iv_rating1, R.id.iv_rating2, R.id.iv_rating3, R.id.iv_rating4, R.id.iv_rating5}) {
            View star = stars.findViewById(id);
            // A star counts as lit when its background was created from rb_pressed, so four stars
            // sent light stars one to four.
            lit += shadowOf(star.getBackground()).getCreatedFromResId() == R.mipmap.rb_pressed ? 1 : 0;
        }
        assertEquals(4, lit);
        // Evaluation 71 stores the star count as the string "4".
        assertEquals("4", field("evaluations", "evaluateId", "71", "star"));
        // The time shows a date only, four digits, then two, then two.
        assertTrue(text(rating, R.id.tv_time).matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
