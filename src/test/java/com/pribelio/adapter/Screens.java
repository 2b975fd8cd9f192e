package com.pribelio.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** What the app's screens do around an adapter: an Activity showing a list of rows. */
final class Screens {

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Puts the adapter on the list as the screen's content and lets the list lay out its rows. */
    static <T extends AbsListView> T show(Activity activity, T list, ListAdapter adapter) {
        activity.setContentView(list);
        list.setAdapter(adapter);
        idle();
        return list;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's work until the condition holds, as worker threads report back. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the main thread never got the result");
        }
    }

    /** Waits for Glide to cross-fade the decoded file into the view. */
    static void waitForThumbnail(ImageView view) throws InterruptedException {
        waitFor(() -> view.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) view.getDrawable()).getDrawable(1) instanceof GlideDrawable);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The drawable resource that the view shows, 0 for none. */
    static int shown(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int width(View row, int id) {
        return ((ImageView) row.findViewById(id)).getDrawable().getIntrinsicWidth();
    }

    /** A real PNG file in a folder of its own, gone when the tests end. */
    static File png(String name, int width, int height) throws IOException {
        File folder = Files.createTempDirectory("screens").toFile();
        File file = new File(folder, name);
        folder.deleteOnExit();
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
