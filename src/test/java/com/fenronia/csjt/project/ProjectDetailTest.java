/*
 * Opens projects from their notices and checks what the detail screen shows and what its menu
 * offers in each state. The first test uses one notice list for two projects. It confirms an
 * unconfirmed project that is not split into stages, after which the menu icon is gone. It then
 * restarts a paused project. The second test opens a project split into stages, follows a stage
 * row to the stage detail, and checks that the stage's own menu starts the result form with that
 * stage's id and the project's id. Every screen the test follows is built by openNotice or next
 * from the intent its parent started.
 */
package com.fenronia.csjt.project;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.csjt.activity.project.ProjectDecomposeDetail_Activity;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.activity.project.SubmitResult_Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A project opened from its notice: its facts, its stages, and the menu its state offers. */
public class ProjectDetailTest extends ProjectScreens {

    @Test
    public void theMenuConfirmsAProjectAndRestartsAPausedOne() throws Exception {
        signIn(DESIGNER2, DESIGNER2_PASSWORD);
        // This notice list is kept and used again below to open the paused project.
        ProjectMsg_Activity notices = notices("项目待确认");
        ProjectDetail_Activity detail = openNotice(notices, "青禾端午粽子礼盒", ProjectDetail_Activity.class);
        waitShown(detail, "我未确认");
        assertEquals("青禾端午粽子礼盒", text(detail, R.id.tv_title));
        assertEquals("杭州青禾文化创意有限公司", text(detail, R.id.tv_companyName));
        assertEquals("周子航", text(detail, R.id.tv_designerName));
        // The price is shown with a ￥ prefix, the days with a 天 suffix, and the code after
        // "项目单号:".
        assertEquals("￥8000", text(detail, R.id.tv_price));
        assertEquals("30天", text(detail, R.id.tv_dayNum));
        assertEquals("项目单号:XM20261209001", text(detail, R.id.tv_pCode));
        // Not split into stages: the delivery of its one stage.
        assertTrue(detail.findViewById(R.id.ll_nodecompose).isShown());
        // A project without stages hides the stage list and shows the delivery of its single stage
        // in its place.
        assertFalse(detail.findViewById(R.id.ll_stage).isShown());
        // The formats are joined by commas, and the count and unit are shown separately.
        assertEquals("jpg,ai", text(detail, R.id.tv_content));
        assertEquals("2", text(detail, R.id.tv_count));
        assertEquals("张", text(detail, R.id.tv_unit));

        detail.findViewById(R.id.iv_right).performClick();
        Dialog menu = menu();
        // While the user has not confirmed, the menu offers nothing but confirm and cancel.
        assertEquals("确认项目\n取消\n", rows(menu));
        menu.findViewById(R.id.tv_confirm).performClick();
        waitToast("已确认");
        waitShown(detail, "双方已确认");
        // Once both sides have confirmed, the menu icon is GONE, so this state offers no menu at
        // all.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_right).getVisibility());

        // The same list can be reused because waitNext already consumed the first detail's intent
        // while scanning.
        ProjectDetail_Activity paused = openNotice(notices, "木棉咖啡豆袋", ProjectDetail_Activity.class);
        waitShown(paused, "暂停中");
        paused.findViewById(R.id.iv_right).performClick();
        menu = menu();
        // The paused state leaves the submit row as the layout has it.
        assertEquals("提交成果\n重启项目\n取消\n", rows(menu));
        // Restart is taken from the paused menu; the toast and the in-progress state that follow
        // come from the server's reply.
        menu.findViewById(R.id.tv_reStart).performClick();
        waitToast("已重启");
        waitShown(paused, "进行中");
        show(paused);
    }

    @Test
    public void aStageOpensItsDetailWithTheProjectMenu() throws Exception {
        signIn(DESIGNER, DESIGNER_PASSWORD);
        ProjectMsg_Activity notices = notices("项目状态变更");
        ProjectDetail_Activity detail = openNotice(notices, "青禾中秋礼盒", ProjectDetail_Activity.class);
        waitShown(detail, "进行中");
        LinearLayout stages = (LinearLayout) detail.findViewById(R.id.ll_stage);
        // The stage section holds one child view per stage, two here.
        assertEquals(2, stages.getChildCount());
        assertTrue(shown(stages).contains("第一阶段\n第二阶段\n"));
        // A project with stages hides the no-stage section, the opposite of the first test.
        assertFalse(detail.findViewById(R.id.ll_nodecompose).isShown());

        // Child 1 is the second stage, so the detail that opens is titled "阶段二".
        stages.getChildAt(1).performClick();
        ProjectDecomposeDetail_Activity stage = next(detail, ProjectDecomposeDetail_Activity.class);
        assertEquals("阶段二", text(stage, R.id.tv_tiitle_text));
        assertEquals("结构与印刷稿", text(stage, R.id.tv_title));
        assertEquals("24天", text(stage, R.id.tv_dayNum));
        assertEquals("ai,pdf", text(stage, R.id.tv_content));
        assertEquals("系列", text(stage, R.id.tv_unit));
        // The stage's share of the project is shown as a percent and its own price with a ￥
        // prefix.
        assertEquals("60%", text(stage, R.id.tv_ProPortion));
        assertEquals("￥7000", text(stage, R.id.tv_price));

        stage.findViewById(R.id.iv_right).performClick();
        Dialog menu = menu();
        // The stage menu offers the same rows as the in-progress project menu.
        assertEquals("暂停项目\n终止项目\n提交成果\n取消\n", rows(menu));
        menu.findViewById(R.id.tv_submitResult).performClick();
        Intent submit = nextIntent(stage, SubmitResult_Activity.class);
        // The submit form gets the stage id 42 and the project id 3001 as string extras.
        assertEquals("42", submit.getStringExtra("stagesId"));
        assertEquals("3001", submit.getStringExtra("pid"));
        show(stage);
    }
}
