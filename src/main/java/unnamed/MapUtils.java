/*
 * Returns an immutable empty map, whatever data source is passed.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class MapUtils {
	public static Map emptyMap(DataSource dataSource) {
		return Collections.emptyMap ( );
	}


}
