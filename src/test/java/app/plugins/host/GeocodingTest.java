package app.plugins.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Address;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;

import geocoding.AddressGeocodeCallback;
import geocoding.GeocodeListener;
import plugin.MainThreadResult;

@RunWith(RobolectricTestRunner.class)
public class GeocodingTest {

    @Test
    public void geocodingMethodsAnswerFromThePlatformGeocoder() {
        PluginHandler geocoding = new PluginHandler(0, RuntimeEnvironment.getApplication(), false);
        PluginHandler plugin = new PluginHandler(8, geocoding);

        assertEquals(true, Answers.call(plugin, "setLocaleIdentifier", Map.of("localeIdentifier", "en_US")).value);
        assertEquals(new Locale("en", "US"), geocoding.holder);
        Answers.call(plugin, "setLocaleIdentifier", Map.of("localeIdentifier", "en"));
        assertEquals(new Locale("en"), geocoding.holder);
        Answers.call(plugin, "setLocaleIdentifier", Map.of("localeIdentifier", ""));
        assertNull(geocoding.holder);

        ShadowGeocoder.setIsPresent(false);
        assertEquals(false, Answers.call(plugin, "isPresent", null).value);
        // The shadow geocoder knows no address, so both directions find nothing.
        assertEquals("NOT_FOUND", Answers.call(plugin, "placemarkFromCoordinates", Map.of("latitude", 52.0, "longitude", 4.3)).error);
        assertEquals("NOT_FOUND", Answers.call(plugin, "placemarkFromAddress", Map.of("address", "Spui 1")).error);
        assertEquals("ARGUMENT_ERROR", Answers.call(plugin, "locationFromAddress", Map.of("address", "")).error);
        assertTrue(Answers.call(plugin, "nope", null).notImplemented);

        Address address = new Address(Locale.US);
        address.setLatitude(52.0);
        address.setLongitude(4.3);
        Answers answers = new Answers();
        new GeocodeListener(new AddressGeocodeCallback(new MainThreadResult(answers), "Spui 1", 0), 0)
            .onGeocode(Collections.singletonList(address));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Map<?, ?> location = (Map<?, ?>) ((List<?>) answers.value).get(0);
        assertEquals(52.0, location.get("latitude"));
        assertEquals(4.3, location.get("longitude"));
    }
}
