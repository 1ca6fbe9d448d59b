package br.com.calraren.mycrud;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: finds components and answers the modal dialogs a screen opens. */
public class SwingDriver {

    /** Runs action on the first showing window that matches, from a watcher thread. */
    public static <T extends Window> void answer(Class<T> type, Predicate<Window> which, Consumer<T> action) {
        Thread t = new Thread(() -> {
            boolean[] done = {false};
            for (int i = 0; i < 400 && !done[0]; i++) {
                try {
                    Thread.sleep(100);
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (!done[0] && type.isInstance(w) && w.isShowing() && which.test(w)) {
                                action.accept(type.cast(w));
                                done[0] = true;
                            }
                        }
                    });
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Runs r on the event thread, as a user's event would; a modal dialog it opens is answered meanwhile. */
    public static <T> T edt(Supplier<T> r) {
        Object[] result = new Object[1];
        try {
            SwingUtilities.invokeAndWait(() -> result[0] = r.get());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return (T) result[0];
    }

    /** Answers the next option pane with the button of that text; message[0] gets its message. */
    public static void answerOption(String buttonText, String[] message) {
        answer(JDialog.class, w -> find((Container) w, JOptionPane.class, null) != null, d -> {
            JOptionPane pane = find(d, JOptionPane.class, null);
            if (message != null) {
                message[0] = String.valueOf(pane.getMessage());
            }
            button(d, buttonText).doClick();
        });
    }

    public static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The first component of that type (and name, unless null) inside c. */
    public static <T extends Component> T find(Container c, Class<T> type, String name) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (name == null || name.equals(child.getName()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing window of that type opened last. */
    public static <T extends Window> T showing(Class<T> type) {
        T found = null;
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                found = type.cast(w);
            }
        }
        return found;
    }
}
