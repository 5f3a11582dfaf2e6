// Part of the Firebase Remote Config stand-in: the values of one fetch and when it was made.
package app.core;

import java.util.Date;
import java.util.Properties;

public class ConfigSnapshot {
    public final Properties values;
    public final Date fetchTime;

    public ConfigSnapshot(Properties values, Date fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
