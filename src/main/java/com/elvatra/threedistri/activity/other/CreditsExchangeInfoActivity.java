/*
 * Shows one points-exchange voucher in detail. The voucher chosen on the previous screen arrives
 * as a sticky CreditsExchangeEntity, and its key id is used to fetch the full
 * VoucherDetailsEntity. Only after that fetch succeeds does loadData fill the image carousel,
 * name, prices, validity and description. The redeem, like and share handlers check that the
 * details are loaded, since voucherDetailsEntity stays null until then. A like updates is_like and
 * the count locally once the server returns code 0, then redraws through setDianzan.
 */
package com.elvatra.threedistri.activity.other;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.view.menu.MenuBuilder;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityCreditsExchangeInfoBinding;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.model.goods.CreditsExchangeEntity;
import com.elvatra.threedistri.model.goods.VoucherDetailsEntity;
import com.elvatra.threedistri.model.user.DianHuaEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.soexample.FxUrl;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 积分兑换详情
 */
public class CreditsExchangeInfoActivity extends BaseActivity {
    /**
     * 界面
     */
    ActivityCreditsExchangeInfoBinding binding;
    /**
     * 从上层界面传递的数据
     */
    CreditsExchangeEntity creditsExchangeEntity;
    /**
     * 从网络获取的数据
     */
    VoucherDetailsEntity voucherDetailsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credits_exchange_info);
        super.onCreate(savedInstanceState);

        XViewUtil.setWToH(binding.xSlidingPlayView);
        binding.tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // If no sticky voucher was posted this is null, getNetworkData sends no request, and the
        // screen stays at its layout defaults.
        creditsExchangeEntity = EventBus.getDefault().getStickyEvent(CreditsExchangeEntity.class);
        getNetworkData();
    }

    private void getNetworkData() {
        if (creditsExchangeEntity != null) {
            GoodsFactray.getVoucher(this, "" + creditsExchangeEntity.getKey_id(), new CallBack<VoucherDetailsEntity>() {
                @Override
                public void onSuccess(int code, String msg, VoucherDetailsEntity entity) {
                    voucherDetailsEntity = entity;
                    binding.tvYdhmoney.setText(entity.getSend_num());
                    // Remaining stock is createnum minus send_num, for example 100 created and 37
                    // sent shows 63; parseInt throws on a non-numeric value, and nothing here
                    // catches it.
                    int i = Integer.parseInt(entity.getCreatenum()) - Integer.parseInt(entity.getSend_num());
                    binding.tvDhsymoney.setText("" + i);
                    loadData();
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    private void loadData() {
        //加载网络数据
        if (voucherDetailsEntity != null) {
            // Clearing first means a repeated load replaces the carousel images instead of
            // appending duplicates.
            binding.xSlidingPlayView.removeAllViews();
            if (!TextUtils.isEmpty(voucherDetailsEntity.getOriginal_img())) {
                // original_img is a comma-separated list, for example "a.jpg,b.jpg" becomes two
                // carousel pages added in order.
                String[] urls = voucherDetailsEntity.getOriginal_img().split(",");
                if (urls.length > 0) {
                    for (int i = 0; i < urls.length; i++) {
                        addimage(urls[i]);
                    }
                }
            }
            binding.tvGoodsName.setText(voucherDetailsEntity.getGoods_name());
            binding.tvZhan.setText(voucherDetailsEntity.getLike_num());
            binding.tvIntegral.setText(voucherDetailsEntity.getExchange());
            binding.tvOldMoney.setText("¥" + voucherDetailsEntity.getShop_price());
            binding.tvHint1.setText(voucherDetailsEntity.getName());
            binding.tvYxq.setText("使用有效期:" + voucherDetailsEntity.getUse_start_time_format() + "至" + voucherDetailsEntity.getUse_end_time_format());
            // The description is HTML, rendered into styled text here.
            binding.tvShuomong.setText(Html.fromHtml(voucherDetailsEntity.getContent()));
            setDianzan();
            try {
                //局部变色,变色的范围在"限兑换"后面,并且只有一个字符的范围
                String str = "限兑换";//目前:"限兑换1件"
                SpannableString spannableString = new SpannableString(str + "1件");
                // The span runs from index 3 to 4, so only the "1" after the three-character
                // prefix is colored red.
                spannableString.setSpan(new ForegroundColorSpan(0xFFDE3E3E), str.length(), str.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvNum.setText(spannableString);
            } catch (Exception e) {

            }
            try {
                String str = "" + voucherDetailsEntity.getExchange();
                SpannableString spannableString = new SpannableString("共计1件,总计" + str + "积分");
                // The prefix is 7 characters long; with an exchange value of "500" the span covers
                // indexes 7 to 10, coloring just the points figure.
                spannableString.setSpan(new ForegroundColorSpan(0xFFDE3E3E), "共计1件,总计".length(), "共计1件,总计".length() + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvCount.setText(spannableString);
            } catch (Exception e) {

            }
        }
    }

    /**
     * is_like is compared as text after concatenation with "", so a numeric 1 and a string "1"
     * both count as liked. The icon is placed above the count text, and it differs between liked
     * and not liked.
     */
    private void setDianzan() {
        binding.tvZhan.setText(voucherDetailsEntity.getLike_num());
        if (TextUtils.equals("" + voucherDetailsEntity.getIs_like(), "1")) {
            binding.tvZhan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c_dainzanb, 0, 0);
        } else {
            binding.tvZhan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c_d_dianzan, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_submit:
                // Until the details have loaded there is nothing to redeem or like.
                if (voucherDetailsEntity != null)
                    CommconFactray.govoucher(this, "" + voucherDetailsEntity.getKey_id());
                break;
            case R.id.btn_dianzan:
                if (voucherDetailsEntity == null)
                    break;
                // The like request uses the goods id, while redeeming above uses the voucher key
                // id.
                CommconFactray.setlike(this, CommconFactray.Type.GOODS, "" + voucherDetailsEntity.getGoods_id(), new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // Only code 0 changes local state. An unparsable like count is treated as
                        // 0; for example, a liked item showing "5" becomes not liked with "4".
                        if (code == 0) {
                            int num = 0;
                            try {
                                num = Integer.parseInt(voucherDetailsEntity.getLike_num());
                            } catch (Exception e) {

                            }
                            if (TextUtils.equals("" + voucherDetailsEntity.getIs_like(), "1")) {
                                voucherDetailsEntity.setIs_like(0);
                                num--;
                            } else {
                                voucherDetailsEntity.setIs_like(1);
                                num++;
                            }
                            voucherDetailsEntity.setLike_num(num + "");
                            setDianzan();
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
                break;
            case R.id.btn_khdh:
                GetFactray.getDh(this, new CallBack<DianHuaEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, DianHuaEntity entity) {
                        // The dialog is built with the service phone number from the response.
                        CommconDialog.callPhoneDialog(CreditsExchangeInfoActivity.this, entity.getService_call());
                    }

                    @Override
                    public void onFinished() {
                    }
                });
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.titlebar_search && voucherDetailsEntity != null) {
            // Shares a download link with the uid from getUserInfo() appended as a query
            // parameter. The full comma-separated original_img string is passed as the image
            // argument, and the share is skipped until the details have loaded.
            FxUrl.fx(this, XMetaUrl.getUrlAll("index.php/app/Yyapp/down?uid=" + x.user().getUserInfo().uid), voucherDetailsEntity.getOriginal_img(), "喵海购应用下载");
        }
        // The base handler runs for every item, including the share item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cast relies on the support library's menu implementation; enabling optional icons
        // lets items in the overflow show their icons.
        MenuBuilder m = (MenuBuilder) menu;
        m.setOptionalIconsVisible(true);
        getMenuInflater().inflate(R.menu.menu_goodsdetail, menu);
        return true;
    }

    /**
     * Each image fills the carousel page and is center-cropped, with its URL resolved through
     * XMetaUrl.getUrlAll. startPlay runs after every added image, not once after the loop.
     */
    private void addimage(String url) {
        SimpleDraweeView imageView = new SimpleDraweeView(this);
        imageView.setImageURI(XMetaUrl.getUrlAll(url));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams1);
        binding.xSlidingPlayView.addView(imageView);
        binding.xSlidingPlayView.startPlay();
    }
}
