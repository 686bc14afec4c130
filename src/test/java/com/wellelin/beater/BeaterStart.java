package com.wellelin.beater;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellelin.beater.stubs.MediaLibraryProvider;
import com.wellelin.beater.ui.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.wellelin.beater.TestSupport.app;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see the README): runs the program as a user starts it from the launcher icon, on Robolectric.
 * The media library stand-in is filled from the audio files under -Dbeater.music=FOLDER, or from a few generated
 * MP3s; then AppLauncher is created from the launcher intent and each activity it starts is followed (splash, then
 * player) until none is left. Prints the visible texts of the screen reached and writes its screenshot to
 * target/beater-start.png. Not a test: surefire's plain run skips it (run it with -Dtest=BeaterStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class BeaterStart {

    @Test
    public void start() throws Exception {
        MediaLibraryProvider media = TestSupport.mediaLibrary();
        String music = System.getProperty("beater.music");
        int tracks = music == null || music.isEmpty() ? sample(media) : scan(media, new File(music));
        System.out.println("Media library: " + tracks + " tracks from " + (music == null || music.isEmpty() ? "a generated sample" : music));
        TestSupport.bindablePlaybackService();

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), AppLauncher.class);
        Activity screen = Robolectric.buildActivity(AppLauncher.class, intent).setup().get();
        System.out.println("Started " + AppLauncher.class.getName());
        settle();
        for (int i = 0; i < 10 && (intent = shadowOf(app()).getNextStartedActivity()) != null; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Started " + type.getName());
            screen = Robolectric.buildActivity(type, intent).setup().get();
            settle();
        }

        System.out.println("Screen reached: " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
        File png = new File(System.getProperty("user.dir"), "target/beater-start.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "): " + png.getAbsolutePath());
    }

    /** Three tracks on each of two albums, written into the app's cache folder and scanned. */
    private static int sample(MediaLibraryProvider media) throws Exception {
        File dir = new File(app().getCacheDir(), "sample");
        String[][] albums = {{"The Generators", "Square Waves"}, {"Silent Frames", "Two Hundred"}};
        for (String[] album : albums) {
            for (int n = 1; n <= 3; n++) {
                TestSupport.track(media, new File(dir, album[1]), album[0], album[1], album[1] + " " + n, n);
            }
        }
        return albums.length * 3;
    }

    /** Scans the audio files under dir, as the device's scanner does, and makes them playable. */
    private static int scan(MediaLibraryProvider media, File dir) {
        int count = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IllegalArgumentException("beater.music: not a folder: " + dir);
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                count += scan(media, file);
            } else if (file.getName().toLowerCase().matches(".*\\.(mp3|m4a|aac|ogg|oga|flac|wav)")) {
                TestSupport.playable(file);
                media.scan(file);
                count++;
            }
        }
        return count;
    }

    /** Runs what the main looper has, letting background work post its results, until the screen settles. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
