package com.wellelin.beater;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Looper;
import android.provider.MediaStore;

import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.stubs.MediaLibraryProvider;
import com.wellelin.beater.utils.IPlayingQueue;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the media library stand-in filled with generated MP3 files, and a bindable PlaybackService. */
public final class TestSupport {
    public static final int DURATION_MS = 200 * 26;

    private TestSupport() {
    }

    /**
     * Forgets the DAOs and database helpers that the app keeps in static fields: they would outlive an earlier test's
     * Application, as they never outlive a process on a device. Call it first in each test's set-up.
     */
    public static void reset() throws Exception {
        String[] holders = {"core.dao.DAOFactory", "core.dao.sqlite.QueueDaoSQLiteHelper", "core.dao.sqlite.PlaylistDaoSQLiteHelper",
                "core.dao.sqlite.SoundFXDaoSQLiteHelper", "utils.History", "core.effects.SoundFxEngineManager"};
        for (String holder : holders) {
            for (Field field : Class.forName("com.wellelin.beater." + holder).getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // ButterKnife drops clicks until a posted reset that an earlier test may never have run
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        DeviceScanner.media = null;
        clearMessages();
    }

    /**
     * Empties the support library's message queue. While a message is shown, or left over by an earlier test, the next
     * one waits there held by a weak reference only, and a garbage collection may drop it before it shows.
     */
    public static void clearMessages() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
    }

    /**
     * The device's media scanner (Robolectric's only records the paths): adds an existing file to the media library
     * stand-in given in media and answers with its content Uri. Used with @Config(shadows = TestSupport.DeviceScanner.class).
     */
    @Implements(MediaScannerConnection.class)
    public static class DeviceScanner {
        public static MediaLibraryProvider media;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener listener) {
            for (String path : paths) {
                File file = new File(path);
                listener.onScanCompleted(path, media != null && file.isFile()
                        ? ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, media.scan(file)) : null);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the media library stand-in with Robolectric. */
    public static MediaLibraryProvider mediaLibrary() {
        return Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
    }

    /** Writes a tagged MP3 of 200 silent frames into dir and makes it playable by Robolectric's MediaPlayer. */
    public static File mp3(File dir, String artist, String album, String title, int track) throws Exception {
        dir.mkdirs();
        File raw = new File(dir, title + ".raw");
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        try (OutputStream out = new FileOutputStream(raw)) {
            for (int i = 0; i < 200; i++) {
                out.write(frame);
            }
        }
        Mp3File mp3 = new Mp3File(raw.getPath());
        ID3v24Tag tag = new ID3v24Tag();
        tag.setArtist(artist);
        tag.setAlbum(album);
        tag.setTitle(title);
        tag.setTrack(String.valueOf(track));
        mp3.setId3v2Tag(tag);
        File file = new File(dir, title + ".mp3");
        mp3.save(file.getPath());
        raw.delete();
        playable(file);
        return file;
    }

    /** Registers a file's media info with Robolectric's MediaPlayer, as its shadow needs before playing it. */
    public static void playable(File file) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
    }

    /** Writes and scans a track into the media library; returns the scanned file. */
    public static File track(MediaLibraryProvider media, File dir, String artist, String album, String title, int track) throws Exception {
        File file = mp3(dir, artist, album, title, track);
        media.scan(file);
        return file;
    }

    /**
     * Creates PlaybackService and hands its binder to every bindService call, as the system does (Robolectric's
     * bindService does not reach the service by itself).
     */
    public static ServiceController<PlaybackService> bindablePlaybackService() {
        ServiceController<PlaybackService> controller = Robolectric.buildService(PlaybackService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), PlaybackService.class), controller.get().onBind(new Intent()));
        return controller;
    }

    /** Runs the work posted to the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper, letting the app's background threads post their results, until condition holds (fails after ~10 s). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        idle();
        if (!condition.call()) {
            throw new AssertionError("condition not met within 10 s");
        }
    }

    /** The service's own playing queue (a second QueueDao would close the shared database when collected). */
    public static IPlayingQueue queue(PlaybackService service) {
        return ReflectionHelpers.getField(service, "playingQueue");
    }
}
