/*
 * Checks the account log screen against eleven one-unit withdrawals made through the API before it
 * opens. It first shows the newest page of ten, then a second page reached by scrolling to the
 * load-more row.
 */
package app.teltetec.mine.my_property;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import server.User;

import static org.junit.Assert.assertEquals;

/** J28: the account log, newest first, ten rows a page. */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    @Test
    public void listsAccountLogPageByPage() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(100);
        u.chkStatus = 1;
        app.startSignedIn(u);
        // Binds a withdraw account through the app's own API client, so the withdrawals below have
        // an incomeInfoId to name.
        int account = ((app.teltetec.entities.WithdrawAccountInfo) Ui.call("income/add",
                "{\"typeId\":2,\"receiptName\":\"张三\",\"receiptAccount\":\"zs@example.com\"}").data).id;
        // Eleven withdrawals of 1 from a balance of 100 leave 89, which is one more entry than a
        // page of ten holds.
        for (int i = 0; i < 11; i++) {
            Ui.call("userWithdraw", "{\"password\":\"123456\",\"incomeInfoId\":" + account + ",\"withdrawApplyTotal\":\"1\"}");
        }
        app.click(R.id.deal_tab3);
        app.click(R.id.tv_mine_bill);
        app.waitScreen(BillActivity.class);
        app.waitText("账单 | 提现 W");
        app.waitText("-1.0 | 89.0");
        RecyclerView list = (RecyclerView) Ui.shown(app, R.id.rv_list);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertEquals("10 rows and the load-more row", 11, adapter.getItemCount());

        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last row asks for page two, which holds the one remaining row: the
        // oldest entry, whose balance is 99.0. After it the end row takes the load-more row's
        // place.
        app.waitFor("second page", () -> adapter.getItemCount() == 12);
        list.scrollToPosition(adapter.getItemCount() - 1);
        app.waitText("-1.0 | 99.0 | 没有更多了");
    }
}
