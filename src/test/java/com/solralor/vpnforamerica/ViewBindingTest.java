/*
 * Finds every generated binding class in the compiled output and calls its static
 * inflate(LayoutInflater), so a layout that lacks a view its binding expects fails this test.
 */
package com.solralor.vpnforamerica;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every ViewBinding class inflates its layout, so each layout has all the views it binds. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme is applied so that theme attributes used in the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory; names containing $ are nested classes and
        // are skipped.
        String[] classes = new File("target/classes/com/solralor/vpnforamerica/databinding").list((dir, name) -> !name.contains("$"));
        // list returns null when the directory is missing, which would otherwise let the loop pass
        // with nothing checked.
        assertNotNull(classes);
        for (String file : classes) {
            Class<?> binding = Class.forName("com.solralor.vpnforamerica.databinding." + file.replace(".class", ""));
            ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), inflated.getRoot());
        }
    }
}
