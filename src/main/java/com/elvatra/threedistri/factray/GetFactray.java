/*
 * Static helpers that each send one HTTP request through x.http() and pass the parsed reply to a
 * CallBack supplied by the caller. Every method builds a new ParamsMap, chooses GET or POST and a
 * relative path, and passes an anonymous callback. That callback forwards onFinished and decides
 * from the result code whether the caller's onSuccess runs. Most of these callbacks return a
 * TypeReference naming the XResult payload type, which tells the framework how to deserialize the
 * reply. A code of 0 is treated as success; the handling of other codes, toasts and loading
 * dialogs varies from method to method. Some requests also read uid and token from x.user() at
 * call time.
 */
package com.elvatra.threedistri.factray;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.activity.shopping.OrderNumberEntity;
import com.elvatra.threedistri.model.FenXiangEntity;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;
import com.elvatra.threedistri.model.HbLqEntity;
import com.elvatra.threedistri.model.OrderInfoEntity;
import com.elvatra.threedistri.model.QdyEntity;
import com.elvatra.threedistri.model.SfKlEntity;
import com.elvatra.threedistri.model.home.DsInfoEntity;
import com.elvatra.threedistri.model.home.TeamInfoEntity;
import com.elvatra.threedistri.model.home.XiaDanEntity;
import com.elvatra.threedistri.model.user.DianHuaEntity;
import com.elvatra.threedistri.model.user.MinMoneyEntity;
import com.elvatra.threedistri.model.user.UserEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.json.JSONObject;

/**
 * Has no fields and keeps no state between calls, so requests can be started in any order; each
 * one depends only on its arguments and, where read, the current user info.
 */
public class GetFactray {

