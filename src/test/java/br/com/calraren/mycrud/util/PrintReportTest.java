/*
 * Exercises PrintReport on a compiled report and a list of instalments. The PDF and HTML exports
 * are checked through the files they write. The on-screen viewer is checked through a helper
 * thread that waits for the viewer dialog, takes its print and closes it. The report is compiled
 * once, before all tests.
 */
package br.com.calraren.mycrud.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.view.JRViewer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PrintReportTest {

    private static List parcelas;

    @BeforeAll
    static void compileReport() throws Exception {
        // The compiled report goes to relatorio/ under the working directory, which mkdirs creates
        // if it is absent.
        new File("relatorio").mkdirs();
        JasperCompileManager.compileReportToFile(PrintReportTest.class.getResource("/parcelas.jrxml").getPath(), "relatorio/parcelas.jasper");
        DateUtil dates = new DateUtil();
        // This is the same split as the first CalculoFinanceiro case: 33.34, 33.33 and 33.33, due
        // monthly from 10/01/2024, so the last due date is 10/03/2024.
        parcelas = new CalculoFinanceiro().getParcelas(new BigDecimal("100"), 3, dates.parse("10/01/2024"),
                dates.parse("10/01/2024"), BigDecimal.ZERO, 0, BigDecimal.ZERO, 9, CalculoFinanceiro.PERIODO_MENSAL,
                0, null, 0, 0, 0, null, 0, 0, null, 0);
    }

    @Test
    void writesPdfAndHtml(@TempDir File dir) throws Exception {
        File pdf = new File(dir, "parcelas.pdf");
        File html = new File(dir, "parcelas.html");
        new PrintReport().PrintPDF("parcelas", parcelas, new HashMap(), pdf.getPath());
        new PrintReport().PrintHtml("parcelas", parcelas, new HashMap(), html.getPath());
        // ISO-8859-1 maps each byte to one character, so the first four characters are exactly the
        // file's leading bytes.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        String text = new String(Files.readAllBytes(html.toPath()), "UTF-8");
        assertTrue(text.contains("33.34") && text.contains("10/03/2024"), text);
    }

    /** Runs print and returns the JasperPrint of the "Report" viewer it opens, closing it. */
    private static JasperPrint viewed(Runnable print) throws Exception {
        // A one-element array lets the lambda on the other thread hand back its result, since a
        // captured local must stay effectively final.
        final JasperPrint[] shown = {null};
        Thread closer = new Thread(() -> {
            // It polls at most 100 times, 100 ms apart, so the wait is bounded at about ten
            // seconds; if no dialog matches, shown stays null.
            for (int i = 0; i < 100 && shown[0] == null; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && "Report".equals(((JDialog) w).getTitle())
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JRViewer) {
                        try {
                            // jasperPrint is a private field of JRViewer, so it is read by
                            // reflection after setAccessible.
                            Field f = JRViewer.class.getDeclaredField("jasperPrint");
                            f.setAccessible(true);
                            shown[0] = (JasperPrint) f.get(((JDialog) w).getContentPane().getComponent(0));
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                        // Disposal is queued on the event thread, where Swing components are meant
                        // to be changed.
                        SwingUtilities.invokeLater(w::dispose);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        closer.start();
        // print runs on the test thread, and the closer disposes the dialog if print waits on it.
        // The join makes sure the closer has finished before shown is read.
        print.run();
        closer.join();
        return shown[0];
    }

    @Test
    void viewerOpens() throws Exception {
        assertNotNull(viewed(() -> new PrintReport().Print("parcelas", parcelas, new HashMap())));
    }

    @Test
    void viewerInLandscape() throws Exception {
        // The test expects the byte argument 2 to give a landscape print.
        JasperPrint print = viewed(() -> new PrintReport().Print("parcelas", parcelas, new HashMap(), (byte) 2));
        assertEquals(OrientationEnum.LANDSCAPE, print.getOrientationValue());
    }
}
