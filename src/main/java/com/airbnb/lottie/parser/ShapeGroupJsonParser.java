/*
 * Reads the fields of one shape group from a JSON object the caller has already opened and builds
 * a ShapeGroup from its name, hidden flag and child items. It reads until hasNext is false and
 * leaves closing the object to the caller. Each child is parsed by ContentModelParser.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.Util;

public class ShapeGroupJsonParser {
  /**
   * The three names are decoded once at class load; their order fixes the cases below: 0 sets the
   * name, 1 the hidden flag and 2 the items.
   */
  private static JsonReader.Options nameOptions = JsonReader.Options.of(
      Util.decode("KQM="), Util.decode("Lwo="),
      Util.decode("Lho="));

  private ShapeGroupJsonParser() {
  }

  public static ShapeGroup parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    // A missing field leaves the name null, the hidden flag false and the item list empty.
    String name = null;
    List<ContentModel> items = new ArrayList<>();
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(nameOptions)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            ContentModel item = ContentModelParser.parse(reader, composition);
            // Children for which ContentModelParser returns null are dropped, so items can be
            // shorter than the array.
            if (item != null) {
              items.add(item);
            }
          }
          reader.endArray();
          break;
        default:
          // Keys outside the three are skipped along with their whole value.
          reader.skipValue();
      }
    }

    return new ShapeGroup(name, items, hidden);
  }
}
