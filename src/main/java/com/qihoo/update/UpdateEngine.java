/*
 * Keeps a singleton list of update-check tasks and runs their queries off the main thread. addTask
 * registers a product and callback under a new id, and startQuery finds that id and posts a
 * QueryUpdateRunnable to the worker thread, which init must have started first. A static bridge
 * forwards query results to the private success handler. That handler either only reports the
 * result or passes the first update info to ApkUpdater. As a DownloadListener, the engine also
 * installs finished downloads that ask for auto-install.
 */
package com.qihoo.update;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.qihoo.InstallManager;
import com.qihoo.download.DownloadListener;
import com.qihoo.download.model.DownloadTask;
import com.qihoo.product.ApkUpdateInfo;
import com.qihoo.util.ContextHolder;
import com.qihoo.util.DebugUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdateEngine implements DownloadListener {

    private String TAG = "UpdateEngine";


    /**
     * Starts at 0 and is post-incremented by addTask, so ids run 0, 1, 2 and are never reused
     * after a cancel.
     */
    private int nextTaskId;
    private List tasks;

    /**
     * Built eagerly at class load; the public constructor still lets other instances exist, each
     * with its own task list and id counter.
     */
    private static UpdateEngine INSTANCE = new UpdateEngine();

    public static UpdateEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Set only by init; queryUpdateInfo posts to it, so init must run before any query starts.
     */
    Handler workerHandler;
    HandlerThread handlerThread;
    Handler mainHandler;
    ApkUpdater updater;

    public UpdateEngine() {
        updater = new ApkUpdater();
        mainHandler = new Handler(Looper.getMainLooper());
        tasks = new ArrayList();
    }

    // 回调私有的 onQueryUpdateInfoSuccess
    static void dispatchQuerySuccess(UpdateEngine engine, UpdateTask task, Boolean[] correctServerResponse) {
        engine.onQueryUpdateInfoSuccess(task, correctServerResponse);
    }

    public void init(Context ctx) {
        // Each call starts a new thread and replaces the worker handler.
        handlerThread = new HandlerThread("query-update-info");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());

    }


    /**
     * 添加检查任务
     *
     * @param product    产品Id
     * @param updateCallback 任务详细
     * @return 任务id
     */
    public int addTask(String product, UpdateCallback updateCallback) {
        DebugUtils.assertTrue(handlerThread != null, "please call UpdateEngine.init()");

        UpdateTask task = new UpdateTask();
        task.product = product;
        // For example, the first task added gets id 0 and the counter moves to 1.
        task.id = nextTaskId++;
        task.callback = updateCallback;

        tasks.add(task);

        return task.id;
    }

    /**
     * 删除检查任务
     *
     * @param taskId 任务 Id
     */
    public void cancelTask(int taskId) {
        UpdateTask task = null;

        // Linear search by id; an empty list or an unknown id leaves task null, and nothing is
        // removed.
        if (tasks != null && tasks.size() > 0) {
            Iterator iterator = tasks.iterator();
            while (iterator.hasNext()) {
                task = (UpdateTask) iterator.next();
                if (task.id == taskId) {
                    break;
                }
                // Reset after every non-matching entry so that a loop ending without a match does
                // not keep the last task seen.
                task = null;
            }
        }

        if (task != null) {
            // Clearing the callback makes isValid return false for this task object, even where it
            // is still referenced elsewhere.
            task.callback = null;
            tasks.remove(task);
        }
    }

    /**
     * 对指定任务发起更新查询
     *
     * @param context
     * @param taskId 任务 Id
     */
    public void startQuery(Context context, int taskId) {
        // An unknown id is silently ignored; only the first task with a matching id is queried.
        if (tasks != null && tasks.size() > 0) {

            Iterator it = tasks.iterator();

            while (it.hasNext()) {
                UpdateTask task = (UpdateTask) it.next();
                if (task.id == taskId) {
                    queryUpdateInfo(task);
                    break;
                }
            }
        }
    }

    /**
     * 对该任务发起检查更新动作
     *
     * @param task 任务
     */
    private void queryUpdateInfo(UpdateTask task) {
        DebugUtils.check(task != null);
        if (task != null) {
            // A one-element array gives the runnable a shared, settable flag for whether the
            // server reply was valid, starting as false.
            final Boolean[] correct = new Boolean[1];
            correct[0] = false;
            workerHandler.post(new QueryUpdateRunnable(this, task, correct));
        }
    }

    /**
     * 在获取到升级信息后,回调任务,并根据回调结果,初始化下载
     *
     * @param task
     * @param correctServerResponse 升级信息是否合法
     */
    private void onQueryUpdateInfoSuccess(final UpdateTask task, Boolean[] correctServerResponse) {
        DebugUtils.log("UpdateEngine", task.product + ": onQueryUpdateInfoSucess");

        // Expects a task whose callback is still set; when the callback does not return 2,
        // updateInfos must hold at least one entry.
        if (2 == task.callback.onUpdateInfo(task, correctServerResponse)) {
            // 回调返回 2 时不下载,仅在服务器数据合法时通知结果
            if (correctServerResponse[0]) {
                task.callback.onResult(false, 2, task, null);
            }
        } else {
            // 否则下载第一个升级信息
            updater.startUpdate((ApkUpdateInfo) task.updateInfos.get(0));
        }
    }

    @Override
    public void onDownloadNotify(DownloadTask downloadTask) {
    }

    @Override
    public void onDownloadChange(DownloadTask downloadTask, boolean isPause) {

        DebugUtils.log(TAG, "onDownloadChange "
                + downloadTask.status + " "
                + downloadTask.url + " "
                + downloadTask.savePath + " "
                + downloadTask.packageName);

        /*
          下载完成 && 自动安装
         */
        if (downloadTask != null
                && (downloadTask.status == 200)
                && downloadTask.autoInstall
                && (1 == downloadTask.type)) {
            InstallManager.getInstance().install(ContextHolder.getContext(), downloadTask);
        }
    }


    /**
     * True only when the task exists and its callback has not been cleared, as cancelTask does.
     */
    final boolean isValid(UpdateTask task) {
        if (task != null
                && task.callback != null) {
            return true;
        }
        return false;
    }

    /**
     * 直接使用升级信息发起更新
     *
     * @param infoImpl
     * @see #startQuery(Context, int)
     */
    public boolean forceUpdate(ApkUpdateInfo infoImpl) {
        // Skips the task list and the callbacks entirely and returns whatever the updater reports.
        return updater.startUpdate(infoImpl);
    }


}
