package app.plugins.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    @Test
    public void showsStyledAndPlainToastsAndCancels() {
        PluginHandler plugin = new PluginHandler(13, RuntimeEnvironment.getApplication());
        assertEquals(true, Answers.call(plugin, "cancel", null).value);

        Answers.call(plugin, "showToast", Map.of("msg", "hi", "length", "long", "gravity", "top",
            "bgcolor", 0xFF0000FF, "textcolor", 0xFFFFFFFF, "fontSize", 20, "fontAsset", "fonts/a.ttf"));
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast.getView().findViewById(2131362287);
        assertEquals("hi", text.getText().toString());
        assertEquals(0xFFFFFFFF, text.getCurrentTextColor());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(48, toast.getGravity());
        assertEquals(100, toast.getYOffset());

        Answers.call(plugin, "showToast", Map.of("msg", "plain", "gravity", "center"));
        Toast plain = ShadowToast.getLatestToast();
        assertSame(plain, plugin.holder);
        assertEquals("plain", ShadowToast.getTextOfLatestToast());
        assertEquals(17, plain.getGravity());
        assertEquals(Toast.LENGTH_SHORT, plain.getDuration());

        assertEquals(true, Answers.call(plugin, "cancel", null).value);
        assertTrue(shadowOf(plain).isCancelled());
        assertNull(plugin.holder);
    }
}
