/*
 * Checks that ShapeGroupJsonParser, given a reader already inside a group object, reads the
 * group's name, hidden flag and nested item list while passing over a key it does not know.
 */
package com.airbnb.lottie.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;
import okio.Okio;
import org.junit.Test;

public class ShapeGroupJsonParserTest {
    @Test
    public void parsesNameHiddenFlagAndItems() throws Exception {
        // The group's own keys are the hidden names as written; its items are Lottie's shapes.
        String json = "{\"KQM=\":\"outer\",\"Lwo=\":true,\"skip\":1,"
                + "\"Lho=\":[{\"ty\":\"gr\",\"nm\":\"inner\",\"it\":[]},{\"ty\":\"gr\",\"nm\":\"second\",\"it\":[]}]}";
        JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(
                new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)))));

        // The caller opens and closes the object; endObject only succeeds because the parser
        // consumed every member, the unknown skip key included.
        reader.beginObject();
        ShapeGroup group = ShapeGroupJsonParser.parse(reader, new LottieComposition());
        reader.endObject();

        assertEquals("outer", group.getName());
        assertTrue(group.isHidden());
        assertEquals(2, group.getItems().size());
        // Items keep their array order and are parsed as nested groups with their own names.
        assertEquals("second", ((ShapeGroup) group.getItems().get(1)).getName());
    }
}
