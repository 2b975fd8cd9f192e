/*
 * Shows a strip of video cells for merging, where the first and last cells show an add drawable
 * and the rest load a frame from the video path through Glide. One cell between the two ends may
 * carry a stroke background, picked by the first value of the position list passed in. Rows are
 * recycled with a ViewHolder kept in the view tag.
 */
package com.pribelio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.advanced.video.editor.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class MergeVideoAdapter extends BaseAdapter {

    Context  context;
    /**
     * Entries at index 0 and at the last index are never loaded as videos, since those cells show
     * the add drawable.
     */
    List<String> pathlist;
    /**
     * Only the first element is read, as the position of the cell that gets the stroke.
     */
    List<Integer> positionlist;
    private LayoutInflater  mInflater;
    public MergeVideoAdapter (Context context, List<String> pathlist, List<Integer> positionlist) {
        this.context=context;
        this.pathlist=pathlist;
        this.positionlist=positionlist;
        mInflater =LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return pathlist.size();
    }

    @Override
    public Object getItem(int position) {
        return pathlist.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.item_mergevideo,null);
            holder=new ViewHolder();
            holder.item_mergevideo_bgstoke= (LinearLayout) convertView.findViewById(R.id.item_mergevideo_bgstoke);
            holder.item_imageview=(ImageView)convertView.findViewById(R.id.item_imageview);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        // With one path, position 0 is both ends; with two paths, both cells show the add drawable
        // and no video loads.
        if(position==0 || position==(pathlist.size()-1)){
            holder.item_imageview.setImageResource(R.drawable.item_mergevideo_add);
        }else{
            // Glide shows the default video drawable while loading and on failure, and binding
            // into a recycled view replaces any earlier request on it.
            Glide.with(context).load(pathlist.get(position)).placeholder(R.drawable.defalut_video).error(R.drawable.defalut_video).crossFade().into( holder.item_imageview);
        }
        // The first entry of positionlist marks the selected cell, so positionlist must not be
        // empty. Neither end cell gets the stroke.
        if(positionlist.get(0) == position && position!=0 && position!=pathlist.size()-1){
            holder.item_mergevideo_bgstoke.setBackgroundResource(R.drawable.mergevideo_stoke);
        }else{
            // A fully transparent color replaces a stroke that a recycled row may still carry.
            holder.item_mergevideo_bgstoke.setBackgroundColor(Color.argb(0,255,255,255));
        }

        return convertView;
    }

    class ViewHolder{
        public LinearLayout item_mergevideo_bgstoke;
        public ImageView item_imageview;

    }

}
