/*
 * Shows a list of relative image paths as square picture cells: setList swaps the list and
 * notifies the view, and getView turns each path into a full URL with XMetaUrl.getUrlAll and loads
 * it into a SimpleDraweeView. The list is held by reference, so edits made to it after setList
 * appear only on the next notify.
 */
package com.elvatra.threedistri.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.threedistri.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 评价图片九宫格：列表里是图片的相对路径，每格一张正方形图片
 */
public class PicturePresentationAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setList is called, and getCount then reports 0.
     */
    private List<String> list;

    public PicturePresentationAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picture, parent, false);
            // 高度跟宽度一样
            XViewUtil.setWToH(convertView.findViewById(R.id.image));
        }
        // Looked up on every call because a recycled cell may still show another image; the square
        // sizing above runs only once, at inflation.
        SimpleDraweeView image = (SimpleDraweeView) convertView.findViewById(R.id.image);
        image.setImageURI(XMetaUrl.getUrlAll(list.get(position)));
        return convertView;
    }

    /**
     * 换一组图片并刷新，空列表清空格子
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
