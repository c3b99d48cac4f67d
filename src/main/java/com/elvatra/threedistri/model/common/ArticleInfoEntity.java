/*
 * Maps one article to an xUtils database table, with the article type as the key and the body as
 * the only other column.
 */
package com.elvatra.threedistri.model.common;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 文章内容，按 article_type 缓存在本地数据库（每种一条）
 */
@Table(name = "article_info")
public class ArticleInfoEntity {

    /**
     * The key is not generated, so the caller must set article_type before saving. Left unset it
     * is 0, and every such row would share that key.
     */
    @Column(name = "article_type", isId = true, autoGen = false)
    private int article_type;
    @Column(name = "content")
    private String content;

    public int getArticle_type() {
        return article_type;
    }

    public void setArticle_type(int article_type) {
        this.article_type = article_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
