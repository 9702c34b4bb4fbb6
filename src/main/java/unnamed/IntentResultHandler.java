/*
 * Handles only intent type 4105 and returns null for every other type. For that type it reads six
 * string extras through ExtraParser into an IntentData, parsing id and count as integers. Any
 * failure, such as a missing intent or non-numeric text, is logged and also returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class IntentResultHandler extends IntentHandler {
    @Override
    public ParseResult handle(Context context, int type, Intent intent) {
        if (4105 == type) {
            return parseIntent(intent, type);
        }
        return null;
    }

    @Override
    public ParseResult parseIntent(Intent intent, int type) {
        try {
            IntentData intentData = new IntentData();
            // Integer.parseInt throws on null or non-numeric text. The exception is caught below,
            // so a partly filled IntentData is discarded rather than returned.
            intentData.setId(Integer.parseInt(ExtraParser.parse(intent.getStringExtra(StringDecoder.decode("")))));
            intentData.setCount(Integer.parseInt(ExtraParser.parse(intent.getStringExtra(StringDecoder.decode("")))));
            intentData.setName(ExtraParser.parse(intent.getStringExtra(StringDecoder.decode(""))));
            intentData.setValue(ExtraParser.parse(intent.getStringExtra(StringDecoder.decode(""))));
            intentData.setType(ExtraParser.parse(intent.getStringExtra(StringDecoder.decode(""))));
            intentData.setExtra(ExtraParser.parse(intent.getStringExtra(StringDecoder.decode(""))));
            ParseLog.log(StringDecoder.decode("") + intentData.toString());
            return intentData;
        } catch (Exception e) {
            ParseLog.log(StringDecoder.decode("") + e.getMessage());
        }
        return null;
    }
}
