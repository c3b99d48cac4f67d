/*
 * Robolectric tests that drive the framework's user session, HTTP layer and paging recycler view
 * end to end, waiting for their asynchronous results. Each test starts from Host.loggedOut() and a
 * freshly set-up Activity. The test instance is registered on the default EventBus so that onEvent
 * can capture user update events. The login tests call x.user().login, then poll with
 * Host.waitUntil on either the captured event or the latest toast before asserting. The recycler
 * test loads two pages, then runs a filtered refresh that returns nothing.
 */
package com.elvatra.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.MemberManager;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.view.recyclerView.XNoDataTipsHolder;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.Host;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    private Activity activity;
    private UserInfoEntity updated;

    @Before
    public void setUp() {
        Host.loggedOut();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering here and unregistering in tearDown keeps one test's instance from receiving
        // events posted during a later test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfoEntity user) {
        // Only update events are kept; any other UserInfoEntity event leaves updated null, so the
        // wait in the login test goes on.
        if (user.event_type == UserInfoEntity.Event.EVENT_UPDATE) {
            updated = user;
        }
    }

    private static UserInfoEntity account(String mobile, String password) {
        UserInfoEntity user = new UserInfoEntity();
        user.mobile = mobile;
        user.password = password;
        return user;
    }

    @Test
    public void loginThenRefreshReadsTheUserThroughTheSession() {
        x.user().login(activity, MemberManager.LoginType.MOBILE_NO, account("13900000000", "654321"), null);
        // The condition turns true only after an update event arrives, and the assertions below
        // depend on that for the user data.
        Host.waitUntil("getmyinfo after login", new Callable<Boolean>() {
            public Boolean call() {
                return updated != null;
            }
        });
        assertEquals(2, x.user().getUserInfo().uid);
        assertEquals("新用户", x.user().getUserInfo().nickname);
        assertFalse(x.user().getUserInfo().token.isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndLogsNobodyIn() {
        x.user().login(activity, MemberManager.LoginType.MOBILE_NO, account("13900000000", "wrong"), null);
        // The toast is the only signal of the rejected login, so the wait ends as soon as any
        // toast has appeared.
        Host.waitUntil("the login answer", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The test reads a uid of 0 as no user being logged in.
        assertEquals(0, x.user().getUserInfo().uid);
    }

    @Test
    public void userScopedRequestWithoutSessionPromptsToLogInAndStillFinishes() {
        // Index 0 records onSuccess and index 1 records onFinished; an array lets the anonymous
        // callback set them while the local variable stays final.
        final boolean[] called = new boolean[2];
        x.http().get(activity, "index.php/app/yymember/getmyinfo.html", null, new XCallback.XCallbackEntity<UserInfoEntity>() {
            @Override
            public void onSuccess(int code, String msg, UserInfoEntity data) {
                called[0] = true;
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserInfoEntity>>() {
                };
            }

            @Override
            public void onFinished() {
                called[1] = true;
            }
        });
        Host.waitUntil("onFinished", new Callable<Boolean>() {
            public Boolean call() {
                return called[1];
            }
        });
        // Without a session the success callback must not run, and an alert with the expected
        // title must be showing.
        assertFalse(called[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录失效！", shadowOf(dialog).getTitle());
    }

    /** One tall row per goods item, so page 1 doesn't fill the screen's end. */
    public static class GoodsHolder extends XViewHolder<LinkedHashMap> {
        public GoodsHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
            super(new TextView(parent.getContext()), adapter);
            // Each row gets a fixed height of 400 px; RecyclerView.LayoutParams is used because
            // the view is attached to a RecyclerView.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        }

        @Override
        public void onBindViewHolder(LinkedHashMap item) {
            super.onBindViewHolder(item);
            ((TextView) itemView).setText(String.valueOf(item.get("goods_name")));
        }
    }

    @Test
    public void entityViewPagesGoodsAndShowsItsNoDataRow() {
        final XRecyclerEntityView view = new XRecyclerEntityView(activity);
        activity.setContentView(view);
        final XRecyclerViewAdapter adapter = view.getXRecyclerViewAdapter();
        // Plain goods maps render through GoodsHolder, and the empty-list marker renders through
        // XNoDataTipsHolder itself.
        adapter.bindHolder(LinkedHashMap.class, GoodsHolder.class);
        adapter.bindHolder(XNoDataTipsHolder.class, XNoDataTipsHolder.class);
        view.setUrl("index.php/app/yygoods/getgoodslist.html");
        view.setMethod("GET");
        view.setTypeReference(new TypeReference<XResult<XPage<LinkedHashMap<String, Object>>>>() {
        });
        view.onRefresh();
        Host.waitUntil("page 1", new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getData().size() == 10;
            }
        });
        // Scrolling to the last of the ten rows is what should trigger loading the second page.
        view.getRecyclerView().scrollToPosition(9);
        Host.waitUntil("page 2", new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getData().size() == 20;
            }
        });
        // Index 10 is the first item of page 2, whose key_id is expected to be 11.
        assertEquals("11", ((LinkedHashMap) adapter.getData().get(10)).get("key_id"));

        // A filter value that matches nothing makes the refresh return an empty list.
        view.put("likeness", "zzz");
        view.onRefresh();
        Host.waitUntil("the no-data row", new Callable<Boolean>() {
            public Boolean call() {
                // No data but one adapter item means the adapter shows only the no-data row.
                return adapter.getData().isEmpty() && adapter.getItemCount() == 1;
            }
        });
        RecyclerView list = view.getRecyclerView();
        // Both specs are 0, which is UNSPECIFIED with size 0; the list is measured here before its
        // holder at position 0 is looked up.
        list.measure(0, 0);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof XNoDataTipsHolder);
    }
}
