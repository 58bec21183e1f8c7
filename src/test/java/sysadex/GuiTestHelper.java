package sysadex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Shared by the tests: finds components, reads private fields, waits for a window. */
public final class GuiTestHelper {

    /**
     * Searches depth first and includes nested matches. The root itself is not checked.
     */
    public static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component comp : root.getComponents()) {
            if (type.isInstance(comp)) {
                found.add(type.cast(comp));
            }
            if (comp instanceof Container) {
                found.addAll(find((Container) comp, type));
            }
        }
        return found;
    }

    public static Object field(Object o, String name) throws Exception {
        // Finds only fields declared in the object's own class, not inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Waits until a window of this type is showing (modal dialogs are opened with invokeLater). */
    public static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        // Polls up to 300 times at 100 ms, which is about 30 seconds, before failing.
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
