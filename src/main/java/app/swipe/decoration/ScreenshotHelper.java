/*
 * Captures a view as an image the size of the display, saves it to the device's media store and
 * opens a share chooser for it. The capture paints the activity theme's window background first
 * and the view on top of it, so the shared picture includes what sits behind the view on screen.
 */
package app.swipe.decoration;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class ScreenshotHelper {
    private static SimpleDateFormat formatterInc = new SimpleDateFormat("mm:ss");
    private static SimpleDateFormat formatterDec = new SimpleDateFormat("mm:ss");
    private static final DecimalFormat decimalFormatter = new DecimalFormat("00");
    private static char[] suffixes = new char[]{'k', 'm', 'b', 't'};

    public static void shareScreenshot(Activity act, View v1) {
        Display defaultDisplay = act.getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        defaultDisplay.getSize(displaySize);
        int mWidth = displaySize.x;
        int mHeight = displaySize.y;
        // The bitmap takes the full display size, not the view's size; ARGB_4444 uses two bytes
        // per pixel, so a 1080 by 1920 display needs about 4 MB.
        Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(mBitmap);
        TypedArray a = act.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int attributeResourceId = a.getResourceId(0, 0);
        Drawable windowBackground = act.getResources().getDrawable(attributeResourceId);
        windowBackground.setBounds(0, 0, mWidth, mHeight);
        // The background must be drawn first so that transparent parts of the view show the theme
        // background instead of empty pixels.
        windowBackground.draw(canvas);
        v1.draw(canvas);
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string, which is parsed and attached as the share stream.
        Uri saveImage = Uri.parse(MediaStore.Images.Media.insertImage(act.getContentResolver(), mBitmap, "Image Description", null));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, saveImage);
        act.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
