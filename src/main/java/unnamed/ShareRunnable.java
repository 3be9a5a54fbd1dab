/*
 * Opens the system share chooser for a title and text, optionally attaching the facade's share
 * bitmap as a JPEG stored through MediaStore. Any exception from building or starting the intent
 * is caught and printed, so callers never see a failure.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.PluginUtils;

import java.io.OutputStream;

public class ShareRunnable implements Runnable {

    final Facade facade;

    final boolean withImage;

    final String title;

    final String text;

    public ShareRunnable(Facade facade, boolean withImage, String title, String text) {
        this.facade = facade;
        this.withImage = withImage;
        this.title = title;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            if (withImage) {
                sendIntent.setType("image/jpeg");
                Bitmap bitmap = Facade.getShareBitmap(facade);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, title);
                values.put(MediaStore.Images.Media.DESCRIPTION, text);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // The image row is created first so that its content URI can be written to and
                // then passed as the stream extra.
                Uri uri = Facade.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Try-with-resources closes the stream after the bitmap is compressed at quality
                // 100; a write error is only logged, and the URI is attached anyway.
                try (OutputStream outstream = Facade.getContext().getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                } catch (Exception e) {
                    PluginUtils.println(e.getLocalizedMessage());
                }
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                sendIntent.setType("text/plain");
            }
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            // NEW_TASK lets the chooser start even when the facade's context is not an activity;
            // the read-grant flag is set on the chooser intent.
            Facade.getContext().startActivity(Intent.createChooser(sendIntent, title).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
