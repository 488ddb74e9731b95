/*
 * Launches MainActivity through AppHost with native graphics on a 360x800 dp xhdpi screen. It
 * prints the name of each laid-out grid row and renders the decor view into a PNG.
 */
package com.bralazo.yday;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app on Robolectric, its host here: `mvn -q test -Dtest=StartApp`. Launches
 * MainActivity through AppHost, prints the level names the category grid shows
 * and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppHost.launchMain();

        RecyclerView grid = activity.findViewById(R.id.rvCategory);
        // getChildCount counts only the rows laid out at this screen height, so fewer than all the
        // levels may be printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.info_text);
            System.out.println("Level: " + name.getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size in pixels; NATIVE graphics mode is what makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws before anything is
        // written.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start.png");
    }
}
