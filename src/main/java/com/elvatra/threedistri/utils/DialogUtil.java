/*
 * Shows a photo-source dialog whose list entries come from R.array.photo_arr; entry 0 calls camera
 * and entry 1 calls album on the given CramUtils. showAddPicAlert and showXg build the same dialog
 * step for step. Every dismissal posts an EventEntity with code 23 and an empty payload on the
 * default EventBus.
 */
package com.elvatra.threedistri.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.widget.CramUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class DialogUtil {

    public static void showAddPicAlert(Activity activity, final CramUtils cramUtils) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("图片选择");
        builder.setItems(R.array.photo_arr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The indexes follow the order of R.array.photo_arr, so reordering that array
                // swaps which action each entry runs; any index past 1 does nothing.
                switch (which) {
                    case 0:
                        cramUtils.camera();
                        break;
                    case 1:
                        cramUtils.album();
                        break;
                    default:
                        break;
                }
            }
        });
        // An AlertDialog list closes itself after a tap, so this runs after a pick as well as on
        // cancel, and subscribers cannot tell the two apart from the event.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                //注意：取消的时候走了
                LogUtil.e("点击了关闭 ###############################################   dolog");
                EventEntity eventEntity = new EventEntity(23, "");
                EventBus.getDefault().post(eventEntity);
            }
        });

        final AlertDialog alertDialog = builder.create();
        // Shown at once, so the activity must still be running when this is called.
        alertDialog.show();
    }

    /**
     * Builds the same dialog, with the same dismiss event, as showAddPicAlert.
     */
    public static void showXg(Activity activity, final CramUtils cramUtils) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("图片选择");
        builder.setItems(R.array.photo_arr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        cramUtils.camera();
                        break;
                    case 1:
                        cramUtils.album();
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                //注意：取消的时候走了
                LogUtil.e("点击了关闭 ###############################################   dolog");
                EventEntity eventEntity = new EventEntity(23, "");
                EventBus.getDefault().post(eventEntity);
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
