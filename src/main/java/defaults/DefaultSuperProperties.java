package defaults;

import com.belvelix.analytics.interfaces.SuperProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * The super properties an Analytics instance starts with: none, until the app sets its own.
 */
public class DefaultSuperProperties implements SuperProperties {
    @Override
    public Map get() {
        return new HashMap<>();
    }
}
