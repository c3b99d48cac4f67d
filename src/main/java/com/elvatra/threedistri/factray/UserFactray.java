/*
 * Static helpers that each send one request to a server endpoint through x.http() and turn the
 * reply into toasts, caller callbacks, EventBus events or changes to the shared user object from
 * x.user(). Each method builds or receives a ParamsMap and passes an anonymous
 * XCallback.XCallbackEntity. That handler's getTypeReference gives the shape to parse the reply
 * into, or null where only code and msg are used. Code 0 counts as success throughout, but methods
 * differ in whether failures reach the caller, whether the message is toasted, and whether
 * onFinished is forwarded. The two paged-list methods flatten nested server lists into one XPage.
 * Registration and mobile binding copy the returned identity into the current user and then save
 * and notify.
 */
package com.elvatra.threedistri.factray;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.user.AddressEntity;
import com.elvatra.threedistri.model.user.CollectEntity;
import com.elvatra.threedistri.model.user.FootPrintEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户接口
 */
public class UserFactray {

    /**
     * Deletes one footprint entry identified by kid. The server message is toasted for every
     * reply. The caller's onSuccess fires only when code is 0, while onFinished is passed straight
     * through, so callers should do their cleanup in onFinished.
     */
    public static void deleteZhuJi(final Context context,String kid, final CallBack callBack) {
        ParamsMap prams=new ParamsMap();
        prams.put("kid",kid);
        x.http().post(context, "index.php/app/yymember/delmyfootprint.html", prams, new XCallback.XCallbackEntity<Object>() {
            @Override
            public TypeReference getTypeReference() {
                // No TypeReference is given, so this handler relies only on code and msg and hands
                // data on as received.
                return null;
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                XToastUtil.showToast(context,msg);
                // A non-zero code stops here: the caller gets only onFinished, and the toast has
                // already shown the reason.
                if(code==0){
                    callBack.onSuccess(code,msg,data);
                }
            }
        });

    }

