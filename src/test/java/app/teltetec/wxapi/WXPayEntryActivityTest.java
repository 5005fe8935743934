/*
 * Checks the WeChat pay result screen by faking WeChat's reply: each call starts
 * WXPayEntryActivity with a PayResp packed into the extras the WeChat SDK reads, then the test
 * reads the screen. The main test pays three ways: a course order, a ticket resale and a recharge.
 * Each time the success screen's button must lead to the matching place: the order list, the
 * resale list or the bill. A failing reply must show the failure icon.
 */
package app.teltetec.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.ConfirmPaymentActivity;
import app.teltetec.course.Market;
import app.teltetec.mine.course_ticket.CourseTicketActivity;
import app.teltetec.mine.my_property.BillActivity;
import app.teltetec.mine.my_property.RechargeActivity;
import app.teltetec.mine.order.view.OrderActivity;
import app.teltetec.mine.sell_ticket.SellTicketListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J47: the WeChat pay result screen leads on by what was paid (buy_or_sell). */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** WeChat is not installed here: the test answers for it with a pay response, as WeChat would. */
    private static void wechatAnswers(AppDriver app, int errCode) {
        // The tests send 0 for success, -2, which the app answers with the cancel toast, and -3,
        // which must show the failure icon.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The checksum extra is computed from this same content, version 1 and package, which the
        // other extras also carry.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        app.top().startActivity(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm")));
        app.follow();
    }

    @Test
    public void resultScreenLeadsToWhatWasPaid() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(1000));
        Market.order(app, "Excel数据分析实战");
        app.click(R.id.wx_pay_view);
        app.click(R.id.btn_pay);
        // WeChat is not installed under Robolectric, so the app shows this toast and the test
        // supplies the reply itself.
        Market.waitToast(app, "请下载微信或者，升级您的微信");
        wechatAnswers(app, 0);
        app.waitScreen(WXPayEntryActivity.class);
        assertTrue(app.texts(), app.texts().contains("支付成功 | 查看订单"));
        app.click(R.id.btn_look_order);
        app.waitScreen(OrderActivity.class);
        // Index 1 of the order pager: the order button must open the orders on their second page.
        assertEquals(1, ((ViewPager) app.view(R.id.view_pager_order)).getCurrentItem());

        Market.buy(app, "手机摄影构图");
        Market.mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        Market.row(app, "摄影艺术类课程券", R.id.tv_sell_ticket);
        app.waitScreen(ConfirmPaymentActivity.class);
        app.click(R.id.wx_pay_view);
        app.click(R.id.btn_pay);
        // A ticket resale asks for the pay password before handing over to WeChat.
        Market.password(app, "123456");
        Market.waitToast(app, "请下载微信或者，升级您的微信");
        // A cancel reply leaves the payment screen open, so the same payment is then answered with
        // success.
        wechatAnswers(app, -2);
        Market.waitToast(app, "您已取消支付");
        app.waitScreen(ConfirmPaymentActivity.class);
        wechatAnswers(app, 0);
        app.waitText("支付成功 | 立即转售");
        app.click(R.id.btn_look_order);
        app.waitScreen(SellTicketListActivity.class);

        Market.mine(app, R.id.tv_mine_recharge);
        app.waitScreen(RechargeActivity.class);
        app.click(R.id.btn_recharge);
        // With no amount entered, recharge only shows this toast; the success reply below still
        // opens the result screen with the recharge wording.
        Market.waitToast(app, "请输入充值金额");
        wechatAnswers(app, 0);
        app.waitText("支付成功 | 充值记录");
        app.click(R.id.btn_look_order);
        app.waitScreen(BillActivity.class);
    }

    @Test
    public void anAnswerThatIsNotSuccessIsNotShownAsPaid() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        // No payment is started first: the reply alone opens the result screen.
        wechatAnswers(app, -3);
        app.waitScreen(WXPayEntryActivity.class);
        ImageView status = app.view(R.id.iv_pay_status);
        // Compares the resource the drawable was created from, since the ImageView only holds a
        // Drawable.
        assertEquals(R.mipmap.ic_fail, shadowOf(status.getDrawable()).getCreatedFromResId());
    }
}
