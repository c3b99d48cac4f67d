/*
 * Reads service and article data by cache first, then network: getCellInfo and getArticleinfo
 * first load a row from the XDB database and, if one is found, hand it to the caller at once with
 * code 0 and an empty message. They then send the request, and when the fresh reply differs from
 * the cached row, or there was no cached row, they hand it to the caller as well and write it back
 * with saveOrUpdate. The caller's onSuccess may therefore run twice for one call: once from the
 * cache and once from the network. DbException is caught and ignored at every database step, so a
 * database failure only means no cached delivery or no saved copy. getgeneralizecondition is a
 * plain pass-through with no cache.
 */
package com.elvatra.threedistri.factray;

import android.content.Context;
import android.text.TextUtils;

import com.elvatra.framework.db.XDB;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.threedistri.model.common.ArticleInfoEntity;
import com.elvatra.threedistri.model.common.CellInfoEntity;
import com.elvatra.threedistri.model.common.PromoterEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.xutils.ex.DbException;

public class OtherFactray {

	/**
	 * 	服务电话获取 (先返回数据库缓存, 内容有变化时再返回并写入数据库)
	 */
	public static final void getCellInfo(final Context context, final CallBack<CellInfoEntity> callBack) {
		// Stays null when the table has no row or the read throws, which later makes any network
		// reply count as new.
		CellInfoEntity res = null;

		try {
			// Takes the first stored CellInfoEntity row with no filter.
			res = XDB.getDb().findFirst(CellInfoEntity.class);
			if(res != null){
				// This cached delivery happens on the calling thread, before the request is even
				// sent.
				callBack.onSuccess(0, "", res);
			}
		} catch (DbException e) {
		}

		// The final copy lets the anonymous callback compare against the cached row.
		final CellInfoEntity finalRes = res;
		ParamsMap paramsMap = new ParamsMap();
		paramsMap.put("type", "2");
		x.http().get(context, "index.php/app/yyarticle/getarticleinfo.html", paramsMap, new XCallback.XCallbackEntity<CellInfoEntity>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}
			
			@Override
			public void onSuccess(int code, String message, CellInfoEntity result) {
				// Equality is checked on the three fields joined into one string; e.g. a cached
				// row of "a", "b", "c" gives "abc", and if the reply also joins to "abc" the
				// method returns without calling back or saving.
				if(finalRes != null && result != null){
					String old1 = finalRes.getContent() + finalRes.getShop_intro() + finalRes.getService_call();
					String new1 = result.getContent() + result.getShop_intro() + result.getService_call();
					if(TextUtils.equals(old1,new1)){
						return;
					}
				}

				// Reached when there was no cache, when the reply is null, or when the joined
				// fields differ; the code is not checked, so a non-zero code is forwarded too.
				callBack.onSuccess(code, message, result);

				// Only a non-null reply is saved; a failed save is ignored, so the next call may
				// deliver the older cached row first.
				if(result != null) {
					try {
						XDB.getDb().saveOrUpdate(result);
					} catch (DbException e) {
					}
				}
			}
			
			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<CellInfoEntity>>() {};
			}
		});
	}


	/**
	 * 获取文章内容
	 * @param context
	 * @param type
	 * @param callBack
	 */
	public static final void getArticleinfo(final Context context, int type,final CallBack<ArticleInfoEntity> callBack) {
		ParamsMap paramsMap = new ParamsMap();
		// The same type value is also used as the article_type filter below, so each article type
		// has its own cached row.
		paramsMap.put("type", type);

		ArticleInfoEntity res = null;

		try {
			res = XDB.getDb().selector(ArticleInfoEntity.class)
				.where("article_type", "=", type).findFirst();
			if(res != null){
				callBack.onSuccess(0, "", res);
			}
		} catch (DbException e) {
		}

		final ArticleInfoEntity finalRes = res;
		// Uses POST, whereas getCellInfo sends a GET to the same endpoint path.
		x.http().post(context, "index.php/app/yyarticle/getarticleinfo.html", paramsMap, new XCallback.XCallbackEntity<ArticleInfoEntity>() {
			@Override
			public void onFinished() {
				callBack.onFinished();
			}
			
			@Override
			public void onSuccess(int code, String message, ArticleInfoEntity result) {
				// Only the content field is compared; e.g. cached content "x" and fresh "x" give
				// no callback and no save, while a null reply with a cached row still forwards
				// null.
				if(finalRes == null || result == null
						||!TextUtils.equals(finalRes.getContent(), result.getContent())) {
					callBack.onSuccess(code, message, result);

					if(result != null) {
						try {
							XDB.getDb().saveOrUpdate(result);
						} catch (DbException e) {
						}
					}
				}
			}
			
			@Override
			public TypeReference getTypeReference() {
				return new TypeReference<XResult<ArticleInfoEntity>>() {};
			}
		});
	}

	/**
	 * 获取推广条件
	 * @param context
	 */
	public static void getgeneralizecondition(final Context context,final CallBack<PromoterEntity> callBack) {
		// Forwards every reply, whatever its code, with no cache and no toast.
		x.http().get(context, "index.php/app/yymember/getgeneralizecondition.html", null, new XCallback.XCallbackEntity<PromoterEntity>() {
					@Override
					public void onFinished() {
						callBack.onFinished();
					}

					@Override
					public void onSuccess(int code, String message, PromoterEntity result) {
						callBack.onSuccess(code, message, result);
					}

					@Override
					public TypeReference getTypeReference() {
						return new TypeReference<XResult<PromoterEntity>>() {
						};
					}
				}
		);
	}
}
