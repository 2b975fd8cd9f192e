/*
 * Lists video files, one cell per VideoInfo, each with a Glide thumbnail from the video path, a
 * date and a duration. Rows are recycled through a ViewHolder held in the view tag, and every call
 * rebinds all three views of the row for the entry at that position, so no value from a recycled
 * row survives.
 */
package com.pribelio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.advanced.video.editor.R;
import com.bumptech.glide.Glide;
import com.pribelio.application.MyApplication;
import com.pribelio.bean.VideoInfo;

import fastjianlibrary.tool.StringUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelectFileTwoAdapter extends BaseAdapter {

    /**
     * Held by reference; each position indexes straight into it.
     */
    List<VideoInfo> videolist;
    Context context;
    private LayoutInflater mInflater;
    BitmapFactory.Options options;
    MyApplication myApplication = MyApplication.getIntance();
    ExecutorService executorService = Executors.newFixedThreadPool(3);

    public SelectFileTwoAdapter(Context context, List<VideoInfo> videolist) {
        this.context = context;
        this.videolist = videolist;
        this.mInflater = LayoutInflater.from(context);
        options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inInputShareable = true;
        options.inPurgeable = true;
    }

    @Override
    public int getCount() {
        return videolist.size();
    }

    @Override
    public Object getItem(int position) {
        return videolist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift when entries are inserted or removed ahead of a
        // row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_selectfile_two, null);
            holder = new ViewHolder();
            holder.item_selectfile_two_imageview = (ImageView) convertView.findViewById(R.id.item_selectfile_two_imageview);
            holder.item_selectfile_two_time = (TextView) convertView.findViewById(R.id.item_selectfile_two_time);
            holder.item_selectfile_two_date = (TextView) convertView.findViewById(R.id.item_selectfile_two_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoInfo videoInfo = videolist.get(position);
         // Glide shows the default video drawable while loading and on failure, and binding into a
         // recycled view replaces any earlier request on it.
         Glide.with(context).load(videoInfo.getPath()).placeholder(R.drawable.defalut_video).error(R.drawable.defalut_video).crossFade().into( holder.item_selectfile_two_imageview);
        // The date is a numeric string, converted with Long.valueOf and formatted by
        // StringUtils.timelong2date with the pattern yyyy/MM/dd; a null or non-numeric date throws
        // NumberFormatException and the row is not bound.
        String date = videolist.get(position).getDate();
        holder.item_selectfile_two_date.setText(StringUtils.timelong2date(Long.valueOf(date), "yyyy/MM/dd"));
        // The duration is turned into its decimal text by string concatenation before
        // StringUtils.secsToTime formats it, whatever numeric type getDuration returns.
        holder.item_selectfile_two_time.setText(StringUtils.secsToTime(""+videolist.get(position).getDuration()));
        return convertView;
    }

    class ViewHolder {
        public ImageView item_selectfile_two_imageview;
        public TextView item_selectfile_two_time;
        public TextView item_selectfile_two_date;
    }
}
