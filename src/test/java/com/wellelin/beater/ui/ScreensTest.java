/*
 * Robolectric tests that create each screen from an intent, run pending main-looper work, and
 * assert that every ButterKnife @Bind field on the activity and on each attached support fragment
 * holds a value. boundFields finds those fields by reading the compiled class files with ASM,
 * since reflection cannot see the annotation. assertBound checks the activity's exact field count
 * and returns the fragment classes, so each test can also confirm that the expected fragments were
 * attached. setUp calls three TestSupport helpers before every test, reset first.
 */
package com.wellelin.beater.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.wellelin.beater.TestSupport;
import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.effects.SoundFxEngineManager;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.ui.equalizer.views.EqualizerActivity;
import com.wellelin.beater.ui.mediastore.views.ItemDetailActivity;
import com.wellelin.beater.ui.mediastore.views.MediaStoreActivity;
import com.wellelin.beater.ui.mediastore.views.fragments.AlbumBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.ArtistBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.DetailFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.FSBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.FooterFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.HistoryBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.PlaylistBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.TrackBrowserFragment;
import com.wellelin.beater.ui.player.views.fragments.CoverFragment;
import com.wellelin.beater.ui.player.views.fragments.PlaybackFragment;
import com.wellelin.beater.ui.views.activities.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each screen with ButterKnife views is created from its intent under BeaterApp, and every @Bind field of it and its fragments is bound. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.mediaLibrary();
        TestSupport.bindablePlaybackService();
    }

    private static <T extends Activity> T create(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The following
        // idle() then runs messages still queued on the main looper, so work posted during
        // creation is finished before any assertion reads a field.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fields of the app's classes in type's hierarchy that carry ButterKnife's @Bind (kept in the class file only). */
    private static List<Field> boundFields(Class<?> type) throws Exception {
        List<Field> fields = new ArrayList<>();
        // The walk stops at the first superclass outside the app's package, such as
        // FragmentActivity, so library fields are never inspected. It also ends before Object,
        // whose getSuperclass() is null, because that name fails the prefix test.
        for (Class<?> c = type; c.getName().startsWith("com.wellelin"); c = c.getSuperclass()) {
            final List<String> names = new ArrayList<>();
            try (InputStream in = c.getClassLoader().getResourceAsStream(c.getName().replace('.', '/') + ".class")) {
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public FieldVisitor visitField(int access, final String name, String desc, String signature, Object value) {
                        return new FieldVisitor(Opcodes.ASM9) {
                            @Override
                            public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                                // The value is compared in descriptor form. visitAnnotation
                                // receives invisible (class-retained) annotations as well as
                                // visible ones, which is how @Bind is found. Returning null skips
                                // the annotation's values.
                                if (annotation.equals("Lbutterknife/Bind;")) {
                                    names.add(name);
                                }
                                return null;
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
            for (String name : names) {
                // The lookup uses c rather than type, because getDeclaredField does not find
                // private fields declared in a superclass.
                fields.add(c.getDeclaredField(name));
            }
        }
        return fields;
    }

    /** Asserts the bound fields of the screen and of its fragments; returns the fragments' classes. */
    private static List<Class<?>> assertBound(FragmentActivity activity, int expectedOnActivity) throws Exception {
        // Only the activity's count is compared. Fragments are checked just for non-null fields,
        // so a fragment that loses a binding altogether goes unnoticed here.
        assertEquals(activity.getClass().getSimpleName(), expectedOnActivity, assertFieldsBound(activity));
        List<Class<?>> classes = new ArrayList<>();
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // The list may be null, and it may hold null entries; both cases are skipped rather than
        // treated as failures.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    assertFieldsBound(fragment);
                    classes.add(fragment.getClass());
                }
            }
        }
        return classes;
    }

    private static int assertFieldsBound(Object target) throws Exception {
        List<Field> fields = boundFields(target.getClass());
        for (Field field : fields) {
            // This is needed because bound fields are usually package-private or private, and
            // reading them through reflection from this class would otherwise throw.
            field.setAccessible(true);
            // The message names the class and the field, for example "Player.x", so a failure
            // shows which view was left unbound.
            assertNotNull(target.getClass().getSimpleName() + "." + field.getName(), field.get(target));
        }
        return fields.size();
    }

    @Test
    public void playerIsCreatedWithItsViewsBound() throws Exception {
        Player player = create(Player.class, new Intent(TestSupport.app(), Player.class));
        // The 3 counts the @Bind fields of Player together with any in its app-package
        // superclasses.
        List<Class<?>> fragments = assertBound(player, 3);
        assertTrue(fragments.toString(), fragments.containsAll(Arrays.asList(CoverFragment.class, PlaybackFragment.class)));
    }

    @Test
    public void mediaStoreOpensEachTabWithItsViewsBound() throws Exception {
        // This array and tabs run in parallel: actions[i] must open tabs[i]. For example, index 3,
        // DISPLAY_ON_ALBUMS, expects AlbumBrowserFragment. Every tab must also attach
        // FooterFragment.
        String[] actions = {"DISPLAY_ON_HISTORY", "DISPLAY_ON_TRACKS", "DISPLAY_ON_ARTISTS", "DISPLAY_ON_ALBUMS",
                "DISPLAY_ON_FOLDERS", "DISPLAY_ON_PLAYLISTS"};
        Class<?>[] tabs = {HistoryBrowserFragment.class, TrackBrowserFragment.class, ArtistBrowserFragment.class,
                AlbumBrowserFragment.class, FSBrowserFragment.class, PlaylistBrowserFragment.class};
        for (int i = 0; i < actions.length; i++) {
            // A fresh activity is built on each pass, so one tab's fragments never carry over into
            // the next check.
            MediaStoreActivity activity = create(MediaStoreActivity.class,
                    new Intent(TestSupport.app(), MediaStoreActivity.class).setAction(actions[i]));
            List<Class<?>> fragments = assertBound(activity, 2);
            assertTrue(actions[i] + fragments, fragments.containsAll(Arrays.asList(tabs[i], FooterFragment.class)));
        }
    }

    @Test
    public void albumDetailIsCreatedWithItsViewsBound() throws Exception {
        AlbumVO album = new AlbumVO(1, "Alpha", "Artist", null, 1);
        // The album reaches ItemDetailActivity only through the intent that IntentHelper builds,
        // so this test also exercises that intent's format.
        ItemDetailActivity detail = create(ItemDetailActivity.class, IntentHelper.albumDetailIntent(TestSupport.app(), album));
        List<Class<?>> fragments = assertBound(detail, 2);
        assertTrue(fragments.toString(), fragments.containsAll(Arrays.asList(DetailFragment.class, FooterFragment.class)));
    }

    @Test
    public void equalizerIsCreatedWithItsViewsBound() throws Exception {
        // Robolectric's Equalizer has no band levels until they are set (reading one unset fails)
        EQEngine eq = SoundFxEngineManager.getEqEngine();
        // The levels must be set before EqualizerActivity is created below, because creating it
        // reads them. The counter is a short to match setBandLevel's parameter type.
        for (short band = 0; band < eq.getNumberOfBands(); band++) {
            eq.setBandLevel(band, (short) 0);
        }
        // The 10 counts the activity's own bound fields. The returned fragment classes are not
        // checked for this screen.
        assertBound(create(EqualizerActivity.class, new Intent(TestSupport.app(), EqualizerActivity.class)), 10);
    }
}
