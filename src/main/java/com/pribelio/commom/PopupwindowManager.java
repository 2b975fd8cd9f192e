/*
 * Shows a focusable popup anchored below a tapped view that asks before a produced image is
 * deleted. The layout is inflated with the Context kept from construction, and both buttons are
 * wired before the popup is shown. Either button leaves the popup closed.
 */
package com.pribelio.commom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.advanced.video.editor.R;
import com.pribelio.adapter.SuccessImageAdapter;

/**
 * Builds the app's confirmation popups.
 */
public class PopupwindowManager {
    Context context;

    public PopupwindowManager(Context context) {
        this.context = context;
    }

    /**
     * Asks at v whether to delete a produced image. Confirm calls callback.OnDelete() and closes the
     * popup; cancel only closes it.
     */
    public void success_imagedelete(View v, final SuccessImageAdapter.successDelete callback) {
        // A null parent means the layout root's own size params are not applied; the popup's
        // WRAP_CONTENT sizes it instead.
        View content = LayoutInflater.from(context).inflate(R.layout.popup_success_delete, null);
        // The final true makes the popup focusable, so it takes key events such as back while it
        // is shown.
        final PopupWindow popupWindow = new PopupWindow(content,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.popup_success_delete_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.OnDelete();
                popupWindow.dismiss();
            }
        });
        content.findViewById(R.id.popup_success_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(v);
    }
}
