package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapUtils {
	public static Map emptyMap(Attributes attributes) {
		return Collections.emptyMap ( );
	}


}
