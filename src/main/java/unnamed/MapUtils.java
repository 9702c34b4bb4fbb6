package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class MapUtils {
	public static Map emptyMap(DataSource attributes) {
		return Collections.emptyMap ( );
	}


}
