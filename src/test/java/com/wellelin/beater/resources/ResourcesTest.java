/*
 * Inflates every layout file found in the module's layout folder through an inflater themed with
 * AppTheme, and reads every string, plural and array resource reached by reflection over the
 * generated R classes, naming the resource in each failing assertion.
 */
package com.wellelin.beater.resources;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.wellelin.beater.TestSupport;
import com.wellelin.beater.paid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The compiled resources: every layout of src/main/res/layout inflates under AppTheme; every string, plural, array reads. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void everyLayoutInflatesUnderAppTheme() throws Exception {
        // The theme wrapper lets theme attributes used in the layouts resolve.
        final Context context = new ContextThemeWrapper(TestSupport.app(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // <fragment> tags are the hosting activity's job (covered by the screens' tests): stand a frame in for them.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                // The four-argument form defers to the three-argument one.
                return onCreateView(name, c, attrs);
            }

            public View onCreateView(String name, Context c, AttributeSet attrs) {
                // Returning null for any other tag lets the inflater build it normally.
                return name.equals("fragment") ? new FrameLayout(c, attrs) : null;
            }
        });
        // The path is relative, so the test needs the module directory as its working directory.
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        // Pins the layout count: adding or removing a layout file means updating this number.
        assertEquals(31, files.length);
        for (String file : files) {
            // The R field name is the file name without its extension; getInt(null) reads the
            // static id.
            int id = R.layout.class.getField(file.replace(".xml", "")).getInt(null);
            FrameLayout parent = new FrameLayout(context);
            // With attachToRoot set, inflate returns the parent rather than the inflated root.
            View view = file.equals("grid_album_item.xml") ? inflater.inflate(id, parent, true) : inflater.inflate(id, parent, false);
            assertNotNull(file, view);
        }
    }

    @Test
    public void everyStringPluralAndArrayReads() throws Exception {
        Resources res = TestSupport.app().getResources();
        for (Field f : R.string.class.getFields()) {
            assertNotNull(f.getName(), res.getString(f.getInt(null)));
        }
        // Checks that the format argument lands in the text.
        assertEquals("Playlist Mix saved", res.getString(R.string.toast_playlist_save_success, "Mix"));
        assertEquals(5, R.plurals.class.getFields().length);
        for (Field f : R.plurals.class.getFields()) {
            // For quantities 1 and 3, each plural must begin with the number and a space.
            assertTrue(f.getName(), res.getQuantityString(f.getInt(null), 1, 1).startsWith("1 "));
            assertTrue(f.getName(), res.getQuantityString(f.getInt(null), 3, 3).startsWith("3 "));
        }
        for (Field f : R.array.class.getFields()) {
            TypedArray array = res.obtainTypedArray(f.getInt(null));
            assertTrue(f.getName(), array.length() > 0);
            for (int i = 0; i < array.length(); i++) {
                // A null peek value means an empty slot in the array.
                assertFalse(f.getName() + i, array.peekValue(i) == null);
            }
            array.recycle();
        }
        // The drawer has six labels and six icons, and every icon must load as a drawable.
        assertEquals(6, res.getStringArray(R.array.nav_drawer_items).length);
        TypedArray icons = res.obtainTypedArray(R.array.nav_drawer_icons);
        assertEquals(6, icons.length());
        for (int i = 0; i < icons.length(); i++) {
            assertNotNull(icons.getDrawable(i));
        }
        icons.recycle();
    }
}
