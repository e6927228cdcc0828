/*
 * Keeps one shared a_2 instance in INSTANCE, built when the class is first initialized; callers
 * read it through the final strategy field.
 */
package app.compat2;

import android.os.Looper;
import org.simpleframework.xml.strategy.a_2;

public final class SerializerHolder {
    public static final SerializerHolder INSTANCE = new SerializerHolder(
            new a_2(),
            Looper.getMainLooper());

    public final a_2 strategy;

    public SerializerHolder(a_2 strategy, Looper mainLooper) {
        this.strategy = strategy;
    }
}