    /**
     * Asks for GoodsCategoryEntitiy items with a fixed parent_id of "0" and type "1", and sends no
     * user credentials. A non-zero code shows the server message as a toast and never reaches
     * cllBack.onSuccess; for example, code 2 with msg "m" only shows "m".
     */
    public static void getFl(final Context context, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("parent_id", "0");
        paramsMap.put("type", "1");
        // Uses the post overload without a Dialog, so no loading indicator is tied to this
        // request; the reply is expected as a paged XPage wrapper rather than a plain list.
        x.http().post(context, "index.php/app/yygoods/getgoodscategory.html", paramsMap, new XCallback.XCallbackEntity<XPage<GoodsCategoryEntitiy>>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<GoodsCategoryEntitiy> data) {
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            // Java erases generic type arguments at runtime, so this anonymous TypeReference
            // subclass is what keeps the full XResult<XPage<GoodsCategoryEntitiy>> type for
            // Jackson. It must match the callback's type parameter, or the data handed to
            // onSuccess will not be of the declared type.
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<GoodsCategoryEntitiy>>>() {
                };
            }
        });
    }

    /**
     * Posts the caller's group_id with a fixed user_num of "2", plus the current uid and token.
     * finalDialog may be null and is handed to the framework as is. Failure codes are shown as a
     * toast and skip cllBack.onSuccess.
     */
    public static void getTuan(final Context context, String group_id, @Nullable Dialog finalDialog, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("group_id", group_id);
        paramsMap.put("user_num", "2");
        // The user info is read twice when the map is built, so the request carries the uid and
        // token that are current at that moment; a login change after this point does not affect a
        // request already started.
        paramsMap.put("uid", x.user().getUserInfo().uid);
        paramsMap.put("token", x.user().getUserInfo().token);

        x.http().post(context, "index.php/app/yygoods/addgroup.html", paramsMap,finalDialog, new XCallback.XCallbackEntity<TeamInfoEntity>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, TeamInfoEntity data) {
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<TeamInfoEntity>>() {
                };
            }
        });
    }
    /**
     * Same request shape and reply type as getTuan, but sends kid instead of group_id and
     * user_num, and posts to the joingroup path.
     */
    public static void setTuan(final Context context, String kid, @Nullable Dialog finalDialog, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        paramsMap.put("uid", x.user().getUserInfo().uid);
        paramsMap.put("token", x.user().getUserInfo().token);

        x.http().post(context, "index.php/app/yygoods/joingroup.html", paramsMap, finalDialog,new XCallback.XCallbackEntity<TeamInfoEntity>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, TeamInfoEntity data) {
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<TeamInfoEntity>>() {
                };
            }
        });
    }
    /**
     * Posts kid with a fixed goods_num of "1" and a fixed city_name literal, plus uid and token;
     * the caller cannot change the quantity or city through this method.
     */
    public static void add(final Context context, String kid, @Nullable Dialog finalDialog, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        paramsMap.put("goods_num", "1");
        paramsMap.put("city_name", "重庆市");
        paramsMap.put("uid", x.user().getUserInfo().uid);
        paramsMap.put("token", x.user().getUserInfo().token);

        x.http().post(context, "index.php/app/yyorder/immediatelybuy.html", paramsMap,finalDialog, new XCallback.XCallbackEntity<OrderInfoEntity>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }

            // Unlike getTuan, the toast is outside the if, so the server message appears on every
            // reply. With code 0 the caller's onSuccess runs first and the toast follows; with any
            // other code only the toast is shown.
            @Override
            public void onSuccess(int code, String msg, OrderInfoEntity data) {
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                }
                XToastUtil.showToast(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<OrderInfoEntity>>() {
                };
            }
        });
    }
    /**
     * The payload is typed as plain Object, so what the caller gets is whatever Jackson builds
     * from the JSON data field (for example a Map, a List, a String or null). The message is shown
     * as a toast for every code.
     */
    public static void getBargain(final Context context, String bargain_id, @Nullable Dialog finalDialog, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("bargain_id", bargain_id);
        paramsMap.put("uid", x.user().getUserInfo().uid);
        paramsMap.put("token", x.user().getUserInfo().token);

        x.http().post(context, "index.php/app/yygoods/goodsbargain.html", paramsMap,finalDialog, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                }
                XToastUtil.showToast(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }
    /**
     * Same parameters as getBargain but posts to the helpgoodsbargain path and types the reply as
     * OrderInfoEntity; the toast again runs for every code.
     */
    public static void getBangBargain(final Context context, String bargain_id, @Nullable Dialog finalDialog, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("bargain_id", bargain_id);
        paramsMap.put("uid", x.user().getUserInfo().uid);
        paramsMap.put("token", x.user().getUserInfo().token);

        x.http().post(context, "index.php/app/yygoods/helpgoodsbargain.html", paramsMap,finalDialog, new XCallback.XCallbackEntity<OrderInfoEntity>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, OrderInfoEntity data) {
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                }
                XToastUtil.showToast(context, msg);
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<OrderInfoEntity>>() {
                };
            }
        });
    }

    /**
     * Sends an empty ParamsMap to a path under weixin.php rather than index.php. A non-zero code
     * is dropped silently: neither onSuccess nor a toast is produced, and the caller only sees
     * onFinished.
     */
    public static void getXiaDan(final Context context, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        x.http().post(context, "weixin.php/app/yyapp/getOnOrderList", paramsMap, new XCallback.XCallbackEntity<List<XiaDanEntity>>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, List<XiaDanEntity> data) {
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<XiaDanEntity>>>() {
                };
            }
        });
    }

    /**
     * Sends no parameters, not even uid or token, and only passes the UserEntity on; it does not
     * itself write anything back into x.user(). Non-zero codes are silent.
     */
    public static void getUserInfo(final Context context, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        x.http().post(context, "index.php/app/yymember/getmyinfo.html", paramsMap, new XCallback.XCallbackEntity<UserEntity>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, UserEntity data) {
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserEntity>>() {
                };
            }
        });
    }

    /**
     * The loading dialog is made by calling CustomDialogUtil.showLoadDialog before the request is
     * sent, and is handed to the framework with it. This means the context must be one that can
     * host a dialog, unlike the methods that take a nullable Dialog.
     */
    public static void getShanChu(final Context context,String kid, final CallBack cllBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid",kid);

        x.http().post(context, "index.php/app/yyvoucher/delmyvoucher.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "正在提交..."), new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                cllBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, Object data) {
                // The toast call shares a line with the if's closing brace but is not inside it,
                // so msg is shown for success and failure alike.
                if (code == 0) {
                    cllBack.onSuccess(code, msg, data);
                }  XToastUtil.showToast(context, msg);
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * Uses GET, so goods_ids travels as a query parameter and is sent exactly as the caller
     * formatted it. This method also creates its own loading dialog, and non-zero codes are
     * silent.
     */
    public static final void getSouCang(final Context context,String goods_ids, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("goods_ids",goods_ids);

        x.http().get(context, "index.php/app/yygoods/allcollectgoods.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "正在提交..."), new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * GET with kid and num passed as strings with no check here, and no dialog. Only a code of 0
     * reaches the caller; other codes produce just onFinished.
     */
    public static final void getNumber(final Context context,String kid, String num, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid",kid);
        paramsMap.put("num",num);

        x.http().get(context, "index.php/app/yyorder/editcartnum.html", paramsMap,new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * The caller's CallBack is typed to String, but the reply is parsed as Object and cast in
     * onSuccess, so the data field is expected to be a JSON string.
     */
    public static final void getBj(final Context context,String type, final CallBack<String> callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("type",type);

        x.http().get(context, "index.php/app/yyarticle/getbackgroundimg.html", paramsMap,new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, Object data) {
                // Both conditions are needed before the cast. For example, code 0 with null data
                // forwards nothing, and code 1 with any data forwards nothing either; only
                // onFinished reaches the caller.
                if (code == 0 && data != null) {
                    callBack.onSuccess(code, msg, (String) data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }
    /**
     * Sends a fixed type of "4" as a GET query and creates a loading dialog whose label is set
     * here. The reply is typed as DianHuaEntity, and non-zero codes are silent.
     */
    public static final void getDh(final Context context, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("type", "4");

        x.http().get(context, "index.php/app/yyarticle/getarticleinfo.html", paramsMap,  CustomDialogUtil.showLoadDialog(context, "正在拨打..."),new XCallback.XCallbackEntity<DianHuaEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, DianHuaEntity data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<DianHuaEntity>>() {
                };
            }
        });
    }
    /**
     * The caller supplies the full relative path, and no parameters are added. Every reply is
     * forwarded whatever its code, so the caller must check code itself; for example, code 1 still
     * reaches callBack.onSuccess with its msg and data.
     */
    public static final void getYhq(final Context context,String url, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        x.http().get(context,url, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, Object data) {
                    callBack.onSuccess(code, msg, data);
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }
    /**
     * Sends number, captcha and password in the POST body. A non-zero code shows the server
     * message and skips onSuccess.
     */
    public static final void getXgZfmm(final Context context,String number,String captcha,String password, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("number",number);
        paramsMap.put("captcha",captcha);
        paramsMap.put("password",password);

        x.http().post(context, "index.php/app/yyapp/changepaypassword.html", paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {callBack.onFinished();}
            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }else {
                    XToastUtil.showToast(context,msg);
                }

            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }

    /**
     * Sends an empty GET and forwards an OrderNumberEntity only when code is 0; no dialog or toast
     * is involved.
     */
    public static final void getOrderNumber(final Context context, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();

        x.http().get(context, "index.php/app/yyorder/getmyordergroupnum.html", paramsMap, new XCallback.XCallbackEntity<OrderNumberEntity>() {
            @Override
            public void onFinished() {callBack.onFinished(); }
            @Override
            public void onSuccess(int code, String msg, OrderNumberEntity data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<OrderNumberEntity>>() {
                };
            }
        });
    }

    /**
     * The reply payload is a JSON array mapped to List<DsInfoEntity>. With code 0 the list is
     * passed on as parsed, and other codes are silent.
     */
    public static final void getDsInfo(final Context context, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();

        x.http().get(context, "index.php/app/yyapp/mqorder.html", paramsMap,new XCallback.XCallbackEntity<List<DsInfoEntity>>() {
            @Override
            public void onFinished() { callBack.onFinished(); }
            @Override
            public void onSuccess(int code, String msg, List<DsInfoEntity> data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<DsInfoEntity>>>() {
                };
            }
        });
    }
    /**
     * This path has neither the index.php prefix nor a .html suffix, unlike most paths in this
     * class. The reply is typed as FenXiangEntity, and only code 0 is forwarded.
     */
    public static final void getFx(final Context context, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        x.http().get(context, "app/yyapp/getLog", paramsMap, new XCallback.XCallbackEntity<FenXiangEntity>() {
            @Override
            public void onFinished() {callBack.onFinished();}
            @Override
            public void onSuccess(int code, String msg,FenXiangEntity data) {
                if (code == 0) { callBack.onSuccess(code, msg, data);}
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<FenXiangEntity>>() {
                };
            }
        });
    }
    /**
     * Sends an empty GET; the MinMoneyEntity reaches the caller only on code 0, with no toast on
     * failure.
     */
    public static final void getMinMoney(final Context context, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();

        x.http().get(context, "index.php/app/yypayment/getwithdrawmixmoney.html", paramsMap, new XCallback.XCallbackEntity<MinMoneyEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, MinMoneyEntity data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<MinMoneyEntity>>() {
                };
            }
        });
    }

    /**
     * Same pattern as getMinMoney, with the payload typed as QdyEntity and requested from
     * getStartImgV2.
     */
    public static final void getQdy(final Context context, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();

        x.http().get(context, "index.php/app/yyarticle/getStartImgV2.html", paramsMap, new XCallback.XCallbackEntity<QdyEntity>() {
            @Override
            public void onFinished() {callBack.onFinished(); }
            @Override
            public void onSuccess(int code, String msg, QdyEntity data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<QdyEntity>>() {
                };
            }
        });
    }
    /**
     * Uses XCallbackJson instead of XCallbackEntity, so no TypeReference or XResult unwrapping
     * takes place. The caller receives the JSONObject as the framework delivers it, and this
     * callback checks no result code.
     */
    public static final void getWl(final Context context, String order_id,final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("order_id",order_id);

        x.http().post(context, "index.php/app/yyshipping/getdistributionlist.html", paramsMap, new XCallback.XCallbackJson() {
            // The body is empty, so the caller's onFinished is never called from this request;
            // only onSuccess reaches the caller.
            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(JSONObject data) {
                // The code is always passed as 0 and the message as an empty string, so any status
                // inside the JSON has to be read from data by the caller.
                callBack.onSuccess(0,"",data);
            }
        });

    }

    /**
     * Passes the caller's type through as a GET query and types the reply as SfKlEntity; non-zero
     * codes are silent.
     */
    public static final void getSfLq(final Context context, String type, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("type",type);

        x.http().get(context, "index.php/app/yyvoucher/getmyawaitcouponinfo.html", paramsMap,new XCallback.XCallbackEntity<SfKlEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, SfKlEntity data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<SfKlEntity>>() {
                };
            }
        });
    }
    /**
     * Same reply type as getSfLq but with type fixed at "2" and sent to the getPersoninfoCoupon
     * path, so both methods can share handling code on the caller's side.
     */
    public static final void getZcHb(final Context context, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("type","2");

        x.http().get(context, "index.php/app/yyvoucher/getPersoninfoCoupon.html", paramsMap,new XCallback.XCallbackEntity<SfKlEntity>() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, SfKlEntity data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<SfKlEntity>>() {
                };
            }
        });
    }
    /**
     * Sends type and kid as GET parameters. As in add and getBargain, the message is shown as a
     * toast after every reply, including successful ones.
     */
    public static final void getLq(final Context context, String type, String kid,final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("type",type);
        paramsMap.put("kid",kid);

        x.http().get(context, "index.php/app/yyvoucher/getmyawaitcoupon.html", paramsMap, new XCallback.XCallbackEntity<HbLqEntity>(){
            @Override
            public void onFinished() {
                callBack.onFinished();
            }
            @Override
            public void onSuccess(int code, String msg, HbLqEntity data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
                XToastUtil.showToast(context,msg);
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<HbLqEntity>>() {
                };
            }
        });
    }

    /**
     * Another path without a .html suffix. Code 0 passes the untyped data on, and any other code
     * shows msg as a toast instead.
     */
    public static final void getZt(final Context context, final CallBack callBack) {
        ParamsMap paramsMap = new ParamsMap();

        x.http().get(context, "index.php/app/yyvoucher/is_lingqu", paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {callBack.onFinished();}
            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }else {
                    XToastUtil.showToast(context,msg);
                }

            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<Object>>() {
                };
            }
        });
    }
}
