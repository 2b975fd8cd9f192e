/*
 * Lists music tracks, one row per Music entry, showing its name, singer, a minutes:seconds length
 * and album art. Rows are recycled through a ViewHolder kept in the view tag, so getView inflates
 * only when no old row is passed in and otherwise rewrites the fields of the reused one. The list
 * is read in place, so any change to it shows once the adapter is told the data changed.
 */
package com.pribelio.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.advanced.video.editor.R;
import com.pribelio.bean.Music;
import com.pribelio.commom.Common;

import java.io.File;
import java.util.List;

public class AddmusicAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount, getItem and getView all read it, and each position
     * indexes straight into it.
     */
    List<Music> musiclist;
    Context context;
    private LayoutInflater mInflater;
    public AddmusicAdapter(Context context, List<Music> musiclist) {
        this.context=context;
        this.musiclist=musiclist;
        this.mInflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return musiclist.size();
    }
    @Override
    public Object getItem(int position) {
        return musiclist.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift when entries are inserted or removed ahead of a
        // row.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder =null;
        if(convertView==null){
            // Inflated with a null parent, so layout params set on the root of the row layout are
            // not applied.
            convertView=mInflater.inflate(R.layout.item_selectfile_two_me,null);
            viewHolder =new ViewHolder();
            viewHolder.item_selecttwome_musictime= (TextView) convertView.findViewById(R.id.item_selecttwome_musictime);
            viewHolder.item_selecttwome_singer= (TextView) convertView.findViewById(R.id.item_selecttwome_singer);
            viewHolder.item_selecttwome_musicname= (TextView) convertView.findViewById(R.id.item_selecttwome_musicname);
            viewHolder.item_selecttwome_ablums= (ImageView) convertView.findViewById(R.id.item_selecttwome_ablums);
            // The holder rides on the row's tag so a recycled row skips the four findViewById
            // lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Music music = musiclist.get(position);
        viewHolder.item_selecttwome_musicname.setText(music.getName());
        viewHolder.item_selecttwome_singer.setText(music.getSinger());
        // The time is a string of milliseconds, for example "185000" → "03:05" and "3725000" →
        // "62:05". Null or empty leaves a recycled row's previous text in place. A non-numeric
        // string throws NumberFormatException.
        if(music.getTime()!=null&&!music.getTime().isEmpty()){
            long time=Long.parseLong(music.getTime());
            viewHolder.item_selecttwome_musictime.setText(String.format("%02d:%02d",time/60000,time/1000%60));
        }
        /**显示ablums的图片***/
        if(music!=null || music.getAblumsid()!=0){
            // Common.getAlbumArt maps the album id to a file path; a null path or one with no file
            // on disk falls back to the default music drawable, which also replaces art left on a
            // recycled row.
            String path = Common.getAlbumArt(context, music.getAblumsid());
            if (path != null&&new File(path).exists()) {
                viewHolder.item_selecttwome_ablums.setImageBitmap( BitmapFactory.decodeFile(path));
            }else {
                viewHolder.item_selecttwome_ablums.setImageResource(R.drawable.defalut_music);
            }
        }
        return convertView;
    }

    class ViewHolder {
        public TextView item_selecttwome_singer;
        public TextView item_selecttwome_musicname;
        public TextView item_selecttwome_musictime;
        public ImageView item_selecttwome_ablums;
    }
}
