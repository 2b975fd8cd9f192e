/*
 * Lists folders that hold videos, one row per SelectFileObject, showing a thumbnail from that
 * entry's video path, the last name in its title and a count in brackets. getView recycles rows
 * through a ViewHolder in the view tag and loads the thumbnail through Glide, with the default
 * video drawable as both placeholder and error image.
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
import com.pribelio.bean.SelectFileObject;
import com.pribelio.bean.VideoInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelectFileAdapter extends BaseAdapter {
    /**
     * Held by reference; each position indexes straight into it.
     */
    List<SelectFileObject> selectfilelist;
    Context context;
    private LayoutInflater mInflater;
    BitmapFactory.Options options;
    MyApplication myApplication= MyApplication.getIntance();
    ExecutorService executorService =Executors.newFixedThreadPool(3);
    public SelectFileAdapter(Context context, List<SelectFileObject> selectfilelist) {
        this.context=context;
        this.selectfilelist=selectfilelist;
        this.mInflater=LayoutInflater.from(context);
        options=new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inInputShareable = true;
        options.inPurgeable = true;
    }
    @Override
    public int getCount() {
        return selectfilelist.size();
    }
    @Override
    public Object getItem(int position) {
        return selectfilelist.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift when entries are inserted or removed ahead of a
        // row.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder =null;
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.item_selectfile,null);
            holder=new ViewHolder();
            holder.item_selectfile_path=(TextView)convertView.findViewById(R.id.item_selectfile_path);
            holder.item_selectfile_count=(TextView)convertView.findViewById(R.id.item_selectfile_count);
            holder.item_selectfile_icon= (ImageView) convertView.findViewById(R.id.item_selectfile_icon);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        // getVideoInfo must return an object here, because its path feeds the thumbnail.
        VideoInfo videoInfo = selectfilelist.get(position).getVideoInfo();
            Glide.with(context).load(videoInfo.getPath()).placeholder(R.drawable.defalut_video).error(R.drawable.defalut_video).crossFade().into( holder.item_selectfile_icon);
            // The title is trimmed and its last character dropped, so "/sdcard/DCIM/Camera/"
            // becomes "/sdcard/DCIM/Camera"; a title that is empty after trimming makes substring
            // throw StringIndexOutOfBoundsException.
            String path=selectfilelist.get(position).getTitle().trim();
            path=path.substring(0,path.length()-1);
            // Only the part after the last slash is kept, so "/sdcard/DCIM/Camera" gives "Camera";
            // a title with no slash is shown as it stands after the cut.
            if(path.contains("/")){
                path=path.substring(path.lastIndexOf("/")+1,path.length());
            }
            holder.item_selectfile_path.setText(path);
            // The count is shown in brackets, for example 12 gives "(12)".
            holder.item_selectfile_count.setText("("+selectfilelist.get(position).getCount()+")");
        return convertView;
    }

    class ViewHolder {
        public TextView item_selectfile_path;
        public TextView item_selectfile_count;
        public ImageView item_selectfile_icon;
    }
}
