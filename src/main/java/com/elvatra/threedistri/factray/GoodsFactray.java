/*
 * Wraps the goods, cart and order endpoints as static methods. Each one builds a ParamsMap, sends
 * a GET or POST through x.http() to a relative path, and adapts the framework's XCallbackEntity to
 * the caller's CallBack. Every adapter passes onFinished straight through, but onSuccess filtering
 * differs per method: some forward every response, some forward only status 0, and several toast
 * the server msg instead. getTypeReference names the XResult shape to parse into, and returns null
 * where the result is handed on as a plain Object. The order-creating methods hand the new
 * OrderInfoEntity to ConfirmOrderActivity as a sticky EventBus event posted before that screen
 * starts; the class keeps no state of its own.
 */
package com.elvatra.threedistri.factray;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.activity.setting.AddAddressActivity;
import com.elvatra.threedistri.activity.shopping.ConfirmOrderActivity;
import com.elvatra.threedistri.model.CartEntity;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.GoodsSpecEntity;
import com.elvatra.threedistri.model.GoodsSpecPriceEntity;
import com.elvatra.threedistri.model.GradeEntity;
import com.elvatra.threedistri.model.OrderInfoEntity;
import com.elvatra.threedistri.model.goods.VoucherDetailsEntity;
import com.elvatra.threedistri.model.user.AddressEntity;
import com.elvatra.threedistri.utils.MyLocationListener;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 文件描述：商品接口
 */
public class GoodsFactray {

