/*
 * Shows a bottom dialog where the user picks one option in each spec group and a quantity, then
 * buys at once or adds to the cart. setData stores the product fields and fetches its spec groups;
 * initSpec turns each group into a GoodsSpecItemView that reports back through onCheckedChanged.
 * Once every group has a selection, the sorted ids joined by "_" become specs, and
 * GoodsFactray.getspecprice refreshes price and stock. show(isBuy, i) sizes the window and shows
 * the dialog; submit sends key_id, num and specs to immediatelybuy or addcart. The fields specs,
 * price, store_count and num are shared by these steps and kept across show calls.
 */
package com.elvatra.threedistri.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.GoodsSpecEntity;
import com.elvatra.threedistri.model.GoodsSpecPriceEntity;
import com.elvatra.threedistri.view.GoodsSpecItemView;
import com.elvatra.threedistri.view.WrapRadioButton;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class GoodsspecDialog extends Dialog implements View.OnClickListener, WrapRadioButton.OnCheckedChanged {

    protected SimpleDraweeView goodsImage;
    protected TextView tvJiage;
    protected TextView tvKuchun;
    protected LinearLayout llGoodsspec;
    protected TextView btnMov;
    protected TextView tvNum;
    protected TextView btnAdd;
    protected LinearLayout btnSubmit;
    protected RelativeLayout gmSl;
    /**
     * The quantity starts at 1; the minus button never takes it below 1, and it is not reset
     * between shows.
     */
    private int num = 1;
    /**
     * Filled by setData; it supplies the key_id sent with every request and the default image,
     * price and stock.
     */
    private GoodInfoEntity data = new GoodInfoEntity();
    Activity mContext;
    private final View rootView;

    public GoodsspecDialog(Activity context) {
        super(context, R.style.AppTheme_bottomDialog);
        this.mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_goodsspec, null);
        //初始化控件
        initView();
        setContentView(rootView);
    }

    boolean isBuy;

    public void show(boolean isBuy, int i) {
        // The dialog is shown before its window attributes are changed, and isBuy is stored on
        // each call, so submit follows the latest show.
        super.show();
        this.isBuy = isBuy;
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager m = mContext.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        // The width matches the screen, and the height is 80% of the screen, cut down to an int; a
        // 1920-pixel screen gives 1536.
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        window.setAttributes(p); // 设置生效
        // Shows the image, and the price and stock from setData until a spec is chosen; a spec
        // chosen before keeps its own price and stock.
        loadData();
    }

    /**
     * price and store_count are what loadNum displays; they come either from setData or from the
     * latest getspecprice reply.
     */
    String price;
    String store_count;

    private void loadData() {
        goodsImage.setImageURI(XMetaUrl.getUrlAll(data.getOriginal_img()));
        // An empty specs means no complete selection has been made, so the product-level values
        // from setData are used.
        if (TextUtils.isEmpty(specs)) {
            price = data.getShop_price();
            store_count = data.getStore_count();
        }
        loadNum();
    }

    private void loadNum() {
        tvJiage.setText("" + price);
        tvKuchun.setText(mContext.getString(R.string.kuchun, "" + store_count));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_mov) {
            if (num > 1) {
                num--;
            }
        } else if (view.getId() == R.id.btn_add) {
            // No upper limit is applied here, store_count included.
            num++;
        } else if (view.getId() == R.id.btn_submit) {
            // Submit is blocked only when the product has spec groups and no full selection
            // exists; a product with no groups submits with specs "".
            if (TextUtils.isEmpty(specs)&& goodsSpecList.size()!=0) {
                XToastUtil.showToast(mContext, "请选择规格");
                return;
            }
            if (isBuy) {
                GoodsFactray.immediatelybuy(mContext, data.getKey_id(), "" + num, specs, new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // The dialog closes only when the reply code is 0; otherwise it stays open
                        // with its current choices.
                        if (code == 0) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            } else {
                GoodsFactray.addcart(mContext, data.getKey_id(), "" + num, specs, new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        if (code == 0) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }

        }
        tvNum.setText("" + num);
    }


    private void initView() {
        goodsImage = (SimpleDraweeView) rootView.findViewById(R.id.goodsImage);
        tvJiage = (TextView) rootView.findViewById(R.id.tv_jiage);
        tvKuchun = (TextView) rootView.findViewById(R.id.tv_kuchun);
        llGoodsspec = (LinearLayout) rootView.findViewById(R.id.ll_goodsspec);
        btnMov = (TextView) rootView.findViewById(R.id.btn_mov);
        btnMov.setOnClickListener(this);
        tvNum = (TextView) rootView.findViewById(R.id.tv_num);
        btnAdd = (TextView) rootView.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        btnSubmit = (LinearLayout) rootView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        gmSl = (RelativeLayout) rootView.findViewById(R.id.gm_sl);
    }

    /**
     * This list is replaced by each getGoodsspec reply; onClick and onCheckedChanged compare their
     * selection counts against its size.
     */
    public List<GoodsSpecEntity> goodsSpecList = new ArrayList<>();

    private void initSpec() {
        // Views are added without removing existing ones, so each successful getGoodsspec reply
        // adds one row per group to whatever llGoodsspec already holds.
        for (GoodsSpecEntity goodsSpecEntity : goodsSpecList) {
            GoodsSpecItemView goodsSpecItemView = new GoodsSpecItemView(mContext);
            goodsSpecItemView.setOnCheckedChanged(this);
            goodsSpecItemView.setGoodsSpec(goodsSpecEntity);
            llGoodsspec.addView(goodsSpecItemView);
        }
    }

    /**
     * The four values are stored at once, while the spec groups arrive later through the callback.
     */
    public void setData(String key_id, String original_img, String shop_price, String store_count) {
        this.data.setKey_id(key_id);
        this.data.setOriginal_img(original_img);
        this.data.setShop_price(shop_price);
        this.data.setStore_count(store_count);
        GoodsFactray.getGoodsspec(mContext, data.getKey_id(), new CallBack<List<GoodsSpecEntity>>() {
            @Override
            public void onSuccess(int code, String msg, List<GoodsSpecEntity> data) {
                goodsSpecList.clear();
                goodsSpecList = data;
                // A null reply becomes an empty list, so the size checks elsewhere never meet
                // null.
                if (goodsSpecList == null) {
                    goodsSpecList = new ArrayList<>();
                }
                LogUtil.e("规格长度 = " + goodsSpecList.size());
                initSpec();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Holds the joined selection ids, for example "5_12"; it stays "" until every group has a
     * choice.
     */
    String specs = "";

    @Override
    public void onCheckedChanged(CompoundButton view) {
        // Each group reports -1 when nothing in it is chosen, so only real choices are collected.
        List<Integer> list = new ArrayList<>();
        for (GoodsSpecEntity goodsSpecEntity : goodsSpecList) {
            if (goodsSpecEntity.getSelectId() != -1) {
                list.add(goodsSpecEntity.getSelectId());
            }
        }
        // The price is looked up only when every group has a choice; if a group is later cleared,
        // specs keeps its previous value. With no groups, both sizes are 0, so the lookup still
        // runs with specs "".
        if (list.size() == goodsSpecList.size()) {
            // Sorting makes the key independent of tap order: choosing 12 and then 5 gives the
            // list 5, 12.
            Collections.sort(list, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1 - o2;
                }
            });
            specs = "";
            for(int a:list){
                specs += a+"_";
            }
            // This removes the trailing underscore, so 5, 12 turns "5_12_" into "5_12".
            if(specs.length()>1){
                specs = specs.substring(0, specs.length()-1);
            }
            GoodsFactray.getspecprice(mContext, data.getKey_id(), specs, new CallBack<GoodsSpecPriceEntity>() {
                @Override
                public void onSuccess(int code, String msg, GoodsSpecPriceEntity specPrice) {
                    // goodsSpecPriceEntity keeps only the first reply; later replies just update
                    // price and stock.
                    if (goodsSpecPriceEntity == null) {
                        goodsSpecPriceEntity = specPrice;
                    }
                    if (specPrice != null) {
                        price = specPrice.getPrice();
                        store_count = specPrice.getStore_count();
                        loadNum();
                    }
                }

                @Override
                public void onFinished() {

                }
            });

        }
    }

    GoodsSpecPriceEntity goodsSpecPriceEntity;
}
