/*
 * Tests of the rebate and withdrawal flow. The Mine tab balance leads to RebateActivity, its
 * pending sum to RecodeUserList, and its apply button to WithDrawActivity. withdraw types an
 * amount, taps submit and waits for a given toast. Wechat.setTestIdentity decides what WeChat
 * authorization yields, and the @After step resets it so one test's identity never reaches the
 * next. The three users differ: 1 has 520.00 and is not bound, 2 is bound with 200.00, and 3 runs
 * with no identity set.
 */
package com.zaltavia.one.store;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.entity.RebateEntity;
import com.zaltavia.one.store.entity.RecodeEntity;
import com.zaltavia.one.store.entity.WithDrawEntity;
import com.zaltavia.one.store.rebate.RebateActivity;
import com.zaltavia.one.store.rebate.WithDrawActivity;
import com.zaltavia.one.store.rebate.WithDrawListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.sharesdk.wechat.friends.Wechat;

import static com.zaltavia.one.store.Steps.open;
import static com.zaltavia.one.store.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RebateTest extends AppTestCase {

    @After
    public void noWeChatUser() {
        // With the identity reset to nulls, authorization ends cancelled, which is the state
        // cancelledWeChatAuthorizationStopsTheWithdrawal depends on.
        Wechat.setTestIdentity(null, null, null);
    }

    /**
     * The generic result lets callers cast each row to the entity the list holds.
     */
    private static <T> List<T> rows(Activity screen, int listId) {
        return Steps.rows(screen.findViewById(listId));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void withdraw(WithDrawActivity screen, String amount, String message) {
        ((TextView) screen.findViewById(R.id.amount)).setText(amount);
        screen.findViewById(R.id.submit_order).performClick();
        // showedToast matches any toast shown so far, not only the latest, so a toast that quickly
        // follows, such as the bind result, cannot hide the expected one.
        waitFor(() -> ShadowToast.showedToast(message));
    }

    /** Mine tab profile and balance -> rebate income and pending entries -> withdrawal, which first binds WeChat (code 100). */
    @Test
    public void rebateBalanceIsWithdrawnAfterBindingWeChat() {
        Hawk.put("user_id", "1");
        View mine = MineTest.mineTab();
        waitFor(() -> "张小凡".contentEquals(((TextView) mine.findViewById(R.id.nick_name)).getText()));
        assertEquals("520.00", ((TextView) mine.findViewById(R.id.price)).getText().toString());
        RebateActivity rebate = open(mine.findViewById(R.id.fan), RebateActivity.class);
        assertEquals("520.00", text(rebate, R.id.price));
        // The list and the pending sum load separately, so one condition waits for both before
        // either is read.
        waitFor(() -> rows(rebate, R.id.rv_rebate).size() == 2 && text(rebate, R.id.sum_recorde).equals("待入账:4.45"));
        assertEquals("好友下单返利", ((RebateEntity) rows(rebate, R.id.rv_rebate).get(0)).getTitle());

        RecodeUserList pending = open(rebate.findViewById(R.id.sum_recorde), RecodeUserList.class);
        waitFor(() -> rows(pending, R.id.rv_rebate).size() == 1);
        assertEquals("4.45", ((RecodeEntity) rows(pending, R.id.rv_rebate).get(0)).getMoney());

        // The identity is set before the withdrawal screen opens, so the binding started by the
        // first submit authorizes as this user.
        Wechat.setTestIdentity("oWx_user_0001", "张小凡", "");
        WithDrawActivity draw = open(rebate.findViewById(R.id.apply), WithDrawActivity.class);
        waitFor(() -> text(draw, R.id.price).equals("可提取流量奖励:520.00"));
        // The first submit is refused because the user is not bound. The app then authorizes and
        // binds, and the same amount submitted again succeeds.
        withdraw(draw, "100", "提现需要先绑定微信,请授权绑定");
        waitForToast("绑定成功");
        withdraw(draw, "100", "提现申请已提交,请等待审核");
        assertTrue(draw.isFinishing());
    }

    @Test
    public void cancelledWeChatAuthorizationStopsTheWithdrawal() {
        Hawk.put("user_id", "3");
        WithDrawActivity draw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        withdraw(draw, "1", "提现需要先绑定微信,请授权绑定");
        waitForToast("授权操作已取消");
        assertFalse(draw.isFinishing());
    }

    /** A bound user withdraws the whole balance; the toolbar's records list shows it under review. */
    @Test
    public void withdrawalShowsInTheRecords() {
        Hawk.put("user_id", "2");
        WithDrawActivity draw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        waitFor(() -> text(draw, R.id.price).equals("可提取流量奖励:200.00"));
        draw.findViewById(R.id.all_with_draw).performClick();
        // all_with_draw copies the whole available balance, here 200.00, into the amount field.
        assertEquals("200.00", text(draw, R.id.amount));
        draw.findViewById(R.id.submit_order).performClick();
        waitFor(draw::isFinishing);
        assertEquals("提现申请已提交,请等待审核", ShadowToast.getTextOfLatestToast());

        WithDrawActivity again = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // The first withdrawal screen has finished, so a fresh one is built to reach the records
        // list through its title bar's right text.
        WithDrawListActivity records = open(((CommonTitleBar) again.findViewById(R.id.toolbar)).getRightTextView(), WithDrawListActivity.class);
        waitFor(() -> rows(records, R.id.rv_with_draw).size() == 1);
        WithDrawEntity record = (WithDrawEntity) rows(records, R.id.rv_with_draw).get(0);
        assertEquals("200.00", record.getExtract_price());
        assertEquals(2, record.getStatus());
    }
}
