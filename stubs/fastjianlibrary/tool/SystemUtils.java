// Stand-in for the system helpers of an outside utility library that no registry serves: only the
// member that the adapters call, written from how they call it.
package fastjianlibrary.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class SystemUtils {
    Context context;

    public SystemUtils(Context context) {
        this.context = context;
    }

    /** Opens file in the system's viewer for the MIME type of its extension. */
    public void IntentStartType(Context context, File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
