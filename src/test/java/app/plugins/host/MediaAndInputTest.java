package app.plugins.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.widget.EditText;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;

import app.media.TimestampAdjuster;
import buffers.ParsableBuffer;
import datasource.DataSourceInputStream;
import emoji.*;
import emojiinput.WatchingEditableFactory;
import extractor.*;
import holders.ConfigHolder;
import manifests.MediaManifest;
import media.ChunkSampleQueue;
import mediacodec.AsyncMediaCodecAdapter;
import mediacodec.MediaCodecConfiguration;
import notifications.ServiceOptions;
import parsing.ManifestParser;
import registrars.RegistrarProvider;
import shared.ProtoTag;
import shared.ProtoTagValue;
import textinput.EditorOwner;
import tsextractor.SectionReader;
import tsextractor.TransportStreamExtractor;
import util.PtsAdjuster;

@RunWith(RobolectricTestRunner.class)
public class MediaAndInputTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void codecIsStartedOrReleasedWhenConfiguringFails() throws Exception {
        PluginHandler factory = new PluginHandler(2);
        MediaCodecConfiguration broken = new MediaCodecConfiguration(
            MediaCodecInfoBuilder.newBuilder().setName("c2.test.decoder").build(), null, null, null);
        // the shadow codec cannot configure without a format
        assertThrows(NullPointerException.class, () -> factory.createCodec(broken));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("MediaCodec")) {
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
        AsyncMediaCodecAdapter adapter = factory.createCodec(new MediaCodecConfiguration(broken.codecInfo,
            MediaFormat.createVideoFormat("video/avc", 640, 480), null, null));
        assertEquals(1, adapter.state);
        adapter.release();
    }

    @Test
    public void seekPointIsFoundAmongPackTimestamps() throws Exception {
        // pack headers at 0 and 14 with clock references of 1 s and 10 s
        int[] packs = {0, 0, 1, 0xBA, 0x44, 0, 22, 252, 132, 1, 0, 0, 3, 0xF8, 0, 0, 1, 0xBA, 0x44, 0, 221, 221, 4, 1, 0, 0, 3, 0xF8};
        byte[] stream = new byte[28];
        for (int i = 0; i < 28; i++) {
            stream[i] = (byte) packs[i];
        }
        PluginHandler searcher = new PluginHandler(new PtsAdjuster(new TimestampAdjuster(Long.MAX_VALUE)));
        long[][] expected = {{500000, -1, 1000000, 0}, {1050000, 0, -9223372036854775807L, 4},
            {5000000, 0, -9223372036854775807L, 4}, {20000000, -2, 10000000, 28}};
        for (long[] row : expected) {
            SeekResult result = searcher.findSeekPoint(new InputReader(stream, 0), row[0]);
            assertArrayEquals(new long[] {row[1], row[2], row[3]}, new long[] {result.kind, result.timestamp, result.position});
        }
        searcher.flushBuffer();
        assertEquals(0, ((ParsableBuffer) searcher.holder).limit);
    }

    @Test
    public void programAssociationAddsOneReaderPerProgramOnce() {
        TransportStreamExtractor extractor = new TransportStreamExtractor(0);
        extractor.readers.put(0, new SectionReader(null));
        PluginHandler pat = new PluginHandler(extractor);
        // the network PID, then program 1 on PID 0x100
        byte[] section = {0, (byte) 0xB0, 0x11, 0, 1, (byte) 0xC1, 0, 0, 0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0};
        for (int i = 0; i < 2; i++) {
            ParsableBuffer data = new ParsableBuffer(0, (byte) 0);
            data.reset(section.length, section);
            pat.parseProgramAssociation(data);
        }
        assertEquals(1, extractor.remainingPmts);
        assertNotNull(extractor.readers.get(0x100));
        assertNull(extractor.readers.get(0));
    }

    @Test
    public void loadersFiltersAndDescriptors() throws Exception {
        MediaManifest copy = keys -> null;
        MediaManifest full = keys -> copy;
        ManifestParser<Object> parser = (uri, input) -> full;
        DataSourceInputStream input = new DataSourceInputStream(null);
        assertSame(copy, new PluginHandler(1, parser, List.of("0/1")).loadMetadata(Uri.EMPTY, input));
        assertSame(full, new PluginHandler(1, parser, List.of()).loadMetadata(Uri.EMPTY, input));

        PluginHandler discovery = new PluginHandler(1, app, new ConfigHolder(Service.class));
        assertTrue(discovery.discoverComponentRegistrars().isEmpty());
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = Service.class.getName();
        service.metaData = new Bundle();
        service.metaData.putString("com.google.firebase.components:a.B", "com.google.firebase.components.ComponentRegistrar");
        service.metaData.putString("other:e.F", "com.google.firebase.components.ComponentRegistrar");
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        List<Object> found = discovery.discoverComponentRegistrars();
        assertEquals(1, found.size());
        assertEquals("a.B", ((RegistrarProvider) found.get(0)).name);

        PluginHandler builder = new PluginHandler(1, "id");
        ProtoTagValue first = new ProtoTagValue(1);
        builder.registerComponent(first);
        Map<Object, Object> built = builder.build().properties;
        builder.registerComponent(new ProtoTagValue(2));
        assertEquals(Map.of(ProtoTag.class, first), built);

        ChunkSampleQueue video = new ChunkSampleQueue();
        PluginHandler outputs = new PluginHandler(1, new int[] {1, 2}, new ChunkSampleQueue[] {new ChunkSampleQueue(), video});
        assertSame(video, outputs.getTrackOutput(2));
        assertTrue(outputs.getTrackOutput(3) instanceof DummyOutput);
    }

    @Test
    public void emojiGlyphsSpansAndEditTexts() {
        TextPaint paint = new TextPaint();
        PluginHandler checker = new PluginHandler(new EditorOwner() { }, new ServiceOptions(), new GlyphChecker(paint));
        GlyphEntry entry = new GlyphEntry(new GlyphEntry.Metadata(ByteBuffer.allocate(8), 4));
        boolean drawable = checker.hasGlyphFor("xa", 1, 2, entry);
        assertEquals(paint.hasGlyph("a"), drawable);
        entry.glyphState = drawable ? 1 : 2;
        assertEquals(!drawable, checker.hasGlyphFor("xa", 1, 2, entry));

        SpannableStringBuilder text = new SpannableStringBuilder("abXYc");
        text.setSpan(new EmojiSpanMarker(), 2, 4, 0);
        KeyEvent delete = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        Selection.setSelection(text, 4);
        assertFalse(PluginHandler.handleDeleteKey(text, new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON), false));
        assertTrue(PluginHandler.handleDeleteKey(text, delete, false));
        assertEquals("abc", text.toString());

        EditText first = new EditText(app);
        PluginHandler handler = new PluginHandler(first);
        WatchingEditableFactory factory = WatchingEditableFactory.instance;
        new PluginHandler(new EditText(app));
        assertTrue(shadowOf(first).getWatchers().contains(handler.holder));
        assertSame(factory, WatchingEditableFactory.instance);
        assertNotNull(WatchingEditableFactory.watcherClass);
    }
}
