/*
 * Walks the mapper's layout-name-to-id table and inflates each layout. It checks that each result
 * is non-null and lies in the binding package. It then uses reflection up the binding's class
 * chain to require every final instance View or ViewDataBinding field to be set. Failure messages
 * carry the layout name, plus the field name for field checks.
 */
package parts.uaobind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.DataBinderMapperImpl;
import com.renbevel.espressomobile.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each layout that com.cynolin.uao's mapper knows (its tag table) inflates through DataBindingUtil
 * into a binding of the module, and every view and included binding that binding holds is found.
 */
@RunWith(RobolectricTestRunner.class)
public class UaoLayoutsTest {

    @Test
    public void everyLayoutOfTheModuleBindsItsViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        // Pinning the table at 132 entries makes an added or removed layout fail here.
        assertEquals(132, DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size());
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            String layout = entry.getKey();
            // With attachToParent false, the FrameLayout only supplies layout params.
            ViewDataBinding bound = DataBindingUtil.inflate(inflater, entry.getValue(), new FrameLayout(app), false);
            assertNotNull(layout, bound);
            assertEquals(layout, "com.cynolin.uao.databinding", bound.getClass().getPackage().getName());
            // Climbs from the concrete binding class through its superclasses, stopping before
            // ViewDataBinding, whose own fields are not checked.
            for (Class<?> c = bound.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean held = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Static and non-final fields are skipped.
                    if (held && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        // setAccessible lets reflection read private fields.
                        field.setAccessible(true);
                        assertNotNull(layout + " " + field.getName(), field.get(bound));
                    }
                }
            }
        }
    }
}
