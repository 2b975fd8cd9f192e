// Stand-in for the app's native FFmpeg library, which can't be had here. It reports an image's size
// by reading the file's header with BitmapFactory instead of through FFmpeg.
package video.cutter;

import android.graphics.BitmapFactory;

public class LibFfmpeg {

    /** The width and height of the image at path, such as "640x480". */
    public static String getWHInfo(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth + "x" + options.outHeight;
    }
}
