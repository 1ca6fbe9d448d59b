/*
 * Fills a compiled JasperReports report with a list of beans and a parameter map, then shows it in
 * a modal viewer dialog or writes it to a PDF or HTML file. Each of the four methods loads the
 * report from the relatorio folder under the working directory, and every failure while loading,
 * filling or exporting is shown in a message dialog rather than thrown, so callers get no result
 * to check.
 */
package br.com.calraren.mycrud.util;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanArrayDataSource;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JRViewer;

public class PrintReport {
	
public PrintReport(){
}

public void Print(String NomeRelatorio,List listaDados,Map parametros){
	// The list is turned into an array before the try, so a null list throws NullPointerException
	// to the caller instead of reaching the message dialog.
	JRBeanArrayDataSource jr = new JRBeanArrayDataSource(listaDados.toArray());
	try{

		String curDir = System.getProperty("user.dir");
		String caminho = curDir+File.separator+"relatorio";
		
		// With a working directory of /app and name "vendas", the file read is
		// /app/relatorio/vendas.jasper.
		File filename = new File(caminho+File.separator+NomeRelatorio+".jasper");
		
		// The file must hold a serialized JasperReport; another object type ends in
		// ClassCastException, reported through the dialog like any other failure.
		JasperReport relatorio = (JasperReport) JRLoader.loadObject(filename);
    	JasperPrint print = JasperFillManager.fillReport(relatorio,parametros,jr);
    	JRViewer jrv=new JRViewer(print);	
    	JDialog dv=new JDialog();
    	dv.setTitle("Report");
		// The dialog spans the full screen width and is 80 pixels shorter than the screen, centred
		// vertically: on 1920x1080 the bounds are x 0, y 40, width 1920, height 1000.
		Dimension tamanho = Toolkit.getDefaultToolkit().getScreenSize();
        int largura = tamanho.width;
		int altura  = tamanho.height - 80;          
		dv.setResizable( false );
		dv.setBounds( (tamanho.width - largura) / 2, (tamanho.height - altura) / 2, largura, altura);
    	dv.getContentPane().add(jrv);
		// Being modal, setVisible blocks this call until the user closes the viewer.
		dv.setModal(true);
		// Closing the viewer releases it with its report.
		dv.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dv.setVisible(true);

	}catch (Exception e){
		JOptionPane.showMessageDialog( null, e.getMessage(),"Diálogo",JOptionPane.INFORMATION_MESSAGE);
	}
}

public void Print(String NomeRelatorio,List listaDados,Map parametros,byte Orientacao){
	JRBeanArrayDataSource jr = new JRBeanArrayDataSource(listaDados.toArray());
	try{
		String curDir = System.getProperty("user.dir");
		String caminho = curDir+File.separator+"relatorio";
		
		File filename = new File(caminho+File.separator+NomeRelatorio+".jasper");

		JasperReport relatorio = (JasperReport) JRLoader.loadObject(filename);
    	JasperPrint print = JasperFillManager.fillReport(relatorio,parametros,jr);
    	print.setOrientation(OrientationEnum.getByValue(Orientacao));//1 ou 2 > modo retrato ou paisagem
    	JRViewer jrv=new JRViewer(print);	
    	JDialog dv=new JDialog();
    	dv.setTitle("Report");
		Dimension tamanho = Toolkit.getDefaultToolkit().getScreenSize();
        int largura = tamanho.width;
		int altura  = tamanho.height - 80;          
		dv.setResizable( false );
		dv.setBounds( (tamanho.width - largura) / 2, (tamanho.height - altura) / 2, largura, altura);
    	dv.getContentPane().add(jrv);
		dv.setModal(true);
		dv.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dv.setVisible(true);

	}catch (Exception e){
		JOptionPane.showMessageDialog( null, e.getMessage(),"Diálogo",JOptionPane.INFORMATION_MESSAGE);
	}
}

public void PrintPDF(String NomeRelatorio,List listaDados,Map parametros,String pathTargent){
	JRBeanArrayDataSource jr = new JRBeanArrayDataSource(listaDados.toArray());
	try{
		String curDir = System.getProperty("user.dir");
		String caminho = curDir+File.separator+"relatorio";
		
		File filename = new File(caminho+File.separator+NomeRelatorio+".jasper");
		
		JasperReport relatorio = (JasperReport) JRLoader.loadObject(filename);
    	JasperPrint print = JasperFillManager.fillReport(relatorio,parametros,jr);
		// Nothing is shown on screen; success is silent, and the only sign of failure is the
		// message dialog.
		JasperExportManager.exportReportToPdfFile(print,pathTargent);		
	}catch (Exception e){
		JOptionPane.showMessageDialog( null, e.getMessage(),"Diálogo",JOptionPane.INFORMATION_MESSAGE);
	}
}

public void PrintHtml(String NomeRelatorio,List listaDados,Map parametros,String pathTargent){
	JRBeanArrayDataSource jr = new JRBeanArrayDataSource(listaDados.toArray());
	try{
		String curDir = System.getProperty("user.dir");
		String caminho = curDir+File.separator+"relatorio";
		
		File filename = new File(caminho+File.separator+NomeRelatorio+".jasper");
		
		JasperReport relatorio = (JasperReport) JRLoader.loadObject(filename);
    	JasperPrint print = JasperFillManager.fillReport(relatorio,parametros,jr);
		// Same flow as PrintPDF, exporting HTML to pathTargent instead.
		JasperExportManager.exportReportToHtmlFile(print,pathTargent);		
	}catch (Exception e){
		JOptionPane.showMessageDialog( null, e.getMessage(),"Diálogo",JOptionPane.INFORMATION_MESSAGE);
	}
}

}/* PrintReport */
