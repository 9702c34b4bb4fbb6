package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the listeners the app registers when one of its components has been switched. */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    private final List<Runnable> componentListeners = new CopyOnWriteArrayList<>();

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public void addComponentListener(Runnable listener) {
        componentListeners.add(listener);
    }

    public void notifyComponentChanged() {
        for (Runnable listener : componentListeners) {
            listener.run();
        }
    }
}
