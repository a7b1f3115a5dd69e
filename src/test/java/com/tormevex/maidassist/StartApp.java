package com.tormevex.maidassist;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tormevex.maidassist.activity.LoginActivity;
import com.tormevex.maidassist.utility.TinyDB;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README: mvn test -Dtest=StartApp): Robolectric is the host that opens the launcher
 * screen against the backend stand-in, prints the screen's text and writes target/screenshots/login.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        LoginActivity activity = launch(LoginActivity.class);
        waitUntil(() -> !new TinyDB(activity).getListString("name").isEmpty());
        settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("---- " + activity.getClass().getSimpleName() + " ----");
        System.out.println(textOf(root));
        System.out.println("Countries from the backend: " + new TinyDB(activity).getListString("name"));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/login.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