    /**
     * Same flow as deleteZhuJi, aimed at the collect-delete endpoint: the message is always
     * toasted, onSuccess fires only for code 0, and onFinished is always forwarded.
     */
    public static void delmycollect(final Context context,String kid, final CallBack callBack) {
        ParamsMap prams=new ParamsMap();
        prams.put("kid",kid);
        x.http().post(context, "index.php/app/yymember/delmycollect.html", prams, new XCallback.XCallbackEntity<Object>() {
            @Override
            public TypeReference getTypeReference() {
                return null;
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                XToastUtil.showToast(context,msg);
                if(code==0){
                    callBack.onSuccess(code,msg,data);
                }
            }
        });

    }
    /**
     * 我的足迹
     *
     * @param callback
     */
    public static void getmyfootprint(Context context, final XRecyclerViewAdapter adapter, String url, ParamsMap paramsMap,
                                      final XCallback.XCallbackEntity callback) {
        // The caller supplies the url and params, so this flattening serves any endpoint whose
        // page data is a list of groups of FootPrintEntity. The caller's callback receives a new
        // XPage with a flat row list, never the grouped one.
        x.http().post(context, url, paramsMap, new XCallback.XCallbackEntity<XPage<List<FootPrintEntity>>>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<List<FootPrintEntity>> data) {
                // setShowNOData(true) is applied on every successful reply, whether or not rows
                // arrived. A null adapter is allowed and skipped.
                if (adapter != null) {
                    adapter.setShowNOData(true);
                }
                // The fresh page copies page, pageSize, total and totalPages unchanged, so paging
                // still works while only the rows are reshaped.
                XPage pageData = new XPage<>();

                pageData.setPage(data.getPage());
                pageData.setPageSize(data.getPageSize());
                pageData.setTotal(data.getTotal());
                pageData.setTotalPages(data.getTotalPages());

                // 将分组的足迹展开为一个列表
                List<FootPrintEntity> footPrintEntities = new ArrayList<>();
                // A null group list yields an empty row list rather than null. Example: groups
                // [[a,b],[c]] become [a,b,c], keeping server order.
                if (data.getData() != null) {
                    Iterator<List<FootPrintEntity>> iterator = data.getData().iterator();
                    while (iterator.hasNext()) {
                        List<FootPrintEntity> l = iterator.next();
                        footPrintEntities.addAll(l);
                    }
                }

                pageData.setData(footPrintEntities);

                // Code and msg are forwarded unchanged; only data is replaced by the flattened
                // page.
                callback.onSuccess(code, msg, pageData);
            }

            @Override
            public TypeReference getTypeReference() {
                // Declares the full reply shape, XResult around an XPage whose rows are lists of
                // FootPrintEntity, matching the type onSuccess takes.
                return new TypeReference<XResult<XPage<List<FootPrintEntity>>>>() {
                };
            }
        });
    }

    /**
     * 我的收藏
     *
     * @param callback
     */
    public static void getmycollect(Context context, final XRecyclerViewAdapter adapter, String url, ParamsMap paramsMap,
                                    final XCallback.XCallbackEntity callback) {
        // Like getmyfootprint, except that each page row is a CollectEntity whose content list
        // holds the actual items; those items are merged into one flat list for the caller.
        x.http().post(context, url, paramsMap, new XCallback.XCallbackEntity<XPage<CollectEntity>>() {
            @Override
            public void onFinished() {
                callback.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, XPage<CollectEntity> data) {
                // The adapter is flagged on every successful reply before the page is built;
                // passing null skips this.
                if (adapter != null) {
                    adapter.setShowNOData(true);
                }
                // The paging fields are copied as-is, so total and totalPages still describe the
                // server's rows, not the number of flattened items.
                XPage pageData = new XPage<>();

                pageData.setPage(data.getPage());
                pageData.setPageSize(data.getPageSize());
                pageData.setTotal(data.getTotal());
                pageData.setTotalPages(data.getTotalPages());

                List collectEntities = new ArrayList<>();
                if (data.getData() != null) {
                    for (CollectEntity dt : data.getData()) {
                        // Rows with null or empty content add nothing. Example: three rows whose
                        // content sizes are 2, 0 and null produce a list of 2 items.
                        if (dt.getContent() != null && dt.getContent().size() > 0) {
                            collectEntities.addAll(dt.getContent());
                        }
                    }
                }

                pageData.setData(collectEntities);

                // The flattened page replaces the server page; code and msg pass through
                // untouched.
                callback.onSuccess(code, msg, pageData);
            }

            @Override
            public TypeReference getTypeReference() {
                // The reply is parsed as XResult wrapping an XPage of CollectEntity, which is the
                // type onSuccess expects.
                return new TypeReference<XResult<XPage<CollectEntity>>>() {
                };
            }
        });
    }

    /**
     * 添加收货地址
     */
    public static void addMyshipping(final Activity context, AddressEntity entity) {
        // Seven fields of the entity are sent; the request name differs from the getter in one
        // case, where key_id is sent as id.
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("consignee", entity.getConsignee());
        paramsMap.put("city", entity.getCity());
        paramsMap.put("address", entity.getAddress());
        paramsMap.put("mobile", entity.getMobile());
        paramsMap.put("is_default", entity.getIs_default());
        paramsMap.put("identity_num", entity.getIdentity_num());
        paramsMap.put("id", entity.getKey_id());
        // The loading dialog is created and shown when post is called and is handed to the request
        // with the handler. There is no caller callback: the result reaches the rest of the app
        // only through the toast and an EventBus event.
        x.http().post(context, "index.php/app/yyshipping/addmyshipping.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "正在提交..."),
                new XCallback.XCallbackEntity() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        // On code 0 an EventEntity tagged TJ_DZ_CG with an empty payload is posted
                        // on the default EventBus, so subscribers learn the address was saved. On
                        // other codes only the toast shows.
                        if(code==0) {
                            EventEntity entity = new EventEntity(EventEntity.TJ_DZ_CG, "");
                            EventBus.getDefault().post(entity);
                        }

                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
    }

    /**
     * 设置默认地址
     *
     */
    public static void setAreaDef(final Context context, String kid, final CallBack callBack) {
        // Marks the address identified by kid as default. On code 0 the caller's onSuccess runs
        // before the toast; the message is toasted for every code, and onFinished is always
        // forwarded.
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        x.http().post(context, "index.php/app/yyshipping/setmydefault.html", paramsMap, new XCallback.XCallbackEntity() {
            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                }
                XToastUtil.showToast(context, msg);
            }

            @Override
            public TypeReference getTypeReference() {
                return null;
            }
        });
    }

    /**
     * 删除地址
     *
     */
    public static void delshipping(final Context context, String kid, final CallBack callBack) {
        // Deletes the address identified by kid. Unlike setAreaDef, the message is toasted only on
        // failure, so on success the caller decides what to show.
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("kid", kid);
        x.http().post(context, "index.php/app/yyshipping/delshipping.html", paramsMap, new XCallback.XCallbackEntity() {

            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {

                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return null;
            }
        });
    }
    /**
     * 实名认证
     * @param context
     * @param paramsMap
     * @param callBack
     */
    public static void setmyreal(final Context context, ParamsMap paramsMap, final CallBack callBack) {
        // Submits the caller's real-name parameters unchanged. Success goes to callBack with no
        // toast, failure shows the server message, and onFinished is always forwarded.
        x.http().post(context, "index.php/app/yymember/setmyreal.html", paramsMap, new XCallback.XCallbackEntity() {

            @Override
            public void onFinished() {
                callBack.onFinished();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (code == 0) {
                    callBack.onSuccess(code, msg, data);
                } else {
                    XToastUtil.showToast(context, msg);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return null;
            }
        });
    }

    /**
     * 修改手机号
     *
     * @param context
     * @param paramsMap
     */
    public static void updateMobile(final Activity context, ParamsMap paramsMap) {
        // Sends the new mobile with a loading dialog. There is no caller callback: on code 0 the
        // activity is finished, and the message is toasted in either case.
        x.http().post(context, "index.php/app/yymember/updatemobile.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "正在提交..."),
                new XCallback.XCallbackEntity() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // finish is called before the toast, so the toast uses the activity that
                        // is closing.
                        if (code == 0) context.finish();
                        XToastUtil.showToast(context, msg);
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
    }
    /**
     * 验证码匹配
     *
     * @param context
     * @param paramsMap
     */
    public static void YanZhen(final Activity context, ParamsMap paramsMap,final CallBack callBack) {
        // Checks a verification code with a loading dialog. The caller's onFinished is never
        // called from here. The caller hears only of code 0 through onSuccess; any other code
        // shows just a toast.
        x.http().post(context, "index.php/app/yymember/verifyverificationcode.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "正在提交..."),
                new XCallback.XCallbackEntity() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        if (code == 0) {
                            callBack.onSuccess(code,msg,data);
                        } else {
                            XToastUtil.showToast(context, msg);
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
    }


    /**
     * 修改支付密码
     *
     * @param context
     * @param paramsMap
     */
    public static void updatepaypass(final Activity context, ParamsMap paramsMap) {
        // Changes the payment password without a loading dialog. The message is always toasted
        // first, and the activity closes only on code 0.
        x.http().post(context, "index.php/app/yyapp/updatepaypass.html", paramsMap,
                new XCallback.XCallbackEntity() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        if (code == 0) {
                            context.finish();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
    }

    /**
     * 修改密码
     *
     * @param context
     * @param paramsMap
     */
    public static final void updatepass(final Activity context, ParamsMap paramsMap, final String pwd) {
        // Changes the login password with a loading dialog. The new password is passed in
        // separately because the reply data is not used.
        x.http().post(context, "index.php/app/yyapp/updatepass.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "正在提交..."),
                new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        if (code == 0) {
                            // On success a new UserInfoEntity carrying only the new password is
                            // handed to x.user().setUserInfo, and then the activity is closed.
                            UserInfoEntity entity = new UserInfoEntity();
                            entity.setPwd(pwd);
                            x.user().setUserInfo(entity);
                            context.finish();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
    }

    /**
     * 更新用户信息
     *
     * @param context
     * @param paramsMap
     */
    public static final void updateuserinfo(final Context context, ParamsMap paramsMap) {
        // Sent as GET. The reply is parsed as UserInfoEntity but data is not read; on code 0
        // x.user().refreshUserInfo() reloads the user instead. The message is toasted for every
        // code.
        x.http().get(context, "index.php/app/yymember/updateuserinfo.html", paramsMap,
                new XCallback.XCallbackEntity<UserInfoEntity>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, UserInfoEntity data) {
                        XToastUtil.showToast(context, msg);
                        if (code == 0) {
                            x.user().refreshUserInfo();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<UserInfoEntity>>() {
                        };
                    }
                });
    }

    /**
     * 快速注册
     */
    public static final void register(final Context context, ParamsMap paramsMap, final String password, @Nullable final Dialog finalDialog) {
        // Registers by phone. On code 0 with non-null data, the reply's uid, token and mobile,
        // plus the password the user typed, are copied into the existing object from
        // x.user().getUserInfo(), so its other fields are kept.
        x.http().post(context, "index.php/app/yyapp/phoneregister.html", paramsMap,
                new XCallback.XCallbackEntity<UserInfoEntity>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, UserInfoEntity data) {
                        // A code of 0 with null data falls to the else branch and is reported like
                        // a failure, with a toast.
                        if (code == 0&& data !=null) {
                            UserInfoEntity userInfo =  x.user().getUserInfo();
                            userInfo.uid=data.uid;
                            userInfo.token=data.token;
                            userInfo.mobile=data.mobile;
                            userInfo.setPwd(password);
                            // Both the reply object and the stored user are tagged
                            // EVENT_REG_MOBILE, so listeners told by notification() can see which
                            // action produced the change.
                            data.event_type = UserInfoEntity.Event.EVENT_REG_MOBILE;
                            userInfo.event_type = UserInfoEntity.Event.EVENT_REG_MOBILE;
                            // The order is set, then save, then notification, so listeners run
                            // after the updated user has been stored.
                            x.user().setUserInfo(userInfo);
                            x.user().save();
                            x.user().notification();
                        } else {
                            XToastUtil.showToast(context, msg);
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<UserInfoEntity>>() {
                        };
                    }
                });
    }

    /**
     * 绑定手机号
     *
     * @param context
     * @param paramsMap
     */
    public static final void getBd(final Context context, ParamsMap paramsMap, final String password, @Nullable final Dialog finalDialog) {
        // Binds a mobile number by GET. It follows the same merge, save and notify steps as
        // register and also tags the user EVENT_REG_MOBILE; on failure or null data it shows only
        // a toast.
        x.http().get(context, "index.php/app/yyapp/bindMobile.html", paramsMap,
                new XCallback.XCallbackEntity<UserInfoEntity>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, UserInfoEntity data) {
                        if (code == 0&& data !=null) {
                            UserInfoEntity userInfo =  x.user().getUserInfo();
                            userInfo.uid=data.uid;
                            userInfo.token=data.token;
                            userInfo.mobile=data.mobile;
                            userInfo.setPwd(password);
                            data.event_type = UserInfoEntity.Event.EVENT_REG_MOBILE;
                            userInfo.event_type = UserInfoEntity.Event.EVENT_REG_MOBILE;
                            x.user().setUserInfo(userInfo);
                            x.user().save();
                            x.user().notification();
                        } else {
                            XToastUtil.showToast(context, msg);
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<UserInfoEntity>>() {
                        };
                    }
                });
    }

    /**
     * 更换图片验证码
     *
     * @param context
     * @param paramsMap
     */
    public static final void changecodecaptcha(final Context context, ParamsMap paramsMap, final CallBack callBack) {
        // Requests a new captcha. The reply is passed to the caller for every code with no toast,
        // so the caller must check code itself; onFinished is forwarded.
        x.http().get(context, "index.php/app/yyapp/changecodecaptcha.html", paramsMap,
                new XCallback.XCallbackEntity<Object>() {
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
                        return null;
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param paramsMap
     * @param callBack
     */
    public static final void registerphonecaptcha(final Context context, ParamsMap paramsMap, final CallBack callBack) {
        // Requests the registration SMS code. Like changecodecaptcha, it forwards every result
        // without filtering or toasting.
        x.http().get(context, "index.php/app/yyapp/registerphonecaptcha.html", paramsMap,
                new XCallback.XCallbackEntity<Object>() {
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
                        return null;
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param paramsMap
     * @param callBack
     */
    public static final void getBd(final Context context, ParamsMap paramsMap, final CallBack callBack) {
        // An overload of the binding method above, told apart by its CallBack parameter. It
        // requests the bind-mobile code and forwards every reply unfiltered.
        x.http().get(context, "index.php/app/yyapp/bindMobileCaptcha.html", paramsMap,
                new XCallback.XCallbackEntity<Object>() {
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
                        return null;
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param paramsMap
     * @param callBack
     */
    public static final void getBdXg(final Context context, ParamsMap paramsMap, final CallBack callBack) {
        // Requests a code from the bind_app_code endpoint by GET. The reply is forwarded
        // unfiltered, and onFinished reaches the caller.
        x.http().get(context, "index.php/app/yyapp/bind_app_code.html ", paramsMap,
                new XCallback.XCallbackEntity<Object>() {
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
                        return null;
                    }
                });
    }

    /**
     * Changes the password with a loading dialog. The message is toasted, and then
     * callBack.onSuccess receives every code, not just 0, so callers must test code before
     * treating the change as done.
     */
    public static void modifyPassword(final Context context, ParamsMap paramsMap, final CallBack callBack) {
        x.http().post(context, "index.php/app/yyapp/changecode.html", paramsMap, CustomDialogUtil.showLoadDialog(context, "提交数据..."),
                new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {
                        callBack.onFinished();
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        callBack.onSuccess(code, msg, data);
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
    }

}
