/*
 * Uploads one image file as a multipart request under the field "files" and reports progress and
 * the outcome to the widget's ProgressCallback. The upload's Cancelable is stored, so onStop can
 * cancel the most recent upload.
 */
package com.elvatra.threedistri.factray;

import com.elvatra.framework.http.ProgressCallBack;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.widget.ImageEntity;
import com.elvatra.widget.OnUpload;
import com.elvatra.widget.ProgressCallback;

import java.io.File;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class UploadFactray implements OnUpload {

	
	/**
	 * Holds only the latest upload; starting another one replaces it, so onStop cancels only that
	 * one.
	 */
	private Callback.Cancelable call;
	@Override
	public void onUpload(final ImageEntity item, final ProgressCallback progressCallback) {	
		// No Context is passed, which is why the error toast below uses x.app().
		call = x.http().upload(null, "index.php/app/yyapp/upload_file.html", null, 
				"files", new File(item.getOriginalPath()), new ProgressCallBack() {
					
					@Override
					public void onProgress(long total, long current) {
							// Gives a percentage; e.g. 512 of 2048 bytes gives 0.25 × 100 = 25,
							// while a total of 0 gives NaN (cast to 0) or Infinity (cast to
							// Integer.MAX_VALUE).
							progressCallback.onProgress((int)((current*1.0/total)*100));
					}

					
				}, new XCallback.XCallbackJson() {

					@Override
					public void onFinished() {
						progressCallback.onFinished();
					}

					@Override
					public void onSuccess(JSONObject result) {
						// On code 0 the "data" string from the reply is handed on; any other code
						// shows the "msg" text instead.
						if (result.optInt("code") == 0) {
							LogUtil.d(result.toString());
							progressCallback.onSuccess(result.optString("data"));
						}else {
							XToastUtil.showToast(x.app(), result.optString("msg"));
						}
							
					}
				
				});	
	}
	@Override
	public void onStop() {
		// Calling onStop before any upload has started does nothing.
		if (call != null)
			call.cancel();	
	}

}
