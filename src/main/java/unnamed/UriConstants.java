/*
 * Holds four Uri constants parsed once from decoded text when the class loads, plus a lookup from
 * integer codes to decoded labels.
 */
package unnamed;

import android.net.Uri;

public final class UriConstants {
     public static final Uri primaryUri = Uri.parse(StringDecoder.decode(""));
     public static final Uri secondaryUri = Uri.parse(StringDecoder.decode(""));
     public static final Uri tertiaryUri = Uri.parse(StringDecoder.decode(""));
     public static final Uri quaternaryUri = Uri.parse(StringDecoder.decode(""));

     /**
      * Codes 2002 to 2008 each map to their own decoded label; any other code returns null.
      */
     public static String describe(int error) {
          String kind = null;
          switch(error) {
               case 2008:
                    kind = StringDecoder.decode("");
                    break;
               case 2007:
                    kind = StringDecoder.decode("");
                    break;
               case 2006:
                    kind = StringDecoder.decode("");
                    break;
               case 2005:
                    kind = StringDecoder.decode("");
                    break;
               case 2004:
                    kind = StringDecoder.decode("");
                    break;
               case 2003:
                    kind = StringDecoder.decode("");
                    break;
               case 2002:
                    kind = StringDecoder.decode("");
          }

          return kind;
     }
}
