/*
 * Robolectric tests of reviewing a received order and of return and refund requests, built on the
 * helpers of MyOrderActivityTest. review opens an order's review screen from the to-review tab and
 * sets every rating bar to 5, so tests only add text or a photo. A photo is fed in by downloading
 * an image from the test host and handing it to RxGalleryFinal as the picked result before the
 * photo view is tapped. The submitted review is then read back from the user's evaluations and
 * from the goods page. The after-sales tests follow a request into the after-sales list and back
 * to the order details.
 */
package com.elvatra.threedistri.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.threedistri.Host;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.activity.shopping.OrderDetailsActivity;
import com.elvatra.threedistri.fragment.ShoppingCartFragmentTest;
import com.elvatra.threedistri.view.sliding.XGridViewForScrollView;
import com.elvatra.widget.MultipleChoiceView;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reviews (and my evaluations) and after-sales requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PingJiaActivityTest {

    @After
    public void closeScreens() {
        // Clears the picked result so a photo set by one test is not received by the next.
        RxGalleryFinal.setPickedResult(null);
        Host.closeScreens();
    }

    /** The review screen of the order, opened from the "to review" tab, with every star given. */
    private static PingJiaActivity review(String mobile, String order) throws Exception {
        Host.click(MyOrderActivityTest.orders(mobile, "待评价", order), "评价");
        PingJiaActivity review = Host.next(PingJiaActivity.class);
        Host.waitForText(review, "物流服务");
        // pf, wlfw and pftd are the three rating bars, each set to 5.
        for (int stars : new int[]{R.id.pf, R.id.wlfw, R.id.pftd}) ((RatingBar) review.findViewById(stars)).setRating(5);
        return review;
    }

    @Test
    public void aReviewWithTextStarsAndAPhotoShowsInMyEvaluationsAndTheGoodsReviews() throws Exception {
        PingJiaActivity review = review("13500000104", "202406110040");
        File photo = new File(review.getCacheDir(), "review.png");
        // The image is copied from the host's uploads into the cache dir, replacing any earlier
        // copy, so the picked result points at a local file.
        Files.copy(new URL(XMetaUrl.getHostUrl() + "uploads/review.png").openStream(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        MediaBean picked = new MediaBean();
        picked.setOriginalPath(photo.getPath());
        // Set before the tap that asks for a photo, which then receives this single file.
        RxGalleryFinal.setPickedResult(Collections.singletonList(picked));
        final MultipleChoiceView photos = (MultipleChoiceView) review.findViewById(R.id.mMultipleChoiceView_fbtg);
        // Child 0 of the photo view is the one tapped to add a photo.
        photos.getChildAt(0).performClick();
        Host.waitUntil("the photo's upload", new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends once exactly one photo is held and it has a URL, the sign its
                // upload ended.
                return photos.getData().size() == 1 && photos.getData().get(0).getUrl() != null;
            }
        });
        Host.type(review, "宝贝满足你的期待吗？说说你的使用心得吧", "米粉很细腻，宝宝爱吃");
        Host.click(review, "提交评价");
        Host.waitForFinish(review);

        MainActivity main = MyOrderActivityTest.my("13500000104");
        // Brings the evaluations entry on screen so the click by text can reach it.
        main.findViewById(R.id.my_pj).requestRectangleOnScreen(new Rect(0, 0, 1, 1), true);
        Host.click(main, "我的评价");
        MyEvaluationActivity mine = Host.next(MyEvaluationActivity.class);
        Host.waitForText(mine, "米粉很细腻，宝宝爱吃");
        List<String> texts = Host.texts(mine);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已评价(1)", "好评", "日本和光堂婴儿营养米粉 80g")));
        // The grid holds exactly one image, the uploaded photo.
        assertEquals(1, ((XGridViewForScrollView) mine.findViewById(R.id.sy_list)).getAdapter().getCount());

        // Goods 5 is the reviewed goods. Its list is scrolled to position 1 and its pager jumps to
        // page 1 without animation before the review text is awaited.
        GoodsDetailsActivity details = ShoppingCartFragmentTest.details("5", "日本和光堂婴儿营养米粉 80g");
        ((RecyclerView) details.findViewById(R.id.mXRecyclerEntityView)).scrollToPosition(1);
        ((ViewPager) details.findViewById(R.id.mXViewPager)).setCurrentItem(1, false);
        Host.waitForText(details, "米粉很细腻，宝宝爱吃");
    }

    @Test
    public void aReviewWithoutTextIsRefused() throws Exception {
        // Stars alone are not enough: with no text the submit is refused with a toast and the
        // screen stays open.
        PingJiaActivity review = review("13500000100", "202406110003");
        Host.click(review, "提交评价");
        Host.waitForToast("亲，请对所有评价项进行评价");
        assertFalse(review.isFinishing());
    }

    @Test
    public void aReturnRequestShowsInTheAfterSalesListAndItsDetailsOpen() throws Exception {
        // A return on ...0080 from its details needs a reason, and the details screen closes once
        // the request is in.
        Host.click(MyOrderActivityTest.orders("13500000108", "待评价", "202406110080"), "202406110080");
        OrderDetailsActivity details = Host.next(OrderDetailsActivity.class);
        Host.waitForText(details, "可退货");
        Host.click(details, "可退货");
        MyOrderActivityTest.confirm("请选择退货原因", "商品质量问题");
        Host.waitForToast("退货申请已提交");
        Host.waitForFinish(details);

        Host.click(MyOrderActivityTest.my("13500000108"), "退款/售后");
        ARefundAfterActivity after = Host.next(ARefundAfterActivity.class);
        Host.waitForText(after, "退货中");
        List<String> texts = Host.texts(after);
        // The after-sales row shows the order number, the goods and the 299.00 amount.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("202406110080", "丹麦乐高得宝大颗粒积木 60粒", "交易金额:¥299.00")));
        Host.click(after, "202406110080");
        // The reopened details show the goods followed by the reason chosen above.
        Host.waitForText(Host.next(OrderDetailsActivity.class), "丹麦乐高得宝大颗粒积木 60粒 退货原因：商品质量问题");
    }

    @Test
    public void theAfterSalesListShowsARefundAndItsOrderOpens() throws Exception {
        Host.click(MyOrderActivityTest.my("13500000100"), "退款/售后");
        ARefundAfterActivity after = Host.next(ARefundAfterActivity.class);
        Host.waitForText(after, "退款中");
        // Tapping the refund row's goods name opens the details of order ...0006.
        Host.click(after, "美国费雪安抚海马 音乐版");
        OrderDetailsActivity details = Host.next(OrderDetailsActivity.class);
        Host.waitForText(details, "订单号:202406110006");
        assertTrue(Host.texts(details).contains("美国费雪安抚海马 音乐版"));
    }
}
