package br.com.calraren.mycrud;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: finds components and answers the modal dialogs a screen opens. */
public class SwingDriver {

    /** Runs action on the first showing window that matches, from a watcher thread. */
    public static <T extends Window> void answer(Class<T> type, Predicate<Window> which, Consumer<T> action) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 400; i++) {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing() && which.test(w)) {
                        try {
                            Thread.sleep(300);
                            SwingUtilities.invokeAndWait(() -> action.accept(type.cast(w)));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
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
