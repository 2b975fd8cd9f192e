/*
 * Lists saved image files, one row per File, with its name, a scaled preview, a size line and
 * buttons to delete, share or open the file. getView binds the name and click handlers at once,
 * then queues a job on a shared two-thread pool that reads the file size, appends the text from
 * LibFfmpeg.getWHInfo and decodes a sampled bitmap. The job posts its results to a Handler, which
 * applies them only if the image view's tag still holds the same file. Deleting goes through
 * PopupwindowManager.success_imagedelete, which is handed a callback that removes the file and
 * updates the list, the outside label and the view.
 */
package com.pribelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.advanced.video.editor.R;
import com.pribelio.commom.PopupwindowManager;

import fastjianlibrary.tool.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import video.cutter.LibFfmpeg;

public class SuccessImageAdapter extends BaseAdapter {
    List<File> list;
    Context context;
    private LayoutInflater mInflater;
    /**
     * A label outside the list, hidden once the last file is deleted and shown while any remain.
     */
    TextView success_imagepath_text;
    public SuccessImageAdapter(Context context, List<File> list, TextView success_imagepath_text) {
        this.context=context;
        this.list=list;
        this.success_imagepath_text=success_imagepath_text;
        mInflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two worker threads, shared by every adapter. Every getView call queues one job, so fast
     * scrolling can build a backlog.
     */
    static ExecutorService executorService=Executors.newFixedThreadPool(2);
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter, and the views are touched there rather than on the worker threads.
     */
    Handler  handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries a list in a fixed order: bitmap, image view, info text, info view,
            // file. That order must match the one built in the worker job.
            switch (msg.what){
                case 1:
                    List<Object> list= (List<Object>) msg.obj;
                    Bitmap bitmap= (Bitmap)list.get(0);
                    ImageView image= (ImageView) list.get(1);
                    String info= (String) list.get(2);
                    TextView textview= (TextView) list.get(3);
                    // A row rebound to another file since the job began waits for that file's job.
                    if(image.getTag()!=list.get(4)) break;
                    textview.setText(info);
                    image.setImageBitmap(bitmap);
                    break;
            }
        }
    };
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.item_success,null);
            holder=new ViewHolder();
            holder.item_success_share= (ImageView) convertView.findViewById(R.id.item_success_share);
            holder.item_success_delete= (ImageView) convertView.findViewById(R.id.item_success_delete);
            holder.item_success_info = (TextView) convertView.findViewById(R.id.item_success_info);
            holder.item_success_image= (ImageView) convertView.findViewById(R.id.item_success_image);
            holder.item_success_title=(TextView) convertView.findViewById(R.id.item_success_title);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        // Captured as final, together with position, by the click listeners and the worker job of
        // this binding.
        final File file = list.get(position);
        holder.item_success_title.setText(file.getName());
        holder.item_success_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              PopupwindowManager popupwindowManager=new PopupwindowManager(context);
                // The removal sits in this callback, handed to
                // PopupwindowManager.success_imagedelete with the clicked view; nothing is removed
                // until OnDelete is called.
                successDelete successDelete=new successDelete() {
                    @Override
                    public void OnDelete() {
                        file.delete();
                        list.remove(position);
                        if(list.size()==0){
                            success_imagepath_text.setVisibility(View.GONE);
                        }else{
                            success_imagepath_text.setVisibility(View.VISIBLE);
                        }
                        // Redrawing rebinds the rows, so the positions captured by the new
                        // listeners match the shortened list.
                        notifyDataSetChanged();
                    }
                };
                popupwindowManager.success_imagedelete(v,successDelete);
            }
        });
        holder.item_success_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the file as a file URI with the image/jpeg type through a chooser titled
                // "share image"; the new-task flag lets the chooser start from a context that is
                // not an activity.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                share.setType("image/jpeg");
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(share, "share image"));
            }
        });
        holder.item_success_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    SystemUtils systemUtils=new SystemUtils(context);
                    systemUtils.IntentStartType(context,file);
            }
        });
        final ViewHolder vi=holder;
        // This tag is the file the handler compares against, by reference, before it applies a
        // result.
        vi.item_success_image.setTag(file);
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                 // The size is bytes divided by 1024 with two decimals, so 2560 bytes gives
                 // "2.50"; then "KB", three spaces and the getWHInfo text are appended.
                 String size = String.format("%.2f", 1.0 * file.length() / 1024);
                 size= size+ "KB" + "   "+LibFfmpeg.getWHInfo(file.getPath());
                List<Object> oblist=new ArrayList<>();
                // Decodes on the worker thread, halving the size while it stays at least as wide
                // as the image view, so a large photo is not decoded at full size.
                BitmapFactory.Options options=new BitmapFactory.Options();
                options.inJustDecodeBounds=true;
                BitmapFactory.decodeFile(file.getPath(),options);
                // For example, a photo 4000 pixels wide in a view 500 wide: sample goes to 2, 4
                // and 8, then stops because 4000/16 is 250, so it decodes 500 wide. A width of
                // WRAP_CONTENT or MATCH_PARENT is negative, so side is not positive and the full
                // size is decoded.
                int side=vi.item_success_image.getLayoutParams().width,sample=1;
                while(side>0&&options.outWidth/(sample*2)>=side) sample*=2;
                options=new BitmapFactory.Options();
                options.inSampleSize=sample;
                // decodeFile gives null for a file it cannot read, and the handler then sets a
                // null bitmap, which leaves the view without an image.
                oblist.add(BitmapFactory.decodeFile(file.getPath(),options));
                oblist.add(vi.item_success_image);
                oblist.add(size);
                oblist.add(vi.item_success_info);
                oblist.add(file);
                // Message.obtain takes a pooled message aimed at the handler, and sendToTarget
                // queues it on that handler's looper.
                Message.obtain(handler,1,oblist).sendToTarget();
            }
        });
        return convertView;
    }
    class ViewHolder{
        public ImageView item_success_share,item_success_delete,item_success_image;
        public TextView item_success_info,item_success_title;
    }
    /**
     * Callback passed to the delete popup; OnDelete carries out the removal.
     */
    public interface successDelete{
        public void OnDelete();
    }
}