    /**
     * @function 获取购物车列表
     */
    public static void getCartlist(final Context context, final CallBack<List<CartEntity>> callBack) {
        // No parameters and no loading dialog are passed, so the request runs without any visible
        // progress indicator.
        x.http().get(context, "index.php/app/yygoods/getcartlist.html", null, new XCallback.XCallbackEntity<List<CartEntity>>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, List<CartEntity> result) {
                // The response is forwarded whatever its status, so the caller must check status
                // itself and may receive a null list.
                callBack.onSuccess(status, msg, result);
            }

            @Override
            public TypeReference getTypeReference() {
                // The anonymous subclass keeps the full generic type XResult<List<CartEntity>>,
                // which a plain class literal would lose, so the parser can build typed CartEntity
                // elements.
                return new TypeReference<XResult<List<CartEntity>>>() {
                };
            }
        });
    }

    /**
     * @function 去结算
     */
    public static void affirmorder(final Context context, ParamsMap paramsMap, @Nullable Dialog finalDialog, final CallBack cllBack) {
        // The dialog is supplied by the caller and may be null, unlike most methods here, which
        // create their own loading dialog.
        x.http().post(context, "index.php/app/yyorder/affirmorder.html", paramsMap, finalDialog, new XCallback.XCallbackEntity() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, Object result) {
                // Only status 0 reaches the caller's onSuccess; any other status ends with just
                // the toast and onFinished.
                if (status == 0) {
                    cllBack.onSuccess(status, msg, result);
                }
                // The server msg is toasted on both outcomes, so a success message is shown too.
                XToastUtil.showToast(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                // No type reference is supplied, so result is handed on as an untyped Object.
                return null;
            }

        });
    }

    /**
     * @function 获取优惠券详情
     */
    public static void getVoucher(final Context context, String kid, final CallBack<VoucherDetailsEntity> callBack) {
        // The voucher id is sent under the key kid.
        ParamsMap map = new ParamsMap();
        map.put("kid", kid);
        // The loading dialog is created and shown here, before the request, and then handed to the
        // GET call along with the request.
        Dialog dialog = CustomDialogUtil.showLoadDialog(context, "正在加载...");
        x.http().get(context, "index.php/app/yyvoucher/getvoucher.html", map, dialog, new XCallback.XCallbackEntity<VoucherDetailsEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, VoucherDetailsEntity result) {
                // Forwarded unfiltered; a non-zero status or a null VoucherDetailsEntity must be
                // handled by the caller.
                callBack.onSuccess(status, msg, result);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<VoucherDetailsEntity>>() {
                };
            }
        });
    }

    /**
     * @function 创建订单
     */
    public static final void createOrder(final Context context, String kids, final CallBack<OrderInfoEntity> callBack) {
        // kids is the only caller-supplied parameter; the other value below is fixed.
        ParamsMap params = new ParamsMap();
        params.put("kids", kids);
        // The city is a fixed string literal here, whereas immediatelybuy and the detail methods
        // send MyLocationListener.getCs().
        params.put("city_name", "重庆");
        // The dialog is shown before the POST starts and is handed to it along with the request.
        Dialog dialog = CustomDialogUtil.showLoadDialog(context, "正在提交...");
        x.http().post(context, "index.php/app/yyorder/createorder.html", params, dialog, new XCallback.XCallbackEntity<OrderInfoEntity>() {
            /**
             * @function 创建订单结束
             */
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            /**
             * @function 创建订单成功
             */
            @Override
            public void onSuccess(int status, String msg, OrderInfoEntity result) {
                // Three outcomes: status 0 with an order opens the confirm screen and notifies the
                // caller; status 0 with null toasts a fixed failure text; any other status toasts
                // msg. Only the first reaches callBack.onSuccess.
                if (status == 0) {
                    if (result == null) {
                        XToastUtil.showToast(context, "创建订单失败");
                    } else {
                        // postSticky keeps the latest OrderInfoEntity in EventBus so that a
                        // subscriber registering after the post can still receive it. It is posted
                        // before startActivity so the event already exists when the new screen
                        // starts.
                        EventBus.getDefault().postSticky(result);

                        // A plain Intent is built from the given Context; no flags are added.
                        context.startActivity(new Intent(context, ConfirmOrderActivity.class));
                        // The caller is notified only after the screen launch has been requested.
                        callBack.onSuccess(status, msg, result);
                    }
                } else {
                    // On a non-zero status the server msg is shown and callBack.onSuccess is never
                    // called.
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<OrderInfoEntity>>() {
                };
            }
        });
    }

    /**
     * @function 获取收货地址
     */
    public static final void getShdz(final Context context, final CallBack<List<AddressEntity>> callBack) {
        // An empty ParamsMap is posted rather than null, unlike getCartlist.
        ParamsMap params = new ParamsMap();
        // A loading dialog is shown for the duration of the fetch.
        Dialog dialog = CustomDialogUtil.showLoadDialog(context, "正在提交...");
        x.http().post(context, "index.php/app/yyshipping/getmyshipping.html", params, dialog, new XCallback.XCallbackEntity<List<AddressEntity>>() {
            /**
             * @function 获取收货地址结束
             */
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            /**
             * @function 获取收货地址成功
             */
            @Override
            public void onSuccess(int status, String msg, List<AddressEntity> result) {
                // Only status 0 can reach the caller, and even then only when the list is
                // non-empty.
                if (status == 0) {
                    // A null list and a list with 0 entries are treated the same. For example, a
                    // user with no saved addresses gets the toast and the add-address screen, and
                    // the caller sees only onFinished.
                    if (result != null && result.size() > 0) {
                        callBack.onSuccess(status, msg, result);
                    } else {
                        // The prompt and the navigation replace the callback, so callers must not
                        // wait for onSuccess to continue.
                        XToastUtil.showToast(context, "请添加收货地址");
                        context.startActivity(new Intent(context, AddAddressActivity.class));
                    }
                } else {
                    // Errors are reported through the toast only.
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<AddressEntity>>>() {
                };
            }
        });
    }

    /**
     * @function 设置收货地址
     */
    public static final void getDz(final Context context, String order_id, String address_id, final CallBack callBack) {
        // The parameter names and keys do not line up: order_id is sent as kid and address_id as
        // ord_id.
        ParamsMap params = new ParamsMap();
        params.put("kid", order_id);
        params.put("ord_id", address_id);
        // No dialog is passed, so this POST shows no loading indicator.
        x.http().post(context, "index.php/app/yyorder/setaddress.html", params, new XCallback.XCallbackEntity<Object>() {
            /**
             * @function 设置收货地址结束
             */
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            /**
             * @function 设置收货地址成功
             */
            @Override
            public void onSuccess(int status, String msg, Object result) {
                // Only status 0 is forwarded; other statuses are toasted and end with onFinished
                // alone.
                if (status == 0) {
                    callBack.onSuccess(status, msg, result);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The response is parsed as XResult<OrderInfoEntity> but handed on typed as
                // Object, so a caller wanting the order has to cast it.
                return new TypeReference<XResult<OrderInfoEntity>>() {
                };
            }
        });
    }

    /**
     * @function 优惠券
     */
    public static final void getYhq(final Context context, String order_id, String coupon_id, final CallBack callBack) {
        // The same key scheme as getDz applies: order_id goes under kid and coupon_id under
        // ord_id.
        ParamsMap params = new ParamsMap();
        params.put("kid", order_id);
        params.put("ord_id", coupon_id);
        Dialog dialog = CustomDialogUtil.showLoadDialog(context, "正在提交...");
        // The coupon is applied through the order endpoint, with a loading dialog.
        x.http().post(context, "index.php/app/yyorder/usecoupon.html", params, dialog, new XCallback.XCallbackEntity<Object>() {
            /**
             * @function 使用优惠券结束
             */
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            /**
             * @function 使用优惠券成功
             */
            @Override
            public void onSuccess(int status, String msg, Object result) {
                // Only status 0 is forwarded; other statuses are toasted.
                if (status == 0) {
                    callBack.onSuccess(status, msg, result);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // As in getDz, the OrderInfoEntity parse result reaches the caller as an Object.
                return new TypeReference<XResult<OrderInfoEntity>>() {
                };
            }
        });
    }

    /*
     * @function 自提点
     */
    public static final void getZtd(final Context context, String order_id, String yypick_id, final CallBack callBack) {
        // The pickup-point id travels under ord_id, and order_id under kid.
        ParamsMap params = new ParamsMap();
        params.put("kid", order_id);
        params.put("ord_id", yypick_id);
        // This is posted to the shipping endpoint, not the order endpoint used by getDz and
        // getYhq, and shows no dialog.
        x.http().post(context, "index.php/app/yyshipping/setpickup.html", params, new XCallback.XCallbackEntity<Object>() {
            /**
             * @function 设置自提点结束
             */
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            /**
             * @function 设置自提点成功
             */
            @Override
            public void onSuccess(int status, String msg, Object result) {
                if (status == 0) {
                    callBack.onSuccess(status, msg, result);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The result is parsed as OrderInfoEntity yet delivered through the Object-typed
                // callback.
                return new TypeReference<XResult<OrderInfoEntity>>() {
                };
            }
        });
    }

    /**
     * @function 删除购物车商品
     */
    public static final void delcartgoods(final Context context, String good_ids, final CallBack callBack) {
        // good_ids is passed as one string under kid, so any joining of several ids must be done
        // by the caller.
        ParamsMap params = new ParamsMap();
        params.put("kid", good_ids);
        x.http().post(context, "index.php/app/yygoods/delcartgoods.html", params, new XCallback.XCallbackEntity() {
            /**
             * @function 删除购物车商品结束
             */
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            /**
             * @function 删除购物车商品成功
             */
            @Override
            public void onSuccess(int status, String msg, Object result) {
                // Only status 0 is forwarded; anything else is toasted and ends with onFinished.
                if (status == 0) {
                    callBack.onSuccess(status, msg, result);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // Without a type reference the result reaches the caller untyped.
                return null;
            }
        });
    }

    /**
     * @function 立即购买
     */
    public static final void immediatelybuy(final Context context, String good_id, String buySum, String spec_key, final CallBack callBack) {
        // The request carries the goods id, quantity, spec key and the current city.
        ParamsMap params = new ParamsMap();
        params.put("kid", good_id);
        params.put("goods_num", buySum);
        // buySum is sent under goods_num.
        params.put("spec_key", spec_key);
        // The city comes from MyLocationListener.getCs() when the request is built, so it reflects
        // whatever location was last stored there.
        params.put("city_name", MyLocationListener.getCs());
        Dialog dialog = CustomDialogUtil.showLoadDialog(context, "加载中...");

        x.http().post(context, "index.php/app/yyorder/immediatelybuy.html", params, dialog, new XCallback.XCallbackEntity<OrderInfoEntity>() {
            /**
             * @function 立即购买成功
             */
            @Override
            public void onSuccess(int status, String msg, OrderInfoEntity result) {
                // The handling matches createOrder: status 0 with an order opens the confirm
                // screen, status 0 with null toasts a fixed text, and other statuses toast msg.
                if (status == 0) {
                    if (result == null) {
                        XToastUtil.showToast(context, "创建订单失败");
                    } else {
                        // The order is posted as a sticky event before the confirm screen starts,
                        // as in createOrder.
                        EventBus.getDefault().postSticky(result);
                        context.startActivity(new Intent(context, ConfirmOrderActivity.class));
                    }
                } else {
                    XToastUtil.showToast(context, msg);
                }
                // Unlike createOrder, the caller is notified on every outcome, including a
                // non-zero status or a null result, so it must check both itself.
                callBack.onSuccess(status, msg, result);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<OrderInfoEntity>>() {
                };
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }

        });
    }

    /**
     * @function 添加到购物车
     */
    public static final void addcart(final Context context, String goods_id, String numSum, String spec_key, final CallBack callBack) {
        // The key kid carries goods_id, matching the other goods endpoints.
        ParamsMap params = new ParamsMap();
        params.put("kid", goods_id);
        params.put("num", numSum);
        // numSum is sent under num. The key name num differs from immediatelybuy's goods_num.
        params.put("spec_key", spec_key);
        Dialog dialog = CustomDialogUtil.showLoadDialog(context, "加载中...");
        // A dialog is shown, and no type reference is supplied, so result is untyped.
        x.http().post(context, "index.php/app/yygoods/addcart.html", params, dialog, new XCallback.XCallbackEntity() {


            @Override
            public void onSuccess(int status, String msg, Object result) {
                // Only a status-0 add broadcasts the cart event; the empty string is its payload.
                if (status == 0) {
                    EventEntity eventEntity = new EventEntity(EventEntity.JR_GWC, "");
                    // post, not postSticky, is used here, so only subscribers registered at this
                    // moment receive the event.
                    EventBus.getDefault().post(eventEntity);
                }
                // msg is toasted for success and failure alike.
                XToastUtil.showToast(context, msg);
                // The caller is notified for every status and must check it before acting on
                // success.
                callBack.onSuccess(status, msg, result);
            }

            @Override
            public TypeReference getTypeReference() {
                return null;
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }

        });
    }

    /**
     * @function 商品选择规格
     */
    public static final void getspecprice(final Context context, String goods_id, String goodSpce, final CallBack<GoodsSpecPriceEntity> callBack) {
        // goodSpce is sent under key and goods_id under kid.
        ParamsMap params = new ParamsMap();
        params.put("kid", goods_id);
        params.put("key", goodSpce);

        x.http().get(context, "index.php/app/yygoods/getspecprice.html", params, new XCallback.XCallbackEntity<GoodsSpecPriceEntity>() {
            @Override
            public void onSuccess(int status, String msg, GoodsSpecPriceEntity result) {
                // Non-zero statuses are dropped silently: no toast and no onSuccess, only
                // onFinished.
                if (status == 0) {
                    callBack.onSuccess(status, msg, result);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<GoodsSpecPriceEntity>>() {
                };
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }

    /**
     * @function 获取商品规格
     */
    public static final void getGoodsspec(final Context context, String goods_id, final CallBack<List<GoodsSpecEntity>> callBack) {
        // This endpoint takes the id under goods_id rather than kid.
        ParamsMap params = new ParamsMap();
        params.put("goods_id", goods_id);

        // No dialog is passed, so the spec list loads without a progress indicator.
        x.http().get(context, "index.php/app/yygoods/getgoodsspec.html", params, new XCallback.XCallbackEntity<List<GoodsSpecEntity>>() {

            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, List<GoodsSpecEntity> result) {
                // As in getspecprice, a failure produces only onFinished, with no message shown.
                if (status == 0) {
                    callBack.onSuccess(status, msg, result);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<GoodsSpecEntity>>>() {
                };
            }


        });
    }

    /**
     * @function 获取搜索
     */
    public static final void getseek(final Context context, final CallBack<List<String>> callBack) {
        // Sent with no parameters and no dialog.
        x.http().get(context, "index.php/app/yygoods/getseek", null, new XCallback.XCallbackEntity<List<String>>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, List<String> result) {
                // The filter checks result, not status: any non-null list is forwarded, whatever
                // its status, and a null list produces only onFinished.
                if (result != null) {
                    callBack.onSuccess(status, msg, result);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<String>>>() {
                };
            }
        });
    }

    /**
     * @function 获取商品详情
     */
    public static final void getGoodsDetails(final Context context, String goods_id, String is_sec, final CallBack<GoodInfoEntity> callBack) {
        // The detail request sends the goods id, the is_sec flag and the current city.
        ParamsMap params = new ParamsMap();
        params.put("kid", goods_id);
        params.put("is_sec", is_sec);
        // getCs() is called once here and again for the log line below, so the two reads could
        // differ if the stored city changes in between.
        params.put("city_name", MyLocationListener.getCs());
        // Logged at error level, so the city value appears even in filtered logcat output.
        LogUtil.e("城市  ************ " + MyLocationListener.getCs());

        x.http().get(context, "index.php/app/yygoods/getgoodsdetails.html", params, new XCallback.XCallbackEntity<GoodInfoEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, GoodInfoEntity result) {
                // Forwarded unconditionally; the caller handles a non-zero status and a null
                // GoodInfoEntity.
                callBack.onSuccess(status, msg, result);

            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<GoodInfoEntity>>() {
                };
            }
        });
    }

    /**
     * @function 获取团购详情
     */
    public static final void getGroupDetails(final Context context, String goods_id, final CallBack<GoodInfoEntity> callBack) {
        ParamsMap params = new ParamsMap();
        // goods_id is sent under group_id for the group-buy endpoint.
        params.put("group_id", goods_id);
        params.put("city_name", MyLocationListener.getCs());
        // Error-level log of the city, as in getGoodsDetails.
        LogUtil.e("城市  *************************************************************************************** " + MyLocationListener.getCs());

        x.http().get(context, "index.php/app/yygoods/getgroupinfo.html", params, new XCallback.XCallbackEntity<GoodInfoEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, GoodInfoEntity result) {
                // Every response is passed through unfiltered.
                callBack.onSuccess(status, msg, result);

            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<GoodInfoEntity>>() {
                };
            }
        });
    }

    /**
     * @function 获取砍价详情
     */
    public static final void getBargainInfo(final Context context, String goods_id, final CallBack<GoodInfoEntity> callBack) {
        ParamsMap params = new ParamsMap();
        // goods_id is sent under bargain_id for the bargain endpoint.
        params.put("bargain_id", goods_id);
        params.put("city_name", MyLocationListener.getCs());
        LogUtil.e("城市  *************************************************************************************** " + MyLocationListener.getCs());

        x.http().get(context, "index.php/app/yygoods/getbargaininfo.html", params, new XCallback.XCallbackEntity<GoodInfoEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, GoodInfoEntity result) {
                // Every response, whatever its status, reaches the caller.
                callBack.onSuccess(status, msg, result);

            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<GoodInfoEntity>>() {
                };
            }
        });
    }

    /**
     * @function 获取商品评论
     */
    public static final void getGoodsGrade(final Context context, String goods_id, final CallBack<GradeEntity> callBack) {
        // goods_id is sent under kid; no dialog or city is included.
        ParamsMap params = new ParamsMap();
        params.put("kid", goods_id);

        x.http().get(context, "index.php/app/yygoods/getgoodsgrade.html", params, new XCallback.XCallbackEntity<GradeEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int status, String msg, GradeEntity result) {
                // Forwarded without a status check, like the other detail lookups.
                callBack.onSuccess(status, msg, result);

            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<GradeEntity>>() {
                };
            }
        });
    }

}
